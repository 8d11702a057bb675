/*
 * Sends a POST to /order/cancel/{orderId} whose body holds the order id and fixed customer-cancel
 * reason fields. Headers are the base headers with the subscription key swapped for the cancel
 * key. A response is accepted only when its status equals SUCCESS, and an optional delay is passed
 * through to the base class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.erumsstore.OrderCancelRequest
import com.dornerel.mcommerce.android.model.order.NewOrderCancellationResponse
import com.dornerel.mcommerce.android.util.Settings

/**
 * Handler to cancel order
 */
class HandleOSCOCancelOrder(
    delegate: Delegate<NewOrderCancellationResponse>?,
    val orderId: String,
    private val delayInMillis: Long? = null
) : OSCOHandlerBase<NewOrderCancellationResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The comparison ignores case, so "success" passes, while "FAILED" or a null response fails.
     */
    override fun isValidResponse(response: NewOrderCancellationResponse?): Boolean =
        response != null && response.status.equals(STATUS_SUCCESS, true)

    override fun getRequestData(): String = Gson().toJson(
        OrderCancelRequest(
            orderId = orderId,
            serviceAgent = "UMA",
            orderStatusReason = "CUSTOMER_CANCEL",
            cancelReason = "CUSTOMER",
            requestedBy = "CUSTOMER",
            orderSource = "Android App"
        )
    )

    // Replaces the default subscription key with the cancel API's key
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // Assigning by index keeps the list size the same, so the loop can go on. Every entry with
        // that key is replaced, and if none matches, nothing is added.
        headers.forEachIndexed { index, (key, _) ->
            if (key == "Ocp-Apim-Subscription-Key") {
                headers[index] = key to Settings.getServerEnv().oscoEnv.cancelApiSubscriptionKey
            }
        }
        return headers
    }

    override fun getEndPoint(): String = "/order/cancel/$orderId"

    /**
     * Returns null when no delay was given at construction.
     */
    override fun getDelayInMillis(): Long? = delayInMillis

    override fun getResponseType(): Class<NewOrderCancellationResponse> =
        NewOrderCancellationResponse::class.java

    override fun getService(): Int = 2

    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
    }
}
