/*
 * Submits a refund for missing items with a POST whose JSON body carries the order ID, store
 * number, guid and item list, and parses the reply into RefundOrderSubmittedResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrderSubmissionRequest
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

internal class HandleRefundSubmission(
    suspendedDelegate: Delegate<RefundOrderSubmittedResponse>?,
    val orderId: String,
    val storeNumber: String?,
    val guid: String?,
    val items: List<MissingItem>
): SVSSHandlerBase<RefundOrderSubmittedResponse>(suspendedDelegate) {

    /**
     * Arguments are passed by position in the order orderId, storeNumber, guid, items, and a null
     * storeNumber or guid is handed to the request as null.
     */
    override fun getRequestData(): String
            = Gson().toJson(RefundOrderSubmissionRequest(orderId,storeNumber,guid,items))

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getEndPoint(): String
    = "/itemsrefund/refund"

    override fun getResponseType(): Class<RefundOrderSubmittedResponse>
            = RefundOrderSubmittedResponse::class.java

}
