package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.removeDuplicates

/**
 * Shows the messages fetched for the app-compact chat: the date line is set, the messages are
 * listed once each, and swapped items replace the ones they stand for. Runs on the main thread.
 */
internal fun ChatListUpdate(viewModel: TwoWayCommChatViewModel, messages: List<Any?>) {
    viewModel.getDateString()
    val chatMessages = messages.filterIsInstance<TwoWayCommChatMessage>().toMutableList().removeDuplicates()
    viewModel.messageList.addAll(chatMessages)
    chatMessages.filter { it.attributes?.messageSubType == MessageSubType.SWAP }.forEach {
        viewModel.updateSwappedMessage(it)
    }
}
