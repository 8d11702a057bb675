/*
 * Fetches live-tracking details for one order by POSTing its order number as JSON to the
 * live-tracking path and having the reply parsed as LiveTrackingOrderDetails. Unlike the
 * active-orders handler, it leaves the base class headers unchanged.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetailsRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase

class HandleGetLiveTrackingOrder(
          delegate: NWHandlerBaseNetworkModule.Delegate<LiveTrackingOrderDetails>?,
          suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<LiveTrackingOrderDetails>? = null,
          val orderNumber: String
) : OSSHandlerBase<LiveTrackingOrderDetails>(delegate, suspendedDelegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * The order number goes in the body rather than the path or query, so the endpoint string
     * stays the same for every order.
     */
    override fun getRequestData(): String {
        return Gson().toJson(LiveTrackingOrderDetailsRequest(orderNumber))
    }

    override fun getEndPoint(): String = "/orderspage/livetracking"
    override fun getResponseType(): Class<LiveTrackingOrderDetails> = LiveTrackingOrderDetails::class.java
}
