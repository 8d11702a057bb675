/*
 * Posts one promo code for a cart, with an optional slot, to the checkout promotion endpoint. The
 * request is marked isXApi and adds showWalletResponse to the inherited headers. The response is
 * valid once it carries an order summary. Errors go through the base handler and are then logged
 * with TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.PromotionRequest

class HandleCheckoutApplyPromoCode(
    delegate: Delegate<Checkout>? = null,
    private val cartId: String?,
    private val slotId: String?,
    private val promoCode: String?
) : ErumsHandlerBase<Checkout>(delegate) {

    companion object {
        private const val TAG = "HandleCheckoutApplyPromoCode"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = mutableListOf()
        headers.addAll(super.getHeaders())
        headers.add(Pair("showWalletResponse", "true"))
        return headers
    }

    override fun getRequestData(): String {
        return Gson().toJson(
            PromotionRequest(
                listOf(promoCode),
                if (slotId.isNullOrBlank()) null else slotId,
                cartId
            )
        )
    }

    override fun getResponseType(): Class<Checkout>? {
        return Checkout::class.java
    }

    override fun getEndPoint(): String {
        return "/checkout/promotion"
    }

    override fun getService(): Int {
        return 1
    }

    override fun isValidResponse(response: Checkout?): Boolean {
        return !(response?.wysiwygOrderSummary == null)
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun isXApi(): Boolean {
        return true
    }
}
