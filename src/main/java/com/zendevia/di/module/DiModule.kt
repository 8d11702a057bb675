package com.zendevia.di.module

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.Key
import com.zendevia.di.common.NewInstanceTypeFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.SingleTypeFactory
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import java.util.concurrent.ConcurrentHashMap

/**
 * A set of bindings. Lookups that this module cannot answer go to the scope it was added to
 * ([diScope]), or to [GlobalDiScope] while it belongs to none.
 */
class DiModule {
    /**
     * The factories of this module by key. A later registration under the same key replaces the
     * earlier one.
     */
    val factories: MutableMap<Key<*>, TypeFactory<*>> = ConcurrentHashMap()

    /**
     * The scope this module was last added to.
     */
    var diScope: DiScope? = null

    /**
     * Binds [clazz] under [qualifierName] (none by default) to one instance, built on the first request. A provider
     * that gives null leaves the key unresolved.
     */
    fun <T : Any> singleProvide(clazz: Class<T>, qualifierName: String = "", provider: (ParametersHolder) -> T?) {
        factories[createKey(qualifierName, clazz)] = SingleTypeFactory(provider)
    }

    /**
     * Binds [clazz] under [qualifierName] to a new instance on every request.
     */
    fun <T : Any> factoryProvide(clazz: Class<T>, qualifierName: String = "", provider: (ParametersHolder) -> T?) {
        factories[createKey(qualifierName, clazz)] = NewInstanceTypeFactory(provider)
    }

    inline fun <reified T : Any> singleProvide(qualifier: String = "", noinline provider: (ParametersHolder) -> T?) {
        singleProvide(T::class.javaObjectType, qualifier, provider)
    }

    inline fun <reified T : Any> factoryProvide(qualifier: String = "", noinline provider: (ParametersHolder) -> T?) {
        factoryProvide(T::class.javaObjectType, qualifier, provider)
    }

    /**
     * The value of this module's own factory for [key], or null when it has none.
     */
    fun <T : Any> provideOwnOrNull(key: Key<T>, parametersHolder: ParametersHolder): T? {
        val factory = factories[key] ?: return null
        return factory.build(parametersHolder)?.let { key.clazz.cast(it) }
    }

    /**
     * Resolves [key] from this module first, then from its scope.
     */
    fun <T : Any> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder = ParametersHolder()): T? {
        provideOwnOrNull(key, parametersHolder)?.let { return it }
        val scope = diScope ?: GlobalDiScope
        return scope.provideOrNull(key, parametersHolder)
    }

    /**
     * Like [provideOrNull], but a missing binding throws IllegalStateException.
     */
    fun <T : Any> provide(key: Key<T>, parametersHolder: ParametersHolder = ParametersHolder()): T =
        provideOrNull(key, parametersHolder)
            ?: throw IllegalStateException("No value found for type ${key.clazz}")

    inline fun <reified T : Any> provide(
        qualifier: String = "",
        parametersHolder: ParametersHolder = ParametersHolder()
    ): T = provide(createKey(qualifier, T::class.javaObjectType), parametersHolder)

    inline fun <reified T : Any> provideOrNull(
        qualifier: String = "",
        parametersHolder: ParametersHolder = ParametersHolder()
    ): T? = provideOrNull(createKey(qualifier, T::class.javaObjectType), parametersHolder)
}

/**
 * Builds a module from [moduleLambda].
 */
fun module(moduleLambda: DiModule.() -> Unit): DiModule = DiModule().apply(moduleLambda)
