/*
 * Posts a new driver tip, as a percentage and an amount, for the cart named by cartId and returns
 * the parsed response to the delegate. The base handler builds the call from the overrides here:
 * POST, an endpoint ending in cartId, a Gson body, extra headers and a fulfillment-type query
 * parameter. The header and parameter lists start as copies of the base lists, so the base entries
 * are still sent. Errors go through the base returnError first and are then logged.
 */
package com.gg.uma.feature.checkout.handler

import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateRequestData
import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val CHECKOUT_DRIVER_TIP_UPDATE_END_POINT = "/checkout/updateDriverTip/"
private const val QUERY_PARAM_FULFILLMENT_TYPE = "fulfillmentType"
private const val TAG = "HandleCheckoutDriverTipUpdate"

class HandleCheckoutDriverTipUpdate(
    delegate: NWHandlerBaseNetworkModule.Delegate<CheckoutDriverTipUpdateResponse>?,
    private val cartId: String,
    private val tipPercentage: String,
    private val tipAmount: Double
) : ErumsHandlerBase<CheckoutDriverTipUpdateResponse>(delegate) {

    companion object {
        private val TAG = HandleCheckoutDriverTipUpdate::class.java.simpleName
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getEndPoint(): String {
        // cartId is appended straight after the trailing slash; for example, cartId "123" gives
        // /checkout/updateDriverTip/123.
        return CHECKOUT_DRIVER_TIP_UPDATE_END_POINT + cartId
    }

    override fun getRequestData(): String {
        // The body holds only the tip percentage and amount, serialised by a new Gson instance on
        // each call.
        return Gson().toJson(CheckoutDriverTipUpdateRequestData(tipPercentage, tipAmount))
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // These two headers are always sent.
        headers.add(Pair("driver-tip-enabled", "true"))
        headers.add(Pair("showWalletResponse", "true"))
        // The rounding header is added only while this feature flag is on at the time the headers
        // are built.
        if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled()) {
            headers.add(Pair("driverTipRounding", "true"))
        }
        return headers
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val parameters = super.getQueryParameters().toMutableList()

        // Adds fulfillmentType=DELIVERY. For preference types 3 and 6 nothing is added, and only
        // the base parameters are sent.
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


    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        // The companion TAG shadows the file-level constant, and both hold the class's simple
        // name.
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<CheckoutDriverTipUpdateResponse> = CheckoutDriverTipUpdateResponse::class.java

    override fun getService(): Int = 1

    override fun isXApi(): Boolean = true
}
