/*
 * Gson model of a chat-history reply that holds a conversation SID, an order number and its
 * messages, any of which may be null.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

data class ChatHistoryResponse(

    @SerializedName("conversationSid")
    val conversationSid: String? = null,

    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("messages")
    val messages: List<ChatMessage>? = null
)
