package com.zendevia.di.common

import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.ScopeComponent

/**
 * Resolves from the component's scope on first access; a missing binding throws.
 */
inline fun <reified T : Any> ScopeComponent.lazyInject(
    rawKey: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): Lazy<T> = SynchronizedLazyImpl({
    scope.provideOrNull(createKey(rawKey, T::class.javaObjectType), paramsHolder)
        ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")
}, null)
