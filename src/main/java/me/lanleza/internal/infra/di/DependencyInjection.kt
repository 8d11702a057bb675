package me.lanleza.internal.infra.di

import kotlin.reflect.KClass

/**
 * The library's service container. Each type is registered under its class and an optional name,
 * as a singleton (built on first lookup, then kept) or a factory (built on every lookup).
 */
abstract class DependencyInjection {
    abstract fun <T : Any> registerSingleton(klass: KClass<T>, named: String? = null, creator: () -> T)

    abstract fun <T : Any> registerFactory(klass: KClass<T>, named: String? = null, creator: () -> T)

    abstract fun <T : Any> unregister(klass: KClass<T>, named: String? = null)

    /**
     * Throws IllegalStateException when nothing is registered for the class and name.
     */
    abstract operator fun <T : Any> get(klass: KClass<T>, named: String? = null): T

    abstract fun <T : Any> getOrNull(klass: KClass<T>, named: String? = null): T?

    /**
     * The lookup runs on first use of the returned Lazy, so the type may be registered later.
     */
    fun <T : Any> inject(klass: KClass<T>, named: String? = null): Lazy<T> = lazy { get(klass, named) }

    fun <T : Any> injectOrNull(klass: KClass<T>, named: String? = null): Lazy<T?> = lazy { getOrNull(klass, named) }

    inline fun <reified T : Any> registerSingleton(key: String? = null, noinline creator: () -> T) =
        registerSingleton(T::class, key, creator)

    inline fun <reified T : Any> get(diKey: String? = null): T = get(T::class, diKey)

    inline fun <reified T : Any> inject(name: String? = null): Lazy<T> = inject(T::class, name)
}
