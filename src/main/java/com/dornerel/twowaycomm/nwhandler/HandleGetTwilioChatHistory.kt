/*
 * Supplies the endpoint, HTTP method and response class that OSCCHandlerBase uses, with the given
 * network config and delegate, to fetch one order's conversation history as a ChatHistoryResponse.
 */
package com.dornerel.twowaycomm.nwhandler

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.twowaycomm.base.OSCCHandlerBase
import com.dornerel.twowaycomm.model.ChatHistoryResponse

class HandleGetTwilioChatHistory(
    delegate: BaseDelegate<ChatHistoryResponse>?,
    private val orderNumber: String?,
    private val networkConfig: NetworkConfig<Parcelable>
) : OSCCHandlerBase<ChatHistoryResponse>(networkConfig, delegate) {
    /**
     * orderNumber goes into the query through a string template, so a null value becomes the text
     * "null".
     */
    override fun getEndPoint() = "/v1/fetchConversationHistory?orderNumber=$orderNumber"

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET
    override fun getResponseType(): Class<ChatHistoryResponse> {
        return ChatHistoryResponse::class.java
    }

}
