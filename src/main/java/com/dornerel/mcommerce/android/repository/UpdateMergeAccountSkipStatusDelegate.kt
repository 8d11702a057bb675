package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.mergeaccount.model.MergeAccountSkipStatusResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A delegate class to handle the result of the skip merge accounts status update network call.
 * It implements the [NWHandlerBaseNetworkModule.Delegate] interface to handle success and error
 * responses for the API call that updates the status of skipping the merge accounts process.
 *
 * @param continuation The [CancellableContinuation] used to resume the coroutine with
 * the result of the API call, which will return a [DataWrapper] containing either a successful
 * [MergeAccountSkipStatusResponse] or an error.
 */
class UpdateMergeAccountSkipStatusDelegate(private val continuation: CancellableContinuation<DataWrapper<MergeAccountSkipStatusResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<MergeAccountSkipStatusResponse> {
    /**
     * Called when the skip merge accounts API call is successful.
     *
     * @param response The response from the API.
     */
    override fun onSuccess(response: MergeAccountSkipStatusResponse) {
        // The suspended caller continues with this wrapper; after cancellation the resume has no
        // effect, and a second resume is not allowed.
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Called when the API call fails.
     *
     * @param error The [NetworkError] containing the error message and code
     * describing the failure.
     */
    override fun onError(error: NetworkError) {
        // Failure wraps null data with errorString and errorCode. No HTTP status is passed, so
        // only the error code distinguishes failures.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
