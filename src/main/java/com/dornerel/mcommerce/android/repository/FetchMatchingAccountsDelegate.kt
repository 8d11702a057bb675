/*
 * Resumes a waiting coroutine with the outcome of a request whose response is a
 * MatchingProfileResponse, wrapping it in a DataWrapper instead of throwing on failure.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.mergeaccount.model.MatchingProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchMatchingAccountsDelegate(private val continuation: CancellableContinuation<DataWrapper<MatchingProfileResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<MatchingProfileResponse> {
    override fun onSuccess(response: MatchingProfileResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // A failure resumes normally rather than with an exception, so callers must check for
        // FAILED status and then read errorString and errorCode.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED,error.errorString,error.errorCode))
    }
}
