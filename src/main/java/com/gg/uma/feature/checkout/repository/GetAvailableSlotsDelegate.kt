package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended caller exactly once. id is copied into the wrapper's id on both outcomes, so
 * results for different categories can be told apart.
 */
class GetAvailableSlotsDelegate(private val continuation: CancellableContinuation<DataWrapper<Slots>>,
                                private val id:String
) :
    NWHandlerBaseNetworkModule.Delegate<Slots> {
    override fun onSuccess(response: Slots) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null, id))
    }

    /**
     * If the coroutine was already cancelled, this resume is dropped.
     */
    override fun onError(networkError: NetworkError) {
        continuation.resume(DataWrapper(
            null,
            DataWrapper.STATUS.FAILED,
            networkError.errorString,
            networkError.errorCode,
            null,
            id))
    }
}
