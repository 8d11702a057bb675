/*
 * Declares a listener that receives a Twilio Conversations message after it has been updated.
 */
package com.dornerel.twowaycomm.config

import com.twilio.conversations.Message

interface MessageUpdatedCallback {
    fun messageUpdated(message: Message)
}
