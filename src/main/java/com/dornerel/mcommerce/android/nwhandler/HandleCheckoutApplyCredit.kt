/*
 * Posts a credit for a cart, built from cartId and appliedCoa and serialized by Gson, to the
 * apply-credit checkout endpoint. The request is marked isXApi and carries an extra
 * showWalletResponse header. The response is valid only if it has both the order summary and the
 * COA balance. Failures go through the base handler first and are then logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.CreditRequest

class HandleCheckoutApplyCredit(
    delegate: Delegate<Checkout>? = null,
    private val cartId: String?,
    private val appliedCoa: String?
) : ErumsHandlerBase<Checkout>(delegate) {

    companion object {
        private const val TAG = "HandleCheckoutApplyCredit"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val header: MutableList<Pair<String, String>> = mutableListOf()
        header.addAll(super.getHeaders())
        header.add(Pair("showWalletResponse", "true"))
        return header
    }

    override fun getRequestData(): String {
        // Either id may be null, and Gson leaves null fields out of the JSON by default.
        return Gson().toJson(CreditRequest(cartId, appliedCoa))
    }

    override fun getResponseType(): Class<Checkout>? {
        return Checkout::class.java
    }

    override fun getEndPoint(): String {
        return "/checkout/applyCoa"
    }

    override fun getService(): Int {
        return 1
    }

    override fun isValidResponse(response: Checkout?): Boolean {
        return !(response?.wysiwygOrderSummary == null
                || response.coaBalance == null)
    }

    override fun returnError(error: BaseNetworkError) {
        // The base error handling runs first, and only then is the error logged with TAG.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun isXApi(): Boolean {
        return true
    }
}
