/*
 * Applies one promo code to an already placed order by POSTing a JSON body to that order's
 * promotions path, on V2 of service 2. The base class calls these overrides to build and send the
 * request. A response counts as valid only when it carries a wysiwygOrderSummary. On failure, the
 * error goes to the base class first and is then logged under this handler's tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.EditOrderPromotionRequest
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleEditOrderApplyPromoCode(
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>? = null,
    private val storeId: String?,
    private val slotId: String?,
    private val orderId: String?,
    private val promoCode: String?
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        // storeId and orderId are inserted as given, so a null one shows up as the text "null" in
        // the path.
        return "/orders/${storeId}/${orderId}/promotions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // The arguments are positional and must match the constructor's parameter order. The code
        // is wrapped in a one-element list, so a null promoCode becomes a list holding null rather
        // than an empty list.
        return gson.toJson(
            EditOrderPromotionRequest(
                true,
                orderId,
                listOf(promoCode),
                slotId,
                0
            )
        )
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
        // The base class handles the error before the log call runs.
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
        private const val TAG = "HandleEditOrderApplyPromoCode"
    }
}
