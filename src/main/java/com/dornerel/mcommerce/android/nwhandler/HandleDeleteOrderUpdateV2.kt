/*
 * Sends a V2 DELETE to the edits path of the given order. A response is accepted only when it
 * carries an order id, and errors go to the base handling and are then logged under this class's
 * tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.OrderCancellationResponse

/**
 * HandleDeleteOrderUpdateV2
 * V2 API
 */
class HandleDeleteOrderUpdateV2(delegate: Delegate<OrderCancellationResponse>? = null, private val orderId: String) :
    ErumsHandlerBase<OrderCancellationResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getEndPoint(): String {
        return "/orders/$orderId/edits"
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun isValidResponse(response: OrderCancellationResponse?): Boolean {
        // A response whose orderId is null is rejected even if other fields are filled.
        return response?.orderId != null
    }

    override fun returnError(error: BaseNetworkError) {
        // Base error handling runs first, so the delegate is told before the error is logged.
        super.returnError(error)
        logResponseError(TAG,error)
    }

    override fun getResponseType(): Class<OrderCancellationResponse> {

        return OrderCancellationResponse::class.java
    }

    override fun getService(): Int {
        return 2
    }

    companion object{
        private val TAG = HandleDeleteOrderUpdateV2::class.java.simpleName
    }
}
