/*
 * Opens a chat conversation for one order by posting a JSON body with the order number, store
 * number and customer UUID to the create conversation endpoint. The reply is mapped to
 * GetTwilioConversationResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationRequest
import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods

class HandleGetTwilioConversation(
    delegate: Delegate<GetTwilioConversationResponse>?,
    val orderNumber: String?,
    val storeNumber: String?,
    val customerUUID: String?
) :
    OSCCHandlerBase<GetTwilioConversationResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * Null fields are passed to the request model as they are; by default, Gson leaves null fields
     * out of the JSON it produces.
     */
    override fun getRequestData(): String {
        val request= GetTwilioConversationRequest(
            orderNumber = orderNumber, customerUUID = customerUUID, storeNumber = storeNumber)
        return Gson().toJson(request)
    }
    override fun getEndPoint(): String {
        return "/v1/createConversation"
    }

    override fun getResponseType(): Class<GetTwilioConversationResponse> {
        return GetTwilioConversationResponse::class.java
    }

    /**
     * Turns on the base class's domain protection for this request.
     */
    override fun enableDomainProtection(): Boolean {
       return true
    }

}
