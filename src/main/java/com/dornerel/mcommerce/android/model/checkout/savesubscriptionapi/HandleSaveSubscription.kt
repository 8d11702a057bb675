/*
 * Sends a POST to the checkout subscription preference endpoint for one cart, with the
 * SaveSubscriptionRequest serialized to JSON as the body, and expects a Checkout back. The path,
 * the fulfillment type query parameter and the wallet-response header are built as in the remove
 * handler, so both calls address the same resource. On failure the base error handling runs, then
 * the code and message are logged. An ApiLoggerConfig labels the call for API logging with the
 * current page, an alert medium, an API name, a localized customer-facing description and a team
 * name.
 */
package com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

private const val FULFILLMENT_TYPE = "fulfillmentType"

/**
 * Saves the subscription preference of the given cart.
 */
class HandleSaveSubscription(
    delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null,
    private val saveSubscriptionRequest: SaveSubscriptionRequest? = null,
    private val cartId: String? = null
) :
    ErumsHandlerBase<Checkout>(delegate) {

    override fun getEndPoint(): String {
        return "/checkout/subscription/preference/" + cartId
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Works on a copy of the base parameters, so the base list is not modified.
        val queryParameters = super.getQueryParameters().toMutableList()
        // Read on every call, so the fulfillment type matches the delivery preference selected at
        // send time.
        val currentServiceType =
            DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedDeliveryPreferenceType
        // Every preference value except 6 is sent as delivery.
        var serviceType = "delivery"
        // Preference type 6 is fulfilled as DUG
        if (currentServiceType == 6)
            serviceType = "dug"

        // Root-locale uppercasing yields exactly "DELIVERY" or "DUG" whatever the device language.
        queryParameters.add(
            Pair(
                FULFILLMENT_TYPE, serviceType.uppercase(
                    Locale.ROOT
                )
            )
        )

        return queryParameters
    }

    override fun getService(): Int {
        return 1
    }

    override fun getRequestData(): String {
        // With Gson's default settings, fields of the request that are null are left out of the
        // JSON.
        return Gson().toJson(saveSubscriptionRequest)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        // Appended after the inherited headers.
        headers.add(Pair("showWalletResponse", "true"))
        return headers
    }

    override fun isXApi() = true


    override fun returnError(error: BaseNetworkError) {
        // Base error handling completes before the log call.
        super.returnError(error)
        LogAdapter.error(
            TAG,
            "Error Code: ${this.getAPIErrorCode(error)}, Error Message: ${this.getAPIErrorMessage(error)}, Handler: $TAG",
            true
        )
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {

        // The customer description is read from app resources at call time, so it uses the
        // device's current language.
        return ApiLoggerConfig(
            page = this.getPageName(),
            medium = "ALERT",
            apiName = "fpAddIntent",
            customerErrorDescription = Settings.GetSingltone().getAppContext()
                .getString(R.string.fp_add_technical_difficulties_desc),
            teamName = "Loyalty"
        )
    }

    /**
     * Successful responses are parsed as Checkout.
     */
    override fun getResponseType() = Checkout::class.java

    companion object {
        private val TAG = HandleSaveSubscription::class.java.simpleName
    }
}
