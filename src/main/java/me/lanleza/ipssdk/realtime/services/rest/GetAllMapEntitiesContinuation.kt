/*
 * Holds the resume state for the map service's suspending fetch of all map entities. When resumed,
 * it stores the outcome, sets the resuming flag in the label and calls the service's fetch routine
 * again, passing itself and nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.lanleza.ipssdk.realtime.services.rest

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.lanleza.ipssdk.base.rest.RestException

internal class GetAllMapEntitiesContinuation(
    private val service: MapsRestServiceImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    @Throws(RestException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is stored here, not an unwrapped value.
        this.result = result
        // sign bit tells the suspend function that it is being resumed
        label = label or Int.MIN_VALUE
        return MapsRestServiceImpl.`_access$getAllMapEntitiesSuspend_RCH3YqE`(service, null, null, null, null, null, this)
    }
}
