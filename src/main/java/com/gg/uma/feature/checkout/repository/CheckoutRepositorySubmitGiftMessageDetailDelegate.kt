/*
 * Both outcomes resume the continuation normally with a DataWrapper, the Gift on success or FAILED
 * status on error, so the caller branches on status rather than catching exceptions.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine with the result of the gift message call.
 */
class CheckoutRepositorySubmitGiftMessageDetailDelegate(private val continuation: CancellableContinuation<DataWrapper<Gift>>) :
    NWHandlerBaseNetworkModule.Delegate<Gift> {
    override fun onSuccess(response: Gift) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The failure wrapper carries the error's message and code but not the NetworkError itself.
     */
    override fun onError(error: NetworkError) {
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
