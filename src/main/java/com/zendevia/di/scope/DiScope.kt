package com.zendevia.di.scope

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

/**
 * A set of modules with an id. Lookups that none of its modules answer go to [parentScope].
 */
interface DiScope {
    val modules: Set<DiModule>
    val scopeId: String
    var parentScope: DiScope?

    /**
     * Whether this scope or one of its parents binds [key].
     */
    fun <T : Any> find(key: Key<T>): Boolean

    fun <T : Any> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T?

    fun <T : Any> provide(key: Key<T>, parametersHolder: ParametersHolder): T?

    /**
     * Makes [scope] the parent of this scope.
     */
    fun bind(scope: DiScope)

    fun module(module: DiModule)

    fun modules(modules: List<DiModule>)

    fun modules(vararg modules: DiModule)

    fun module(moduleLambda: DiModule.() -> Unit)
}

/**
 * The factory registered under [key] in this scope or its parents, or null.
 */
fun DiScope.findFactory(key: Key<*>): com.zendevia.di.common.TypeFactory<*>? {
    var current: DiScope? = this
    while (current != null) {
        current.modules.reversed().forEach { module ->
            module.factories[key]?.let { return it }
        }
        current = current.parentScope
    }
    return null
}

inline fun <reified T : Any> DiScope.provide(
    qualifier: String = "",
    parametersHolder: ParametersHolder = ParametersHolder()
): T = provideOrNull(createKey(qualifier, T::class.javaObjectType), parametersHolder)
    ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")

inline fun <reified T : Any> DiScope.provideOrNull(
    qualifier: String = "",
    parametersHolder: ParametersHolder = ParametersHolder()
): T? = provideOrNull(createKey(qualifier, T::class.javaObjectType), parametersHolder)
