/*
 * Carries the chat conversation found for an order and store: its sid, start time, state and
 * source, each possibly null.
 */
package com.gg.uma.api.model.two_way_chat

data class GetTwilioConversationResponse(
        val conversationSid: String? = null,
        val conversationStartTime: String? = null,
        val orderNumber: String? = null,
        val storeNumber: String? = null,
        val state: String? = null,
        val source: String? = null
)
