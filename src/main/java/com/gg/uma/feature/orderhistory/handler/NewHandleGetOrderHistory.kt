/*
 * Requests one page of the customer's order history by POSTing a JSON OrderHistoryRequest to the
 * customer orders path and parsing the reply as OrderHistoryObject. Paging starts at page 1 by
 * default, and includeIsmMtoOrders defaults to null. Unlike the active-orders handler, it always
 * sends an Accepts-Version header, picking its value from a feature flag, and also marks two-way
 * as enabled.
 */
package com.gg.uma.feature.orderhistory.handler

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.model.OrderHistoryRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val TWO_WAY_ENABLED = "Two-Way-Enabled"
private const val DUG_2_VALUE = "Dug-2.0"
private const val ACCEPTS_VERSION_KEY = "Accepts-Version"
private const val DUG_LIVE_ACTIVITY = "dugliveactivity"
class NewHandleGetOrderHistory(
    delegate: NWHandlerBaseNetworkModule.Delegate<OrderHistoryObject>?,
    suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<OrderHistoryObject>? = null,
    val customerGuid: String,
    val includeIsmMtoOrders: Boolean? = null,
    val pageNo: Int = 1
) : OSSHandlerBase<OrderHistoryObject>(delegate, suspendedDelegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * The two fixed true arguments sit between customerGuid and includeIsmMtoOrders, and every
     * request sends them unchanged.
     */
    override fun getRequestData(): String {
        return Gson().toJson(OrderHistoryRequest(customerGuid,
            true,
            true,
            includeIsmMtoOrders,
            pageNo
        ))
    }

    override fun getEndPoint(): String = "/orderspage/customer"

    override fun getResponseType(): Class<OrderHistoryObject> = OrderHistoryObject::class.java

    /**
     * The base headers are copied into a new list first, so exactly two headers are added to
     * whatever the parent returns.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        // Accepts-Version value depends on the live activity flag
        headers.add(
            Pair(
                ACCEPTS_VERSION_KEY,
                if (UtilFeatureFlagRetriever.isDugLiveActivityForOrderSummaryEnabled()) DUG_LIVE_ACTIVITY else DUG_2_VALUE
            )
        )
        headers.add(Pair(TWO_WAY_ENABLED, "true"))
        return headers
    }
}
