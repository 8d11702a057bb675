package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.MessageCacheHelper

/**
 * This class is used to replace the failed message with new message object instead updating the previous send failed message
 * The failed message is replaced in the list at its position and the new message is added to the message cache
 */
class RetrySendReplaceMessageCoroutine(
    val viewModel: TwoWayCommChatViewModel,
    val retryMessage: TwoWayCommChatMessage,
    val failedMessage: TwoWayCommChatMessage
) {
    suspend operator fun invoke() {
       // Find the failed entry by uuid. If it has already left the list (-1), nothing is replaced
       // or cached.
       val position = viewModel.messageList.indexOfFirst { it.uuid == failedMessage.uuid }
        if (position >= 0) {
            viewModel.messageList[position] = retryMessage
            viewModel.arrangeWelcomeMessage(retryMessage)
            // The retry message is cached only while an order number is set.
            TwoWayCommRepository.orderNumber?.let {
                MessageCacheHelper.addMessageToList(
                    viewModel.conversationSid,
                    it,retryMessage,
                    false
                )
            }
        }
    }
}
