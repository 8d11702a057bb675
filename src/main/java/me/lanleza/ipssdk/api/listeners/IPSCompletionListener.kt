/*
 * Callback for an operation that either completes or fails with an IPSError.
 */
package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSError

interface IPSCompletionListener {
    fun onCompleted()
    fun onError(error: IPSError)
}
