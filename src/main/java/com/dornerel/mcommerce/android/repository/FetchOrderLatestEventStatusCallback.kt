/*
 * Bridges the order status network call to a coroutine. The caller suspends on the continuation,
 * and this delegate resumes it once, either with the OrderStatusDetails under SUCCESS or with null
 * data under FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchOrderLatestEventStatusCallback (private val continuation: CancellableContinuation<DataWrapper<OrderStatusDetails>>) :
    NWHandlerBaseNetworkModule.Delegate<OrderStatusDetails> {
    override fun onSuccess(response: OrderStatusDetails) {
        continuation.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    /**
     * The error parameter is nullable, so the elvis defaults of "" keep the message and code
     * non-null for the resumed caller.
     */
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
