/*
 * Resumes a coroutine with the untyped result of a network request, wrapped in a DataWrapper of
 * Any.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class HhInvitationSentStatusDelegate(private val continuation:CancellableContinuation<DataWrapper<Any>>): NWHandlerBaseNetworkModule.Delegate<Any> {
    override fun onSuccess(response: Any) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        val errorMessage: String = error.serverErrorMessage.replace("\n", "")
        // Besides the newline-stripped server message and errorCode, a failure here also carries
        // httpStatus, which AcceptInviteDelegate and SendInviteDelegate leave out.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED,
            errorMessage, error.errorCode,error.httpStatus))

    }

}
