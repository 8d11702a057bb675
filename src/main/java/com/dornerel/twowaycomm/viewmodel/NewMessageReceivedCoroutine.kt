/*
 * Handles one incoming Twilio message by converting it to the chat model and resolving its order
 * number from its attributes, falling back to the repository's order number. Messages whose author
 * is not this conversation's identity are handed to the view model on the main dispatcher. Swap
 * system messages then raise the swap notification, and all other messages raise the snackbar. An
 * end-conversation message closes the chat, may prompt for feedback, clears that order's cached
 * messages and marks shopping complete.
 */
package com.dornerel.twowaycomm.viewmodel

import android.annotation.SuppressLint
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.getFirstNWords
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.Message

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Purpose of this file is to prepare data for Coroutine , which used when new message received in the chat
 **/
class NewMessageReceivedCoroutine(
    val message: Message,
    private val viewModel: TwoWayCommChatViewModel,
) {

    @SuppressLint("SuspiciousIndentation")
    suspend operator fun invoke() {
        /* Convert the Twilio message to the chat data model */
        val twoWayCommChatMessage: TwoWayCommChatMessage = message.toDataModel()
        val attributes = twoWayCommChatMessage.attributes
        // Creating the local field for use getting from attributes for normal order and CXO order support
        // (CXO -> will not contain order_number)
        var localFieldOrderNumber: String? = null
        localFieldOrderNumber = attributes?.orderNumber ?: TwoWayCommRepository.orderNumber

        /************ ---Server Messages--- *************/
        if (message.author != TwoWayCommRepository.conversationIdentity) {
            // withContext suspends until the block finishes, so the swap and closing steps below
            // run only afterwards, back on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                viewModel.newMessageReceivedBlock(message,localFieldOrderNumber)
            }
        }

        if (viewModel.getSystemMessageType(twoWayCommChatMessage) == MessageSubType.SWAP) {
            viewModel.showSwapNotification.postValue(true)
            // Holds the first three words of the ordered item's description inside the string
            // resource, or an empty string when there is no description.
            viewModel.swapNotificationDescription = attributes?.orderedItem?.orderedItemDescription?.let {
                viewModel.context.getString(
                    R.string.push_notification_is_unavailable,
                    it.getFirstNWords(3)
                )
            } ?: ""
            viewModel.updateSwappedMessage(twoWayCommChatMessage)
        } else {
            viewModel.showSnackbar.postValue(true)
        }

        /************ ---Closing of Chat--- *************/
        if (attributes?.messageType == MessageType.END_CONVERSATION) {
            viewModel.isChatClosed.value = true
            val twoWayCommSettings = TwoWayCommRepository.settings
            // The flag is compared with false, so feedback is not shown when it is null or when
            // settings are missing.
            if (twoWayCommSettings != null && twoWayCommSettings.isFeedbackSubmitted == false) {
                viewModel.showFeedback.value = true
            }

            // The cache is cleared only when an order number exists, but the next line still runs
            // with a null order number.
            localFieldOrderNumber?.let { MessageCacheHelper.removeCacheMessages(it) }
            viewModel.twoWayPreferences.setIsShoppingComplete(localFieldOrderNumber, true)
            val packed =  "ORDER_STATUS_CHANGED: PACKED (${System.currentTimeMillis()})"
            viewModel.sendBreadCrumbs(packed)
        }
    }

}
