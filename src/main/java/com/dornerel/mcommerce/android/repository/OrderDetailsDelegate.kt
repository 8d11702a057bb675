/*
 * Resumes a suspended order-details request from its network callback, wrapping the outcome in a
 * DataWrapper with SUCCESS or FAILED status and then logging it under the OrderRepository tag. A
 * continuation accepts only one resume, so each request needs its own delegate.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OrderDetailsDelegate(
    private val continuation: CancellableContinuation<DataWrapper<OrderDetailsObject>>,
) : NWHandlerBaseNetworkModule.Delegate<OrderDetailsObject> {
    override fun onSuccess(response: OrderDetailsObject) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
        LogAdapter.debug("OrderRepository", "OrderDetails : Fetch orderDetailsData successful", true)
    }

    override fun onError(error: NetworkError?) {
        // The message is dropped when it equals the error code, so the code is not reported twice.
        // For example, a code and label-free text that are both E1 give a null message. A null
        // error also gives null here, because null == null.
        val erroString =
            if (error?.getErrorCode() == error?.errorStringWithoutErrorLabel) {
                null
            } else {
                error?.errorStringWithoutErrorLabel
            }
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                erroString,
                error?.getErrorCode(),
                null
            )
        )
        LogAdapter.error(
            "OrderRepository",
            "OrderDetails : Failed to retrieve orderDetailsData", true
        )
    }
}
