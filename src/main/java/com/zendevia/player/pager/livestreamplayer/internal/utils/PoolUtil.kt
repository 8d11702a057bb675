/*
 * Recycles LinkedList instances through one lazily created, synchronized pool that holds up to 100
 * lists. When the pool is empty, acquireList falls back to a new list.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import androidx.core.util.Pools
import java.util.LinkedList

class PoolUtil private constructor() {
    @JvmField
    val pool = Pools.SynchronizedPool<LinkedList<*>>(100)

    companion object {
        val instance: PoolUtil by lazy { PoolUtil() }

        @Suppress("UNCHECKED_CAST")
        inline fun <T> acquireList(): LinkedList<T> {
            return (instance.pool.acquire() as? LinkedList<T>) ?: LinkedList()
        }

        fun <T> releaseList(list: LinkedList<T>?) {
            list?.let {
                // The list is cleared before release, so the next borrower always gets an empty
                // list.
                it.clear()
                instance.pool.release(it)
            }
        }
    }
}
