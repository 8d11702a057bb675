/*
 * Replaces the list entry with the matching uuid with the sent message, caches it under the order
 * number when one is given, and tracks manual sends.
 */
package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.trackStateForSendMessage

fun TwoWayCommChatViewModel.updateSentMessage(
    newSentMessage: TwoWayCommChatMessage,
    currentOrderNumber: String?,
    isManualSend: Boolean,
    currentUserMessage: String,
    uuid: String) {
    val index = messageList.indexOfFirst { chatMessage -> chatMessage.uuid == uuid }
    // When no entry has that uuid, the list and cache stay unchanged, but the manual-send tracking
    // below still runs.
    if (index >= 0) {
        messageList[index] = newSentMessage
        arrangeWelcomeMessage(newSentMessage)
        currentOrderNumber?.let {
            MessageCacheHelper.addMessageToList(
                conversationSid,
                it, message = newSentMessage, false
            )
        }
    }

    if (isManualSend) {
        trackStateForSendMessage(
            currentUserMessage,
            orderNumber = currentOrderNumber
        )
    }
}
