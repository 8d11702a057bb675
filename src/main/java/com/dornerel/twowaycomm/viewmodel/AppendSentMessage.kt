package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

/**
 * Appends a locally sent message to the message list.
 */
internal fun TwoWayCommChatViewModel.appendSentMessage(message: TwoWayCommChatMessage) {
    messageList.add(message)
    // Runs after the add, so the new message is already listed.
    arrangeWelcomeMessage(message)
}
