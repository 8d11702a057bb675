/*
 * Posts the cart's bag-fee toggle to the update-bag-preference checkout endpoint, marked isXApi.
 * The reply is parsed as BagFeePreferenceUpdate, and response validation is not overridden here.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.checkout.model.BagFeePreferenceRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.BagFeePreferenceUpdate

class HandleCheckoutBagFeePreference(
    delegate: Delegate<BagFeePreferenceUpdate>? = null,
    val cartId: String,
    val bagToggleEnabled: Boolean = false
) : ErumsHandlerBase<BagFeePreferenceUpdate>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        // bagToggleEnabled defaults to false, so a caller that omits it sends the toggle as off.
        return Gson().toJson(
            BagFeePreferenceRequest(cartId, bagToggleEnabled)
        )
    }

    override fun getResponseType(): Class<BagFeePreferenceUpdate>? {
        return BagFeePreferenceUpdate::class.java
    }

    override fun getEndPoint(): String {
        return "/checkout/updatebagpreference"
    }

    override fun getService(): Int {
        return 1
    }

    override fun isXApi(): Boolean {
        return true
    }

    override fun addStoreID(): Boolean {
        return false;
    }
}
