/*
 * Resumes a coroutine with the refund order history as a list, after setting isFirstItem on the
 * first entry and isLastItem on the last. A failure resumes with null data and FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.RefundOrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchRefundOrdersSuspendCallback(private val continuation: CancellableContinuation<DataWrapper<List<RefundOrder>>>) :
    NWHandlerBaseNetworkModule.Delegate<RefundOrderHistoryResponse> {
    override fun onSuccess(response: RefundOrderHistoryResponse) {

        // A null orderDetails becomes an empty list, which is then delivered as an empty SUCCESS
        // result rather than a failure.
        val refundOrderHistoryList = (response.orderDetails ?: mutableListOf()) as MutableList<RefundOrder>

        // On an empty list both flag assignments are skipped. With a single entry, for example,
        // that entry receives both isFirstItem and isLastItem.
        refundOrderHistoryList.firstOrNull()?.isFirstItem = true
        refundOrderHistoryList.lastOrNull()?.isLastItem = true

        // The explicit nulls fill the remaining DataWrapper arguments on success.
        continuation.resume(
            DataWrapper(refundOrderHistoryList, DataWrapper.STATUS.SUCCESS, null, null, null)
        )
    }

    override fun onError(networkError: NetworkError?) {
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
