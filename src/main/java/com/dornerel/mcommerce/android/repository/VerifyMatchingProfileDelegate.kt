package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.mergeaccount.model.MatchingProfileVerifyAPIResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Delegate implementation for handling the response of the Verify Matching Profile API call.
 *
 * This class implements the `NWHandlerBaseNetworkModule.Delegate` interface and defines how to handle
 * the success and error scenarios after making the Verify Matching Profile API call. It uses a
 * `CancellableContinuation` to resume the coroutine with a `DataWrapper` containing the appropriate
 * status and data.
 *
 * @property continuation A `CancellableContinuation` that wraps a `DataWrapper<MatchingProfileVerifyAPIResponse>`.
 * It is resumed with either a success response or an error.
 *
 * @constructor Creates an instance of `VerifyMatchingProfileDelegate` with the provided `CancellableContinuation`.
 */
class VerifyMatchingProfileDelegate(private val continuation: CancellableContinuation<DataWrapper<MatchingProfileVerifyAPIResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<MatchingProfileVerifyAPIResponse> {
    /**
     * Called when the Verify Matching Profile API call is successful.
     *
     * @param response The response from the API.
     */
    override fun onSuccess(response: MatchingProfileVerifyAPIResponse) {
        // Exactly one of the two callbacks must run: a second resume of the same continuation
        // throws IllegalStateException.
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Called when the Verify Matching Profile API call fails.
     *
     * @param error The error returned from the API, containing details about the failure.
     */
    override fun onError(error: NetworkError) {
        // Callers should tell outcomes apart by STATUS; failures carry errorString and errorCode
        // unchanged, without newline stripping.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
