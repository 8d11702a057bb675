/*
 * Lazily creates one shared T from the argument of the first getInstance call; later calls return
 * that instance and ignore their argument.
 */
package com.gg.uma.common

/**
 * Double Checked Locking
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var instanceCreator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(argument: A): T {
        val current = instance
        if(current != null) {
            return current
        }
        return synchronized (this) {
            val currentUnderLock = instance
            if (currentUnderLock != null) {
                currentUnderLock
            } else {
                val created = instanceCreator!!(argument)
                instance = created
                // Dropping the creator lets whatever it captured be garbage collected.
                instanceCreator = null
                created
            }
        }
    }
}
