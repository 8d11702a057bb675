/*
 * Adapts the callback-based refund order status request to a coroutine. The suspended caller's
 * continuation is resumed with the RefundOrderStatusResponse under SUCCESS, or with null data
 * under FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchRefundOrderStatusSuspendCallback(private val continuation: CancellableContinuation<DataWrapper<RefundOrderStatusResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<RefundOrderStatusResponse> {
    override fun onSuccess(response: RefundOrderStatusResponse) {
        // The response is passed through unchanged, with no null check or mapping.
        continuation.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(networkError: NetworkError?) {
        // Error fields that are null default to empty strings, so the coroutine is still resumed.
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                networkError?.errorString ?: "",
                networkError?.errorCode ?: ""
            )
        )
    }
}
