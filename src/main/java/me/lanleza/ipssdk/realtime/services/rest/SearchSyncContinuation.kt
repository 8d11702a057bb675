/*
 * Holds the resume state for the content service's suspending search. When resumed, it records the
 * outcome, sets the resuming flag in the label and calls the service's search routine again,
 * passing nulls for every argument except itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.lanleza.ipssdk.realtime.services.rest

import java.io.UnsupportedEncodingException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.lanleza.ipssdk.base.rest.RestException

internal class SearchSyncContinuation(
    private val service: ContentRestServiceImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * This class never reads or writes this field.
     */
    var firstArg: Any? = null

    var result: Any? = null

    var label: Int = 0

    @Throws(UnsupportedEncodingException::class, RestException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit tells the suspend function that it is being resumed
        label = label or Int.MIN_VALUE
        return ContentRestServiceImpl.`_access$searchSync_WlLixbM`(service, null, null, null, null, null, null, null, this)
    }
}
