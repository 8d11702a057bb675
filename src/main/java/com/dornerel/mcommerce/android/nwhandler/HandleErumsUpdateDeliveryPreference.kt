/*
 * Saves a delivery preference for a store by PUTting a JSON DeliveryPreferenceRequest to
 * /delivery/preference on service 5 via the X-API route. The response is parsed as a
 * DeliveryPreferenceResponse. No version override is given, so the base default applies.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceRequest
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse
import com.dornerel.mcommerce.android.util.Settings

class HandleErumsUpdateDeliveryPreference(
    delegate: NWHandlerBaseNetworkModule.Delegate<DeliveryPreferenceResponse>?,
    private val serviceType: String,
    private val storeId: String
) : ErumsHandlerBase<DeliveryPreferenceResponse>(delegate) {

    override fun isXApi(): Boolean {
        return true
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PUT
    }

    override fun getEndPoint(): String {
        return "/delivery/preference"
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // The domain comes from an app string resource with every hyphen removed, so "ab-c"
        // becomes "abc". Settings must already hold an app context when the body is built.
        val domain =
            Settings.GetSingltone().appContext.getString(R.string.safeway).replace("-", "")
        // Integer.valueOf throws NumberFormatException if storeId is not a decimal integer, for
        // example "" or "12a". A value of "1234" becomes 1234.
        return gson.toJson(DeliveryPreferenceRequest(serviceType, domain, Integer.valueOf(storeId)))
    }

    override fun getResponseType(): Class<DeliveryPreferenceResponse> {
        return DeliveryPreferenceResponse::class.java
    }

    override fun getService(): Int {
        return 5
    }
}
