package com.obrelia.sdk.di

import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolve an instance of type T from the root scope
 */
inline fun <reified T : Any> inject(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
) = lazy {
    // Resolution runs on first access, not at inject(), so KoinContext.koinApplication only needs
    // to be set by then, or !! throws.
    getKoin()._scopeRegistry.rootScope.get<T>(T::class, qualifier, parameters)
}

/**
 * retrieve Koin instance from current Koin Context
 */
fun getKoin(): Koin = KoinContext.koinApplication!!.koin

/**
 * The SDK's Koin instance, read on each access like [getKoin].
 */
@get:JvmName("getSdkKoin")
val koin: Koin
    get() = getKoin()

/**
 * Resolves immediately, so Koin must already be started when this is called.
 */
inline fun <reified T : Any> get(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
) = getKoin()._scopeRegistry.rootScope.get<T>(T::class, qualifier, parameters)
