package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.mergeaccount.model.MergeAccountsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Delegate implementation for handling the response of the merge accounts API call.
 *
 * This class implements the `NWHandlerBaseNetworkModule.Delegate` interface and defines how to handle
 * the success and error scenarios after making a merge accounts API call. It uses a `CancellableContinuation`
 * to resume the coroutine with a `DataWrapper` containing the appropriate status and data.
 *
 * @property continuation A `CancellableContinuation` that wraps a `DataWrapper<MergeAccountsResponse>`.
 * It is resumed with either a success response or an error.
 *
 * @constructor Creates an instance of `MergeAccountsDelegate` with the provided `CancellableContinuation`.
 */
class MergeAccountsDelegate(private val continuation: CancellableContinuation<DataWrapper<MergeAccountsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<MergeAccountsResponse> {

    /**
     * Called when the merge accounts API call is successful.
     *
     * @param response The response from the API.
     */
    override fun onSuccess(response: MergeAccountsResponse) {
        // A CancellableContinuation can be resumed only once, so exactly one callback must arrive;
        // if the caller was cancelled, the resume is ignored.
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * Called when the merge accounts API call fails.
     *
     * @param error The error returned from the API, containing details about the failure.
     */
    override fun onError(error: NetworkError) {
        // errorString is passed unchanged, unlike the household delegates that strip newlines from
        // serverErrorMessage; data is null on failure.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
