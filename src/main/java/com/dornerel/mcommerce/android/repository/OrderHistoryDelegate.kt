/*
 * Resumes a suspended order-history request from its network callback with a SUCCESS or FAILED
 * DataWrapper, then logs the outcome under the OrderRepository tag.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class OrderHistoryDelegate(
    private val continuation: CancellableContinuation<DataWrapper<OrderHistoryObject>>,
) : NWHandlerBaseNetworkModule.Delegate<OrderHistoryObject> {
    override fun onSuccess(response: OrderHistoryObject) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS, null, null, null))
        LogAdapter.debug("OrderRepository", "NewOrderHistoryList : Fetch orderHistoryData successful", true)
    }

    override fun onError(error: NetworkError?) {
        // The message becomes null when it matches the error code, or when the error itself is
        // null, so only distinct text reaches the FAILED wrapper.
        val erroString = if (error?.getErrorCode() == error?.errorStringWithoutErrorLabel) null else error?.errorStringWithoutErrorLabel
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, erroString, error?.getErrorCode(), null))
        LogAdapter.error(
            "OrderRepository",
            "NewOrderHistoryList : Failed to retrieve orderHistoryData", true
        )
    }
}
