/*
 * Builds the query parameters and headers for a checkout request sent to "/checkout" and parsed as
 * Checkout. Query values are recomputed on each call from the constructor arguments plus cart and
 * delivery preferences read through the app context, so they reflect stored state at request time.
 * cartCategory drives most choices: the fulfillment and service type, which item count is sent,
 * and whether sellerId or a storeId is added. Feature flags from Utils and
 * UtilFeatureFlagRetriever decide the optional headers.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.Utils
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HandleGetCheckout(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null,
                        private var deliveryZipcode: String?,
                        val cartCategory: String?,
                        val sellerId: String? = null,
                        val cartId :String? = null,
                        val refreshCart:Boolean = false,
                        val mtoRequestModel: MtoRequestModel? = null,
                        private val isAutoAllocate: Boolean = false
                        ) : ErumsHandlerBase<Checkout>(delegate) {

    companion object {
        private const val TAG = "HandleGetCheckout"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Starts from the base handler's parameters and appends to a copy, so base entries come
        // first.
        val params = super.getQueryParameters().toMutableList()
        val context = Settings.GetSingltone().appContext


        // The first matching rule wins: marketplace or wine carts use "delivery" and MTO carts use
        // "instore". Otherwise, a stored delivery preference type of 6 gives "dug", and anything
        // else keeps "delivery". The value is uppercased, e.g. "DUG", and sent as both
        // fulfillmentType and serviceType.
        var selectedServicePreference = "delivery"
        val deliveryTypePreferences = DeliveryTypePreferences(context)

        if(CartCategory.isMPCartCategory(cartCategory) || CartCategory.isWineCartCategory(cartCategory)) {
            selectedServicePreference = "delivery"
        } else if(CartCategory.isMTOCartCategory(cartCategory)){
            selectedServicePreference = "instore"
        } else if (deliveryTypePreferences.selectedDeliveryPreferenceType == 6) {
            selectedServicePreference = "dug"
        }

        params.add(Pair("fulfillmentType", selectedServicePreference.uppercase()))
        // Wine carts report the stored wine cart count; every other category reports the overall
        // cart item count.
        if(CartCategory.isWineCartCategory(cartCategory)){
            params.add(Pair("itemCount", getWineCartCount()))
        } else {
            params.add(Pair("itemCount", getItemCount()))
        }

        params.add(Pair("serviceType", selectedServicePreference.uppercase()))
        params.add(Pair("deliveryType", getDeliveryPreference().uppercase()))
        params.add(Pair("refreshCart", refreshCart.toString()))
        cartId?.let { params.add(Pair("cartId",it) ) }
        // sellerId is sent only for marketplace carts and only when it is non-null.
        if(CartCategory.isMPCartCategory(cartCategory)) {
            sellerId?.let { params.add(Pair("sellerId", it)) }
        }

        if(CartCategory.isWineCartCategory(cartCategory)) {
            // Wine carts prefer the saved delivery store id and fall back to the saved storeId
            // when that is null or blank.
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            val deliveryStoreId = userPreferences.deliveryStoreId
            val stId = if (!deliveryStoreId.isNullOrBlank()) {
                deliveryStoreId
            } else {
                UserPreferences(Settings.GetSingltone().appContext).storeId
            }
            params.add(Pair("storeId", stId))
        }

        // A null, empty or whitespace-only zip code is left out.
        deliveryZipcode?.let {
            if (!it.isBlank()) {
                params.add(Pair("deliveryZipCode", it))
            }
        }

        // lat and long are added independently, so either may be sent without the other.
        mtoRequestModel?.lat?.let {
            params.add(Pair("lat", it))
        }

        mtoRequestModel?.long?.let {
            params.add(Pair("long", it))
        }

        return params
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("clientId", "CC"))
        if (Utils.isDriverTipEnabled()) {
            headers.add(Pair("driver-tip-enabled", "true"))
        }
        // The subscription API version header is always present: v4 when the FpSnapV1 flag is on,
        // v2 otherwise.
        if (UtilFeatureFlagRetriever.isFpSnapV1()) {
            headers.add(Pair("subscription-api-version", "v4"))
        } else {
            headers.add(Pair("subscription-api-version", "v2"))
        }
        headers.add(Pair("x-api-version", "v2"))
        headers.add(Pair("showWalletResponse", "true"))
        // Sent on every request as "true" or "false".
        headers.add(Pair("isAutoAllocate",isAutoAllocate.toString()))

        if (UtilFeatureFlagRetriever.isTipRoundedAmountEnabled()){
            headers.add(Pair("driverTipRounding","true"))
        }
        return headers
    }

    private fun getItemCount(): String {
        val context = Settings.GetSingltone().appContext;
        return CartPreferences(context).cartItemsCount.toString()
    }
    private fun getWineCartCount(): String {
        val context = Settings.GetSingltone().appContext;
        return CartPreferences(context).wineCartCount.toString()
    }

    private fun getDeliveryPreference(): String {
        val context = Settings.GetSingltone().appContext
        val deliveryTypePreferences = DeliveryTypePreferences(context)
        // Preference type 0 maps to "Unattended" and any other value to "Attended";
        // getQueryParameters uppercases the result before sending it.
        return if (deliveryTypePreferences.selectedDeliveryPreferenceType == 0) "Unattended"
        else "Attended"
    }

    /**
     * Base error handling runs before the error is logged under TAG.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }


    override fun getEndPoint(): String {
        return "/checkout"
    }

    override fun getResponseType(): Class<Checkout> {
        return Checkout::class.java
    }

    override fun getService(): Int {
        return 1
    }

    override fun isXApi(): Boolean {
        return true
    }


}
