/*
 * Provides a thread-safe Lazy with double-checked locking, plus a ScopeComponent.lazyInject built
 * on it. Once the value is set it is read without the lock. The first reader that finds it unset
 * runs the initializer under the lock and publishes the result through the volatile field.
 */
package com.zendevia.di.lazy

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

/**
 * This sentinel is distinct from every real value, so a null result counts as initialized and is
 * not computed again.
 */
private object UninitializedValue

/**
 * A [Lazy] that runs [initializer] once, synchronized on [lock] or on itself when no lock is given.
 */
class SynchronizedLazyImpl<out T>(
    initializer: () -> T,
    lock: Any? = null
) : Lazy<T> {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedValue
    /**
     * A lock passed in lets several lazies share one monitor. Without one, each lazy locks on
     * itself.
     */
    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val v1 = _value
            if (v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return v1 as T
            }
            return synchronized(lock) {
                // A second check is needed because another thread may have set the value while
                // this one waited for the lock.
                val v2 = _value
                if (v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    v2 as T
                } else {
                    // The initializer is non-null here, because it is cleared only after _value is
                    // set under the same lock. If it throws, both stay unchanged and the next
                    // access tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // The initializer is dropped after use, so the objects it captured can be
                    // released.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    /**
     * toString never triggers initialization.
     */
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/**
 * Resolves from the component's scope on first access; a missing binding throws.
 */
inline fun <reified T : Any> ScopeComponent.lazyInject(
    rawKey: String = "",
    paramsHolder: ParametersHolder = ParametersHolder()
): Lazy<T> = SynchronizedLazyImpl({
    // The lookup happens on first access and searches the scope's parent chain as it stands at
    // that moment.
    scope.provideOrNull(createKey(rawKey, T::class.javaObjectType), paramsHolder)
        ?: throw IllegalStateException("No value found for type ${T::class.javaObjectType}")
}, null)
