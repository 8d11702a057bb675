/*
 * Resumes a suspended coroutine with the result of the close-connection call: the raw response
 * under SUCCESS, or null data under FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CloseSseConnectionCallback (private val continuation: CancellableContinuation<DataWrapper<Any>>) :
    NWHandlerBaseNetworkModule.Delegate<Any> {
    override fun onSuccess(response: Any?) {
        // Each instance must receive only one callback, because resuming a continuation twice
        // throws IllegalStateException.
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError?) {
        // A null error still resumes the coroutine, with empty strings for message and code.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, networkError?.errorString ?: "", networkError?.errorCode ?: ""))
    }

}
