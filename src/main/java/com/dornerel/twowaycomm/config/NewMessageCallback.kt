package com.dornerel.twowaycomm.config

import com.twilio.conversations.Message

/**
 * Receives each Twilio Conversations Message added to the order's conversation.
 */
interface NewMessageCallback {
    fun newMessageReceived(message: Message)
}
