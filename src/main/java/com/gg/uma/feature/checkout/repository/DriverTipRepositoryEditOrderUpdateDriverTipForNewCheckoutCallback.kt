/*
 * DriverTipRepository.editOrderUpdateDriverTipForNewCheckout passes its
 * suspendCancellableCoroutine continuation here. The network layer then calls onSuccess or onError
 * to resume that coroutine once with a DataWrapper of CheckoutDriverTipUpdateResponse. Resuming
 * twice would throw IllegalStateException, and a resume after cancellation is ignored.
 */
package com.gg.uma.feature.checkout.repository

import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

class DriverTipRepositoryEditOrderUpdateDriverTipForNewCheckoutCallback(
    val continuation: CancellableContinuation<DataWrapper<CheckoutDriverTipUpdateResponse>>
) : NWHandlerBaseNetworkModule.Delegate<CheckoutDriverTipUpdateResponse> {

    /**
     * The response parameter is nullable, so a SUCCESS wrapper can still carry null data.
     */
    override fun onSuccess(response: CheckoutDriverTipUpdateResponse?) {
        continuation.resumeWith(
            Result.success(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        )
    }

    /**
     * Passes errorString then errorCode positionally; both are null when error is null, with no
     * fallback.
     */
    override fun onError(error: NetworkError?) {
        continuation.resumeWith(
            Result.success(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    error?.errorString,
                    error?.errorCode
                )
            )
        )
    }
}
