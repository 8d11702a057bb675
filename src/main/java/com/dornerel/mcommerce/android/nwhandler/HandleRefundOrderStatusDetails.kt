/*
 * Fetches the refund status for one order with a GET that has no body and parses the reply into
 * RefundOrderStatusResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

internal class HandleRefundOrderStatusDetails(
    suspendedDelegate: Delegate<RefundOrderStatusResponse>?,
    var orderId: String
) : SVSSHandlerBase<RefundOrderStatusResponse>(suspendedDelegate) {

    /**
     * The order ID goes straight into the path: orderId A1 gives /orders/A1/refundstatus.
     */
    override fun getEndPoint(): String
    = "/orders/$orderId/refundstatus"

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<RefundOrderStatusResponse>
            = RefundOrderStatusResponse::class.java
}
