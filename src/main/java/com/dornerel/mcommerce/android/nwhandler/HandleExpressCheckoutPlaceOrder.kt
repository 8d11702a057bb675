/*
 * Places an order from a cart in one step by POSTing to /checkout/express/placeorder on V1 of
 * service 1, through the X-API route. The cartId and storeId are sent both in the JSON body and as
 * query parameters. The headers add client identifiers and, when the user session has a token, its
 * raw value. The body is also flagged through isPIRequestData for the base class. A response
 * counts as valid only when it holds an order id. Failures go to the base class first and are then
 * logged with their code and message.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.order.ExpressCheckoutPlaceOrderRequest
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.Pair

class HandleExpressCheckoutPlaceOrder(
    delegate: NWHandlerBaseNetworkModule.Delegate<PlaceOrderResponse>? = null, private val cartId: String,
    private val storeId: String
) : ErumsHandlerBase<PlaceOrderResponse>(delegate) {
    override fun getService(): Int {
        return 1
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        return "/checkout/express/placeorder"
    }

    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(ExpressCheckoutPlaceOrderRequest(cartId, storeId))
    }

    override fun isValidResponse(response: PlaceOrderResponse?): Boolean {
        // Both order and its orderId must be non-null; a response missing either counts as
        // invalid.
        return response?.order?.orderId != null
    }

    override fun isPIRequestData(): Boolean {
        return true
    }


    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        // The error code and message are read from the BaseNetworkError through base-class helpers
        // and logged together with the tag.
        LogAdapter.error(
            TAG, "Error Code: " + getAPIErrorCode(error)
                    + ", Error Message: " + getAPIErrorMessage(error) + ", Handler: " + TAG, true
        )
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // The base headers are copied into a mutable list so that the defaults are kept and these
        // entries are appended after them.
        val headers = super.getHeaders().toMutableList()
        headers.add(Pair("x-swy-client-id", "mobile-android-portal"))
        headers.add(Pair("clientId", "CC"))

        // The token is read when the headers are built. If the session has no token, the request
        // is sent without X-access-token rather than failing here.
        val token = UserSession.token
        if (token != null) {
            headers.add(Pair("X-access-token", token.rawValue.toString()))
        }
        return headers
    }

    override fun isXApi(): Boolean {
        return true
    }

    override fun getVersion(): Version {
        return Version.V1
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters = super.getQueryParameters().toMutableList()
        // These are appended after the base parameters and repeat the ids already in the request
        // body.
        queryParameters.add(Pair("storeId", storeId))
        queryParameters.add(Pair("cartId",cartId))
        return queryParameters
    }

    override fun getResponseType(): Class<PlaceOrderResponse>? {
        return PlaceOrderResponse::class.java
    }

    companion object {
        private const val TAG = "HandleExpressCheckoutPlaceOrder"
    }
}
