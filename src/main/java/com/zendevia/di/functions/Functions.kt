package com.zendevia.di.functions

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import java.util.concurrent.atomic.AtomicBoolean

private val diInitialized = AtomicBoolean(false)

/**
 * Fills [GlobalDiScope] through [scopeInit] and marks the DI as started.
 */
fun startDi(scopeInit: DiScope.() -> Unit) {
    GlobalDiScope.scopeInit()
    diInitialized.set(true)
}

fun isDiInitialized(): Boolean = diInitialized.get()

/**
 * Builds a module from [moduleLambda].
 */
fun module(moduleLambda: DiModule.() -> Unit): DiModule = DiModule().apply(moduleLambda)

/**
 * Builds a new scope; it has no parent until it is bound.
 */
fun scope(scopeInit: DiScope.() -> Unit): DiScope = DiScopeImpl().apply(scopeInit)

/**
 * Builds a new scope holding [modules].
 */
fun scope(vararg modules: DiModule): DiScope = DiScopeImpl().apply { modules(*modules) }

/**
 * Resolves from [GlobalDiScope] on first access; a missing binding throws.
 */
inline fun <reified T : Any> lazyInject(
    rawKey: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): Lazy<T> = SynchronizedLazyImpl({
    GlobalDiScope.provideOrNull(createKey(rawKey, T::class.javaObjectType), paramsHolder)
        ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")
}, null)
