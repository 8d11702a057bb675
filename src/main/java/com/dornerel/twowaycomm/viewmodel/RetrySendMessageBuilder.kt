package com.dornerel.twowaycomm.viewmodel

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.conversations.extensions.send

import org.json.JSONObject

/**
 * This is common class to initiate the failed send again from the current conversation class
 * It rebuilds the failed message with its attributes and body and sends it on the Twilio conversation
 */
class RetrySendMessageBuilder(val conversation: Conversation, val failedMessage: TwoWayCommChatMessage) {
    @SuppressLint("SuspiciousIndentation")
    suspend operator fun invoke():Message {
        // A fresh message is prepared on the conversation instead of reusing the failed one.
        val unStructMessage = conversation.prepareMessage()
        val messageBuilder = MessageBuilder(unStructMessage)
            messageBuilder.setAttributes(
                Attributes(
                    JSONObject(
                        failedMessage.attributes.let{
                            // Gson turns the stored attributes into a JSON string, which is then
                            // parsed into a JSONObject for Twilio Attributes.
                            Gson().toJson(
                                it
                            )
                        }
                    )
                )
            )
            messageBuilder.setBody(failedMessage.body)
           val preparedMessage = messageBuilder.build()
        // This suspends until the send finishes and returns the Message that was sent.
        return preparedMessage.send()
    }
}
