/*
 * Posts a driver tip change for an order that has already been placed, addressed by store id and
 * order id, and returns the parsed response to the delegate. It sends the same request body and
 * response type as the checkout tip update. It differs in other ways: it uses the V2 orders
 * endpoint and service 2, adds only the driver-tip-enabled header, and builds its query list
 * without the base parameters.
 */
package com.gg.uma.feature.checkout.handler

import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateRequestData
import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

private const val QUERY_PARAM_FULFILLMENT_TYPE = "fulfillmentType"

class HandleEditOrderDriverTipUpdate(
    delegate: NWHandlerBaseNetworkModule.Delegate<CheckoutDriverTipUpdateResponse>?,
    private val orderId: String,
    private val storeId: String,
    private val tipPercentage: String,
    private val tipAmount: Double
) : ErumsHandlerBase<CheckoutDriverTipUpdateResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getEndPoint(): String {
        // Store id comes before order id; for example, store 12 and order 34 give
        // /orders/12/34/updateDriverTip.
        return "/orders/$storeId/$orderId/updateDriverTip"
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getRequestData(): String {
        return Gson().toJson(CheckoutDriverTipUpdateRequestData(tipPercentage, tipAmount))
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("driver-tip-enabled", "true"))
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Starts from an empty list, not from super.getQueryParameters(). Only fulfillmentType can
        // be sent, and for preference types 3 and 6 the list stays empty.
        val parameters = emptyList<Pair<String, String>>().toMutableList()
        if (isFulfillmentTypeDelivery()) {
            parameters.add(Pair(QUERY_PARAM_FULFILLMENT_TYPE, "delivery".uppercase()))
        }
        return parameters
    }

    // Preference types 3 and 6 are not fulfilled by delivery
    private fun isFulfillmentTypeDelivery(): Boolean {
        // The preference is read fresh on each call, so the value stored when the request is built
        // decides the parameter.
        val deliveryPreference = DeliveryTypePreferences(
            Settings.GetSingltone().appContext
        )
        val selectedDeliveryPreferenceType = deliveryPreference.getSelectedDeliveryPreferenceType()
        return selectedDeliveryPreferenceType != 3 && selectedDeliveryPreferenceType != 6
    }

    override fun getResponseType(): Class<CheckoutDriverTipUpdateResponse> = CheckoutDriverTipUpdateResponse::class.java

    override fun getService(): Int = 2
}
