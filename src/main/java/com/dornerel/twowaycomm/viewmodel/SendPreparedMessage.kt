/*
 * Sets attributes and body on a builder for conversation.prepareMessage(), then suspends on send()
 * and returns its result.
 */
package com.dornerel.twowaycomm.viewmodel

import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.conversations.extensions.send

 suspend fun sendPreparedMessage(
    conversation: Conversation,
    attributes: Attributes,
    userMessage: String,
) = MessageBuilder(conversation.prepareMessage())
    .apply {
        // The "this." prefix separates the builder property from the parameter of the same name.
        this.attributes = attributes
        body = userMessage
    }.build().send()
