package me.lanleza.ipssdk.common.utils.models

/**
 * A listener that is told when the call it waits for fails.
 */
interface Failable {
    fun onError(error: Error)
}
