/*
 * Builds the network call that books a checkout slot for a cart. The cart and slot ids go into the
 * endpoint path, and the delivery type, fulfillment type and optional zip code go into the query
 * string. The body shape depends on which of zip code, type and the flash DUG flag are present.
 * Headers add a client id, a wallet flag and, for flash, premium or flash DUG requests, a version
 * header built from the two file-level constants. Errors pass through the base handler before
 * being logged.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.CheckoutReserveSlotFlashDugRequest
import com.dornerel.mcommerce.android.model.checkout.CheckoutReserveSlotRequest
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

class HandleCheckoutReserveSlot(delegate: Delegate<Checkout>? = null,
    val cartId: String,
    val slotId: String,
    val deliveryType: String,
    val deliveryZipcode: String?,
    val isCheckoutLandingCalled: Boolean = true,
    val flashEnabled: Boolean = false,
    val type: String?,
    private val premiumRequestModel: PremiumRequestModel? = null,
    val mtoRequestModel: MtoRequestModel? = null,
    private val isFlashDugEnabled: Boolean = false
) : ErumsHandlerBase<Checkout>(delegate) {

    companion object {
        private val TAG = HandleCheckoutReserveSlot::class.java.simpleName
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        return "/checkout/slot/booking/$cartId/$slotId"
    }

    override fun getResponseType(): Class<Checkout> {
        return Checkout::class.java
    }

    override fun getService(): Int {
        return 1
    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val baseParams = ArrayList<Pair<String, String>>(super.getQueryParameters())
        // The delivery type is upper-cased before sending, so a value like "delivery" goes out as
        // "DELIVERY".
        baseParams.add(Pair("deliveryType", deliveryType.uppercase()))
        val fulfillmentType =
            DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType
        baseParams.add(
            Pair(
                "fulfillmentType",
                if (fulfillmentType == 6) "dug".uppercase() else "delivery".uppercase()
            )
        )

        if (!deliveryZipcode.isNullOrBlank()) {
            baseParams.add(Pair("deliveryZipCode", deliveryZipcode))
        }
        return baseParams
    }

    override fun isXApi(): Boolean {
        return true
    }

    override fun getRequestData(): String? {
        // A body is built when either zip code or type is non-null. For example, zipcode null,
        // type null and isFlashDugEnabled true yields "{}", while the same inputs with the flag
        // false yield an empty string.
        return if (deliveryZipcode != null || type != null) {
            if (isFlashDugEnabled) {
                Gson().toJson(CheckoutReserveSlotFlashDugRequest(deliveryZipcode, type))
            } else {
                // The premium flag and the coordinates stay null when their request models were
                // not supplied.
                Gson().toJson(
                    CheckoutReserveSlotRequest(
                        zipCode = deliveryZipcode,
                        type = type,
                        premiumDelivery = premiumRequestModel?.isPremium,
                        lat = mtoRequestModel?.lat,
                        long = mtoRequestModel?.long
                    )
                )
            }
        } else if (isFlashDugEnabled) {
            "{}"
        } else {
            ""
        }
    }

    override fun returnError(error: BaseNetworkError) {
        // The base handler processes the error first; only then is it logged under this handler's
        // tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun isValidResponse(response: Checkout?): Boolean {
        // When the checkout landing call applies, a null response or one without
        // slots.reservedSlot is rejected; otherwise every response, null included, is accepted.
        if (isCheckoutLandingCalled) {
            val reservedSlot = response?.slots?.reservedSlot ?: return false
        }
        return true
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(super.getHeaders())
        list.add(Pair("clientId", "CC"))
        // Together these branches add the version header whenever flashEnabled, isPremium or
        // isFlashDugEnabled is true. For example, flashEnabled=false, isPremium=null and
        // isFlashDugEnabled=false send no version header.
        if (!flashEnabled && ((premiumRequestModel?.isPremium == true) || isFlashDugEnabled)) {
            list.add(Pair(X_API_VERSION_KEY, X_API_VERSION_VALUE))
        }else if(flashEnabled){
            list.add(Pair(X_API_VERSION_KEY, X_API_VERSION_VALUE))
        }
        list.add(Pair("showWalletResponse", "true"))
        return list
    }
}

private const val X_API_VERSION_KEY = "X-API-VERSION"

private const val X_API_VERSION_VALUE = "2"
