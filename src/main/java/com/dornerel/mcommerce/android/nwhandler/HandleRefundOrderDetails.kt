/*
 * Posts the order ID, customer ID and customer email as a JSON RefundOrderDetailsRequest and has
 * the reply parsed into RefundOrderDetailsResponse. The fields are var and are read only when
 * getRequestData runs.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.RefundOrderDetailsRequest
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

internal class HandleRefundOrderDetails(
    suspendedDelegate: Delegate<RefundOrderDetailsResponse>?,
    var customerId: String?,
    var customerEmail: String?,
    var orderId: String?
) : SVSSHandlerBase<RefundOrderDetailsResponse>(suspendedDelegate) {

    override fun getRequestData(): String?
    = Gson().toJson(RefundOrderDetailsRequest(
            orderId = orderId,
            customerguid = customerId,
            customeremail = customerEmail)
    )

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * The path is fixed, so the order ID travels only in the body.
     */
    override fun getEndPoint(): String = "/itemsrefund/orderspage/orderId"

    override fun getResponseType(): Class<RefundOrderDetailsResponse>
            = RefundOrderDetailsResponse::class.java
}
