/*
 * Sends a DELETE to the checkout promotion endpoint, with the cart id and promo code as path
 * segments, and decodes the reply as Checkout. The base headers gain a showWalletResponse flag. A
 * reply is accepted only when it carries a wysiwygOrderSummary. Errors go to the base handler
 * first and are then logged under the class tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.Checkout

class HandleCheckoutDeletePromo(delegate: NWHandlerBaseNetworkModule.Delegate<Checkout>? = null,
                                private val cartId: String?,
                                private val promoCode: String?
) : ErumsHandlerBase<Checkout>(delegate) {

    companion object {
        private const val TAG = "HandleCheckoutDeletePromo"
    }

    override fun getResponseType(): Class<Checkout> = Checkout::class.java

    override fun getService(): Int = 1

    override fun getEndPoint(): String = "/checkout/promotion/$cartId/$promoCode"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.DELETE

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()

        // The base headers are copied first and the wallet flag is appended after them, so the
        // base entries keep their order.
        headers.addAll(super.getHeaders())
        headers.add("showWalletResponse" to "true")
        return headers
    }

    override fun isXApi(): Boolean = true

    override fun isValidResponse(response: Checkout?): Boolean {
        return response?.wysiwygOrderSummary != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }
}
