/*
 * Posts gift details (recipient, sender, optional text and the gift flag) for a cart, with
 * serviceType choosing between a checkout variant and a cart variant of the request. getService,
 * isXApi, getEndPoint and getVersion each switch on serviceType with an exhaustive when
 * expression, so a new enum constant will not compile until all four handle it. Checkout, the
 * default, uses service 1, x-API, V1 and /checkout/{cartId}/gift. Cart uses service 7, no x-API,
 * V2 and /cart/{cartId}/gift.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.model.checkout.GiftDetails

class HandleSubmitGiftMessageDetail(
    delegate: NWHandlerBaseNetworkModule.Delegate<Gift>? = null,
    val cartId: String, val isGift: Boolean, val to: String, val from: String, val text: String? = null, val serviceType: HandleAddUpdateGiftServiceType = HandleAddUpdateGiftServiceType.TYPE_CHECKOUT
) : ErumsHandlerBase<Gift>(delegate) {
    override fun getService(): Int {
        return when (serviceType) {
            HandleAddUpdateGiftServiceType.TYPE_CHECKOUT -> 1
            HandleAddUpdateGiftServiceType.TYPE_CART -> 7
        }
    }

    override fun isXApi(): Boolean {
        return when (serviceType) {
            HandleAddUpdateGiftServiceType.TYPE_CHECKOUT -> true
            HandleAddUpdateGiftServiceType.TYPE_CART -> false
        }
    }

    override fun getEndPoint(): String {
        return when (serviceType) {
            HandleAddUpdateGiftServiceType.TYPE_CHECKOUT -> "/checkout/${cartId}/gift"
            HandleAddUpdateGiftServiceType.TYPE_CART -> "/cart/${cartId}/gift"
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Sends no query parameters at all, dropping any from the base handler.
        return emptyList()
    }

    override fun getVersion(): Version {
        return when (serviceType) {
            HandleAddUpdateGiftServiceType.TYPE_CHECKOUT -> Version.V1
            HandleAddUpdateGiftServiceType.TYPE_CART -> Version.V2
        }
    }


    override fun getResponseType(): Class<Gift> {
        return Gift::class.java
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // The body reuses the Gift model that also serves as the response type; Gson's default
        // settings leave out a null text field.
        return gson.toJson(Gift(GiftDetails(to = to, from = from, text = text), isGift))
    }

    override fun returnError(error: BaseNetworkError) {
        // Base error handling runs before the error is logged under this class's tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    companion object {
        private const val TAG = "HandleSubmitGiftMessageDetail"
    }
}
