/*
 * Hands out its value once: getIfPending atomically clears the flag on the first call and returns
 * null after that, while peek ignores the flag.
 */
package com.dornerel.core.component.data

import java.util.concurrent.atomic.AtomicBoolean

open class Event<T>(private val value: T) {

    private val pending = AtomicBoolean(true)

    fun getIfPending(): T? {
        return if (pending.compareAndSet(true, false)) value else null
    }

    fun isPending(): Boolean {
        return pending.get()
    }

    fun peek() = value
}
