package com.zendevia.di

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScopeImpl

/**
 * The root scope. startDi fills it; every bound scope ends in it.
 */
object GlobalDiScope : DiScopeImpl("GLOBAL_DI_SCOPE") {

    /**
     * Resolves [T] under [qualifier]; a missing binding throws IllegalStateException.
     */
    inline fun <reified T : Any> provide(
        qualifier: String = "",
        parametersHolder: ParametersHolder = ParametersHolder()
    ): T = provideOrNull(createKey(qualifier, T::class.javaObjectType), parametersHolder)
        ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")

    /**
     * Resolves [T] under [qualifier], or null when nothing is bound (also before startDi).
     */
    inline fun <reified T : Any> provideOrNull(
        qualifier: String = "",
        parametersHolder: ParametersHolder = ParametersHolder()
    ): T? = provideOrNull(createKey(qualifier, T::class.javaObjectType), parametersHolder)
}
