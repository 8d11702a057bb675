package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.config.MessageUpdatedCallback
import com.dornerel.twowaycomm.config.NewMessageCallback
import com.dornerel.twowaycomm.config.ParticipantCallback
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import com.dornerel.twowaycomm.utils.getMessageCount
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.util.TwilioException

class TwoWayCommChatViewModel :
    BaseObservableViewModel(),
    InteractiveChatListener {
    private val context: Context
    private var conversationSid: String? = null
    private var firstName: String? = null
    private val twoWayPreferences: TwoWayPreferences
    private val messageUpdateCallbackListener =
        MessageUpdatedCallback {
        }
    private val newMessageCallbackListener =
        NewMessageCallback {
        }
    private val participantListener =
        ParticipantCallback {
        }
    /**
     * Loads the full message history for an order, caches each message, adds any basket loader
     * entry, then publishes the list; on a null conversation it returns without showing anything.
     */
    private suspend fun getInitialMessageFromTwilio(
        orderId: String,
        showError: Boolean,
    ) {
        try {
            val list = mutableListOf<TwoWayCommChatMessage>()
            val conversation =
                TwoWayCommRepository.getConversation(
                    orderId,
                    newMessageCallbackListener,
                    messageUpdateCallbackListener,
                    participantListener,
                ) ?: return
            // The conversation's total message count is used as the fetch size, so the whole
            // history is requested, not a page.
            val limit = conversation.getMessageCount().toLong()
            val lastMessagesTwilio =
                conversation.getLastMessages(
                    limit.toInt(),
                )

            lastMessagesTwilio.forEach { msg ->
                val message = msg.toDataModel()
                list.add(message)
                MessageCacheHelper.addMessageToList(
                    conversationSid,
                    orderId,
                    message,
                    false,
                )
            }

            val basketLoader = checkForBasketLoaderData(list)
            // A basket loader entry, when present, goes at index 0 so it comes before every
            // fetched message.
            basketLoader?.let { list.add(0, it) }

            // Greet the customer when the conversation has no messages yet
            if (limit == 0L) {
                // This checks the fetched count, not the list size, so it still runs when only a
                // basket loader entry was added.
                showWelcomeMessage(context.getString(R.string.customer_greeting_message, firstName))
            }

            // Mark shopping as complete once the conversation has been ended
            if (list.isNotEmpty()) {
                for (message in list) {
                    if (message.attributes?.messageType ==
                        MessageType.END_CONVERSATION
                    ) {
                        twoWayPreferences.setIsShoppingComplete(orderId, true)
                        // One end-of-conversation message is enough to set the flag, so scanning
                        // stops at the first match.
                        break
                    }
                }
            }
            updateMessagesListForTwilio(list, conversation)
        } catch (e: TwilioException) {
            showErrorForChat(showError)
        } catch (e: Exception) {
            showErrorForChat(showError)
        }
    }
}
