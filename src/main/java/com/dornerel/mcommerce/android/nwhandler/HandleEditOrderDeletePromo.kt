/*
 * Removes one promo code from an already placed order by sending DELETE to a path that ends with
 * that code, on V2 of service 2. No request body is supplied here. Success requires the returned
 * EditOrder to include a wysiwygOrderSummary. Errors go through the base class first and are then
 * logged under this handler's tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleEditOrderDeletePromo(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>? = null,
    private val storeId: String?,
    private val orderId: String?,
    private val promoCode: String?
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        // The promo code is placed in the path as given; a null storeId, orderId or promoCode
        // renders as "null".
        return "/orders/${storeId}/${orderId}/promotions/${promoCode}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.DELETE
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun isXApi(): Boolean {
        return false
    }

    override fun isValidResponse(response: EditOrder?): Boolean {
        return response?.wysiwygOrderSummary != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getService(): Int {
        return 2
    }

    override fun getResponseType(): Class<EditOrder> {
        return EditOrder::class.java
    }

    companion object {
        private const val TAG = "HandleEditOrderDeletePromo"
    }
}
