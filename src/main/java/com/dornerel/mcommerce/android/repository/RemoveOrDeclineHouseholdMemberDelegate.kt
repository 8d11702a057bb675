/*
 * Resumes a coroutine with the untyped result of a network request. onSuccess wraps any response
 * as SUCCESS.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RemoveOrDeclineHouseholdMemberDelegate(private val continuation:CancellableContinuation<DataWrapper<Any>>): NWHandlerBaseNetworkModule.Delegate<Any> {
    override fun onSuccess(response: Any) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // Newlines are removed, so a message split over several lines becomes one line. httpStatus
        // is passed with errorCode so that callers can branch on the HTTP status.
        val errorMessage: String = error.serverErrorMessage.replace("\n", "")
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED,
            errorMessage, error.errorCode,error.httpStatus))
    }

}
