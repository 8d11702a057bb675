package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.removeDuplicates

/**
 * Shows the chat history fetched from the server in place of the listed messages, with its date
 * line. Runs on the main thread.
 */
internal fun showChatHistoryUpdate(history: MutableList<TwoWayCommChatMessage>, viewModel: TwoWayCommChatViewModel) {
    viewModel.clearSavedData()
    val messages = history.removeDuplicates()
    viewModel.messageList.addAll(messages)
    viewModel.getDateString()
    messages.filter { it.attributes?.messageSubType == MessageSubType.SWAP }.forEach {
        viewModel.updateSwappedMessage(it)
    }
}
