package com.dornerel.twowaycomm.viewmodel

import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.getConversation
import com.dornerel.twowaycomm.utils.getMessageCount
import com.dornerel.twowaycomm.utils.removeDuplicates
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.conversations.extensions.waitForSynchronization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TwoWayCommChatViewModel : BaseObservableViewModel(), InteractiveChatListener {

    // Twilio Object region start
    private var client: ConversationsClient? = null
    private var conversationSid: String? = null
    // Twilio Object region end


    // Shows the cached messages for the order, then caches the newer Twilio messages
    // that the cache is missing.
    private suspend fun getInitialMessageFromCache(orderId: String, showError: Boolean) {
        try {
            // With no cached messages, nothing is shown and Twilio is not queried.
            val storedConversationDate =
                MessageCacheHelper.getCachedMessage(orderId) ?: return

            checkForBasketLoaderData(storedConversationDate)?.let {
                // Index 0 puts the basket loader item ahead of every cached message.
                storedConversationDate.add(0, it)
            }

            updateMessagesListForTwilio(storedConversationDate)

            val client = TwoWayCommRepository.getConversationsClient()

            val conversation : Conversation = client.getConversation(orderId)

            // Missing messages are looked up only when the conversation was not yet fully
            // synchronized. If it already is, nothing is fetched.
            if (conversation.synchronizationStatus != Conversation.SynchronizationStatus.ALL) {
                conversation.waitForSynchronization()

                val totalCount = conversation.getMessageCount()
                if (totalCount > storedConversationDate.size) {
                    // Fetches only the newest messages the cache lacks. With 12 messages on Twilio
                    // and 9 cached, the last 3 are fetched. The list size includes any basket
                    // loader item added above.
                    val remainingMessage = totalCount - storedConversationDate.size

                    val lastMessages = conversation.getLastMessages(remainingMessage.toInt())
                        ?: return

                    for (message in lastMessages) {
                        message.toDataModel()?.let {
                            MessageCacheHelper.addMessageToList(conversationSid, orderId, it, false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure from the cache or Twilio only hides the progress view.
            hideProgressView()
        }
    }

    private suspend fun updateMessagesListForTwilio(list: MutableList<TwoWayCommChatMessage>?) {
        if (list != null) {
            // The message list is changed on the main thread. The server call below runs
            // afterwards on the caller's context.
            withContext(Dispatchers.Main) {

                getDateString()
                messageList.addAll(list.removeDuplicates())
                list.filter { it.attributes?.messageSubType == MessageSubType.SWAP }.forEach {
                    updateSwappedMessage(it)
                }
                hideProgressView()
            }
            sendChatInitiatedItemToServer()
        }
    }
}
