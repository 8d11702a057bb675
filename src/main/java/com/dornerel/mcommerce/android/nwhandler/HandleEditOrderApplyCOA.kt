/*
 * Applies a redeem amount to an existing order with a V2 POST to that order's coa payments path.
 * The amount is sent as JSON in a CreditRequest whose other two fields are null. A response is
 * valid only when it is non-null and carries both a coaBalance and a wysiwygOrderSummary. Errors
 * reach the base handler first and are then logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.checkout.CreditRequest
import com.dornerel.mcommerce.android.model.order.EditOrder

class HandleEditOrderApplyCOA (
    delegate: Delegate<EditOrder>? = null,
    private val redeemAmount: String?,
    private val storeId: String?,
    private val orderId: String?,
    private val versionNumber: String?
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getEndPoint(): String {
        // A null storeId or orderId is written into the path as the text null.
        var path = "/orders/$storeId/$orderId"
        path += "/payments/coa"
        return path
    }

    override fun getService() = 2

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = Gson().toJson(CreditRequest(null, null, redeemAmount))

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun isValidResponse(response: EditOrder?): Boolean =
        response != null && response.coaBalance != null && response.wysiwygOrderSummary!= null

    override fun getVersion(): Version = Version.V2

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(HandleEditOrderApplyCOA.TAG, error)
    }

    companion object {
        private const val TAG = "HandleEditOrderApplyCOA"
    }
}
