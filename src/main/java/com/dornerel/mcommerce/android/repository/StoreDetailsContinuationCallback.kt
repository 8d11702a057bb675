/*
 * Bridges a network delegate into a suspended coroutine. Whichever of onSuccess or onError fires
 * resumes the held continuation, with the response as SUCCESS data or with null data marked
 * FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StoreDetailsContinuationCallback(
    private val continuation: CancellableContinuation<DataWrapper<Any>>
) : NWHandlerBaseNetworkModule.Delegate<Any> {

    override fun onSuccess(response: Any) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The NetworkError itself is not carried into the wrapper.
     */
    override fun onError(error: NetworkError) {
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }

}
