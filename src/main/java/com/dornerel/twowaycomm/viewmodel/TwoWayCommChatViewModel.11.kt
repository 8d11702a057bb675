package com.dornerel.twowaycomm.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.startTimer
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.config.MessageUpdatedCallback
import com.dornerel.twowaycomm.config.NewMessageCallback
import com.dornerel.twowaycomm.config.ParticipantCallback
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.MessageSource
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.DateTimeUtils
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.arrangeWelcomeMessage
import com.dornerel.twowaycomm.utils.getConversation
import com.twilio.conversations.extensions.build
import com.twilio.conversations.extensions.join
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TwoWayCommChatViewModel : BaseObservableViewModel(), InteractiveChatListener {

    fun updateBadFeedbackProgressStatus(status: Boolean) {
        badFeedbackInProgress.value = status
    }

    fun hideDeclineBottomSheet() {
        // postValue lets this be called off the main thread; null clears the sheet.
        showDeclineBottomSheet.postValue(null)
    }

    private fun showWelcomeMessage(populatedValue: String) {
        sendMessage(
            userMessage = populatedValue, customPayload = CustomPayload(
                dateCreated = DateTimeUtils.getTodayAsString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                messageSource = MessageSource.UMA,
                messageType = MessageType.GREETING,
                messageSubType = MessageSubType.EMPTY,
                null
            )
        )
    }

    fun sendMessage(
        userMessage: String? = null,
        customPayload: CustomPayload? = null,
        isManualSend: Boolean = false
    ) {
        startTimer("SendingMessageToTwilio", TimerType.APPDYNAMICS_NAME_ONLY)
        val orderNumber = TwoWayCommRepository.getOrderNumber()
        // Without an order number nothing is sent, though the timer above has already started. The
        // send itself runs on the IO dispatcher.
        orderNumber?.let { orderId ->
            viewModelScope.launch(Dispatchers.IO) {
                sendMessageInBackground(
                    customPayload,
                    userMessage,
                    orderId,
                    this@TwoWayCommChatViewModel,
                    isManualSend
                )
            }
        }
    }

    fun retrySendMessage(failedMessage: TwoWayCommChatMessage) {
        startTimer(
            "SendingMessageToTwilio",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        // Unlike sendMessage, no order number lookup happens here; the failed message is handed
        // over as it stands.
        viewModelScope.launch(Dispatchers.IO) {
            retrySendInBackground(failedMessage, this@TwoWayCommChatViewModel)
        }
    }

    fun arrangeWelcomeMessage(message: TwoWayCommChatMessage?) {
        message?.let {
            // Only a GREETING message, such as the one built in showWelcomeMessage, rearranges
            // messageList; a null message or missing type does nothing.
            message.attributes?.messageType?.let { type ->
                if (type == MessageType.GREETING) {
                    arrangeWelcomeMessage(messageList)
                }
            }
        }
    }

    //Add/Remove a message id in the Retry Send Set
    fun updateRetrySendList(uuid: String, add: Boolean) {
        // A copy is assigned instead of mutating the current set, so the stored value is replaced
        // as a whole. Adding an id already present, or removing one that is absent, leaves the
        // contents unchanged.
        retrySendSet.value = retrySendSet.value.toMutableSet().apply {
            if (add) add(uuid) else remove(uuid)
        }
    }

    suspend fun createConversation(friendlyName: String): String {
        val client = TwoWayCommRepository.getConversationsClient()
        // The given name is used as the conversation's unique name, and the new conversation's sid
        // is returned.
        val conversation = client.conversationBuilder().withUniqueName(friendlyName).build()
        return conversation.sid
    }

    suspend fun joinConversation(conversationSid: String) {
        val client = TwoWayCommRepository.getConversationsClient()
        val conversation = client.getConversation(conversationSid)
        // Only the join is guarded; a failure while fetching the conversation above still reaches
        // the caller.
        try {
            conversation.join()
        } catch (ex: Exception) {
            // A failed join is ignored
        }
    }

    fun sendBreadCrumbs(message: String) {
        logDebug(TWO_WAY_COMM_BREADCRUMBS, message, true)
    }


    //Send typing Indicator to Twilio Service
    fun sendTypingIndicator() {
        viewModelScope.launch {
            // The casts below also sit inside the try, so a listener of the wrong type is
            // swallowed like any other failure.
            try {
                val orderId = TwoWayCommRepository.getModuleConfig()?.moduleData?.orderDetails?.orderId
                val conversation =
                    TwoWayCommRepository.getConversation(
                        orderId,
                        newMessageCallbackListener as NewMessageCallback,
                        messageUpdateCallbackListener as MessageUpdatedCallback,
                        participantListener as ParticipantCallback
                    )

                // A null conversation means no typing event is sent.
                conversation?.typing()

            } catch (e: Exception) {
                // Typing indicator failures are ignored
            }
        }
    }
    //Update the last read message of the conversation in Twilio Service
    fun setLastReadMessageIndex() {
        viewModelScope.launch {
            try {
                val orderId = TwoWayCommRepository.getModuleConfig()?.moduleData?.orderDetails?.orderId
                val conversation =
                    TwoWayCommRepository.getConversation(
                        orderId,
                        newMessageCallbackListener as NewMessageCallback,
                        messageUpdateCallbackListener as MessageUpdatedCallback,
                        participantListener as ParticipantCallback
                    )
                conversation?.let { updateLastReadMessage(it) }
            } catch (e: Exception) {
                // Last read update failures are ignored
            }
        }
    }


}
