/*
 * Builds a POST request for one order's details and names OrderDetailsObject as the type to parse,
 * with the result going to the delegate or suspend delegate given to the base handler. The order
 * number goes only in the JSON body. The headers extend the base set with fixed values and with
 * two values that depend on feature flags. Those flags are read each time getHeaders runs.
 */
package com.gg.uma.feature.orderdetail.handler

import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.SVSSHandlerBase
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.Pair

class HandleGetOrderDetails(suspendDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<OrderDetailsObject>?, delegate: NWHandlerBaseNetworkModule.Delegate<OrderDetailsObject>?,
                            val orderNumber: String): SVSSHandlerBase<OrderDetailsObject>(delegate, suspendDelegate) {

    override fun getResponseType(): Class<OrderDetailsObject> {
        return OrderDetailsObject::class.java
    }

    override fun getEndPoint(): String {
        // The path is fixed, so the order number travels only in the body from getRequestData.
        return "/orderspage"+ "/orderdetail" + "/orderId"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> =
            super.getHeaders().toMutableList()
        headers.add(Pair("cardtype", "PayPal"))
        // Only one Accepts-Version value is sent: the live-activity value when that flag is on,
        // otherwise the Dug-2.0 value.
        headers.add(
            Pair(
                ACCEPTS_VERSION_KEY,
                if (UtilFeatureFlagRetriever.isDugLiveActivityEnabled()) DUG_LIVE_ACTIVITY else DUG_2_VALUE
            )
        )
        headers.add(Pair(TWO_WAY_ENABLED, VALUE_RTSU_ENABLED))

        // This header is added only when phase 2 is on, and it reuses the "true" value of the
        // two-way header.
        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
            headers.add(Pair(KEY_RTSU_ENABLED, VALUE_RTSU_ENABLED))
        }

        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // On each call a new Gson serialises an OrderDetailsRequest that wraps orderNumber.
        return Gson().toJson(OrderDetailsRequest(orderNumber))
    }
}

private const val ACCEPTS_VERSION_KEY = "Accepts-Version"

private const val DUG_2_VALUE = "Dug-2.0"

private const val DUG_LIVE_ACTIVITY = "dugliveactivity"

private const val TWO_WAY_ENABLED = "Two-Way-Enabled"

private const val VALUE_RTSU_ENABLED = "true"

private const val KEY_RTSU_ENABLED = "isRtsuEnabled"
