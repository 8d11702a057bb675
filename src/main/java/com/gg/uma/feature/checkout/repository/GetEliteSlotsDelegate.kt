/*
 * Adapts a callback-style elite slots request to a coroutine: the suspended caller gets back Slots
 * on success, or null data with the network error's string and code on failure.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended elite slot request. No alternate-store flag and no cartCategory are
 * attached on either outcome.
 */
class GetEliteSlotsDelegate(
    private val continuation: CancellableContinuation<DataWrapper<Slots>>
) : NWHandlerBaseNetworkModule.Delegate<Slots> {
    override fun onSuccess(response: Slots) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError) {
        // Unlike GetAvailableSlotsDelegate, no id is passed, so results from concurrent requests
        // cannot be told apart by the wrapper alone.
        continuation.resume(DataWrapper(
            null,
            DataWrapper.STATUS.FAILED,
            networkError.errorString,
            networkError.errorCode
            ))
    }
}
