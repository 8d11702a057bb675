/*
 * Posts a JSON refund order history request for one customer to the item refund endpoint and
 * decodes the reply as RefundOrderHistoryResponse. The request body is built from customerId at
 * the moment getRequestData runs. isValidResponse then decides whether a decoded reply counts as
 * usable.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.RefundOrderHistoryRequest
import com.dornerel.mcommerce.android.model.RefundOrderHistoryResponse

/*
 * This class used to get refund order history.
 * */

class HandleGetRefundOrderHistory(
    suspendedDelegate: Delegate<RefundOrderHistoryResponse>?,
    var customerId: String?
) : SVSSHandlerBase<RefundOrderHistoryResponse>(suspendedDelegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        headers.add("cardtype" to "PayPal")
        return headers
    }

    /**
     * Serializes the request with Gson using the current customerId, which is a mutable and
     * nullable property.
     */
    override fun getRequestData()= Gson().toJson(
        RefundOrderHistoryRequest(customerId, true))

    override fun getEndPoint(): String {
        return "/itemsrefund/orderhistory"
    }

    override fun getResponseType() = RefundOrderHistoryResponse::class.java

    /**
     * Rejects a null response, and also a response whose totalOrders is null.
     */
    override fun isValidResponse(response: RefundOrderHistoryResponse?): Boolean {
        return response?.totalOrders != null
    }
}
