/*
 * Sends a v2 PATCH that updates an order's contact details: the text-notification choice, the
 * phone number and the delivery notes. The response is parsed into the same type as the request
 * body. The body is marked as personal data for the base class, and errors are logged after the
 * base handles them.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.order.UpdateCustomerInfoRequest

class HandleOrderUpdateCustomerInfoV2
constructor(
    delegate: Delegate<UpdateCustomerInfoRequest>? = null,
    private val enableNotifications: Boolean?,
    private val phoneNumber: String?,
    private val instructions: String?,
    private val storeId: String?,
    private val orderId: String?
) : ErumsHandlerBase<UpdateCustomerInfoRequest>(delegate) {

    // A null storeId or orderId appears as the text "null" in the path.
    override fun getEndPoint(): String = "/orders/$storeId/$orderId/customer"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.PATCH

    // Flags the body as personal data for the base class, since it holds a phone number.
    override fun isPIRequestData(): Boolean {
        return true
    }

    // Empty instructions (ContactInfoViewModel passes "") are left out, so saved notes are kept.
    override fun getRequestData(): String =
        Gson().toJson(UpdateCustomerInfoRequest(textOption = enableNotifications,
                phoneNumber = phoneNumber, deliveryNotes = instructions?.takeIf { it.isNotEmpty() }))

    override fun getVersion(): Version = Version.V2

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<UpdateCustomerInfoRequest> =
        UpdateCustomerInfoRequest::class.java

    override fun getService(): Int {
        return 2
    }

    companion object {
        private val TAG = HandleOrderUpdateCustomerInfoV2::class.java.simpleName
    }
}
