/*
 * Resumes the coroutine that suspended on a refund order details request. Each of onSuccess and
 * onError resumes it once, either with the RefundOrderDetailsResponse under SUCCESS or with null
 * data under FAILED, so the caller receives a value instead of an exception.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchRefundOrderDetailsSuspendCallback (private val continuation: CancellableContinuation<DataWrapper<RefundOrderDetailsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<RefundOrderDetailsResponse> {
    override fun onSuccess(response: RefundOrderDetailsResponse) {
        continuation.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(networkError: NetworkError?) {
        // A missing error text or code becomes "", so both fields reach the caller as non-null
        // strings.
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
