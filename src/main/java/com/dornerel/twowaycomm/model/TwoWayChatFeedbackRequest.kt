/*
 * Request body for chat feedback on an order: Gson serializes the order number, rating and
 * optional review text, with conversation type and reason defaulting to fixed constants.
 */
package com.dornerel.twowaycomm.model

import com.google.gson.annotations.SerializedName

private const val CONVERSATION_TYPE = "CHAT"
private const val CONVERSATION_REASON = "ITEM_SUBSTITUTION"

data class TwoWayChatFeedbackRequest(
    @SerializedName("orderNumber") val orderNumber: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("reviewText") val reviewText: String? = null,
    @SerializedName("conversationType") val conversationType: String = CONVERSATION_TYPE,
    @SerializedName("conversationReason") val conversationReason: String = CONVERSATION_REASON,
)
