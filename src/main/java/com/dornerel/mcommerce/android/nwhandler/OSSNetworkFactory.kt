/*
 * Builds the order-related OSS handlers (latest status, history pages, active orders and live
 * tracking) and hands each one the factory's delegate. No request is started here; callers run the
 * handler they get back.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.orderhistory.handler.HandleGetActiveOrders
import com.gg.uma.feature.orderhistory.handler.HandleGetLiveTrackingOrder
import com.gg.uma.feature.orderhistory.handler.NewHandleGetOrderHistory

class OSSNetworkFactory : BaseFactory<OSSNetworkFactory>() {
    /**
     * Uses castDelegate, which throws ClassCastException if the delegate is non-null but not a
     * Delegate. Because of generic erasure, the type argument itself is not checked when the cast
     * runs.
     */
    fun fetchOrderLatestEventStatus(orderId: String, storeId: String): HandleGetOrderLatestStatus =
        HandleGetOrderLatestStatus(castDelegate(), orderId, storeId)

    /**
     * pageNo defaults to 1, and includeIsmMtoOrders may be null; both are passed to the handler
     * unchanged.
     */
    fun fetchOrderHistoryData(customerGuid: String, includeIsmMtoOrders: Boolean?, pageNo: Int = 1): NewHandleGetOrderHistory =
        NewHandleGetOrderHistory(
            typedDelegate(),
            customerGuid = customerGuid,
            includeIsmMtoOrders = includeIsmMtoOrders,
            pageNo = pageNo
        )

    /**
     * Through typedDelegate, a delegate of any other kind becomes null instead of failing, so the
     * handler then runs with no plain delegate.
     */
    fun getActiveOrderHistory(customerGuid: String, includeSnSOrders: Boolean?): HandleGetActiveOrders =
        HandleGetActiveOrders(typedDelegate(), customerGuid = customerGuid, includeSnSOrders = includeSnSOrders)

    fun getLiveTrackingOrderDetails(orderNumber: String): HandleGetLiveTrackingOrder =
        HandleGetLiveTrackingOrder(typedDelegate(), orderNumber = orderNumber)

    // Casts the factory's delegate to the typed delegate the handler expects.
    @Suppress("UNCHECKED_CAST")
    private fun <R> castDelegate(): NWHandlerBaseNetworkModule.Delegate<R>? =
        delegate as NWHandlerBaseNetworkModule.Delegate<R>?

    // Uses the factory's delegate only when it is a typed delegate, otherwise null.
    @Suppress("UNCHECKED_CAST")
    private fun <R> typedDelegate(): NWHandlerBaseNetworkModule.Delegate<R>? =
        delegate as? NWHandlerBaseNetworkModule.Delegate<R>
}
