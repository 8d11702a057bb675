package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts an updated Twilio message in place of the listed one with the same sid, keeping its uuid,
 * and in the order's message cache.
 */
suspend fun messageUpdatedCoroutine(message: Message, viewModel: TwoWayCommChatViewModel) {
    val updatedMessage: TwoWayCommChatMessage = message.toDataModel()
    // A message that is not listed (or has no sid) is left out; the list only shows what it holds.
    withContext(Dispatchers.Main) {
        val index = viewModel.messageList.indexOfFirst { it.sid != null && it.sid == updatedMessage.sid }
        if (index >= 0) {
            viewModel.messageList[index] = updatedMessage.copy(uuid = viewModel.messageList[index].uuid)
        }
    }
    val orderNumber = updatedMessage.attributes?.orderNumber ?: TwoWayCommRepository.orderNumber
    orderNumber?.let { MessageCacheHelper.updateCachedMessage(it, updatedMessage) }
}
