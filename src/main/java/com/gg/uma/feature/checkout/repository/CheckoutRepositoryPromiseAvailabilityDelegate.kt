/*
 * Bridges the callback-style promise-availability request into a suspended coroutine: the caller
 * suspends on a CancellableContinuation and passes it in, and whichever callback the network
 * handler invokes resumes it once with a DataWrapper.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.CancellableContinuation

/**
 * Delegate for promise-availability network call.
 */
class CheckoutRepositoryPromiseAvailabilityDelegate(private val continuation: CancellableContinuation<DataWrapper<AvailabilityForecast>>) :
    NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast> {

    override fun onSuccess(response: AvailabilityForecast) {
        continuation.resumeWith(Result.success(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null)))
    }

    override fun onError(error: NetworkError) {
        // Failures resume with Result.success rather than an exception, so the waiting caller must
        // check for FAILED status instead of catching.
        continuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode, null)))
    }
}
