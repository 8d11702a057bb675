/*
 * Fetches the customer's active orders by POSTing a JSON body built from customerGuid and the
 * optional includeSnSOrders flag to the active-orders path, and has the reply parsed as
 * ActiveOrderHistory. The constructor passes both delegates to OSSHandlerBase, and the overrides
 * supply the method, body, path, response class and headers.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistoryRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val DUG_LIVE_ACTIVITY = "dugliveactivity"
private const val ACCEPTS_VERSION_KEY = "Accepts-Version"

class HandleGetActiveOrders(
          delegate: NWHandlerBaseNetworkModule.Delegate<ActiveOrderHistory>?,
          suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<ActiveOrderHistory>? = null,
          val customerGuid: String,
          val includeSnSOrders: Boolean?
) : OSSHandlerBase<ActiveOrderHistory>(delegate, suspendedDelegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * A new Gson instance is created on every call, so the body always reflects the current
     * constructor values.
     */
    override fun getRequestData(): String {
        return Gson().toJson(ActiveOrderHistoryRequest(customerGuid, includeSnSOrders))
    }

    override fun getEndPoint(): String = "/orderspage/activeorders"
    override fun getResponseType(): Class<ActiveOrderHistory> = ActiveOrderHistory::class.java
    
    /**
     * Starts from the parent's headers and appends the Accepts-Version header only while the
     * live-activity flag is on; with the flag off, the list matches the parent's.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        if (UtilFeatureFlagRetriever.isDugLiveActivityEnabled()) {
            headers.add(Pair(ACCEPTS_VERSION_KEY, DUG_LIVE_ACTIVITY))
        }
        return headers
    }
}
