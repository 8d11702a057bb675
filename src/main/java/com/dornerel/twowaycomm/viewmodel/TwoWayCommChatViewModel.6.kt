package com.dornerel.twowaycomm.viewmodel

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.dornerel.twowaycomm.utils.basketLoaderData
import com.dornerel.twowaycomm.utils.removeDuplicates
import com.twilio.conversations.Conversation
import com.twilio.conversations.extensions.setLastReadMessageIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TwoWayCommChatViewModel :
    BaseObservableViewModel(),
    InteractiveChatListener {
    private lateinit var isInitialDelayHandled: MutableState<Boolean>
    private lateinit var isChatInitiatedForFirstTime: MutableState<Boolean>
    private var conversationSid: String? = null
    private var userUUID: String? = null
    private var snackbarConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null
    private var chatInitiatedItem: SelectedItem? = null
    private var isTwoWayChatInteractiveEnabled: Boolean = false

    /**
     * Null messages leave everything untouched. UI state changes run on the main thread, while SUB
     * updates, the read marker and the initiated-item send run afterwards in the caller's context.
     */
    private suspend fun updateMessagesListForTwilio(
        messages: List<TwoWayCommChatMessage>?,
        conversationClient: Conversation?,
    ) {
        messages?.let { chatMsg ->

            withContext(Dispatchers.Main) {
                getDateString()
                // This must not run before both lateinit states are assigned, or reading them
                // throws UninitializedPropertyAccessException.
                if (isTwoWayChatInteractiveEnabled) {
                    getSnackbarConfig().let { snackbar ->
                        if (snackbar?.moduleData?.isChatInitiatedForFirstTime == true) {
                            isChatInitiatedForFirstTime.value = true
                        } else {
                            isInitialDelayHandled.value = true
                        }
                    }
                }

                // Duplicates are removed before appending, so repeated deliveries do not add the
                // same message twice.
                val updatedMessages = chatMsg.removeDuplicates()
                hideProgressView()
                getMessageList().addAll(updatedMessages)
                updatedMessages.filter { it.attributes?.messageSubType == MessageSubType.SWAP }
                    .forEach { swapMessage ->
                        updateSwappedMessage(swapMessage)
                    }
            }
            // This filters the original list, not the de-duplicated one.
            chatMsg.filter { it.attributes?.messageSubType == MessageSubType.SUB }.forEach {
                val orderedItemId = it.attributes?.orderedItem?.orderedItemId
                updateSubOOSItem(orderedItemId)
            }
            // This runs only after the main-thread block has finished.
            conversationClient?.updateLastReadMessage()
            sendChatInitiatedItemToServer()
        }

    }

    /**
     * Returns the basket loader only in interactive mode, for a non-null list that holds no
     * LOADER_IMAGE message (an empty list included). Otherwise it returns null.
     */
    private fun checkForBasketLoaderData(chatMsg: List<TwoWayCommChatMessage>?): TwoWayCommChatMessage? {
        if (isTwoWayChatInteractiveEnabled && chatMsg != null) {
            if (chatMsg.isEmpty()) {
                return basketLoaderData
            } else {
                chatMsg.forEach {
                    if (it.attributes?.messageType == MessageType.LOADER_IMAGE) {
                        return null
                    }
                }
                return basketLoaderData
            }
        }
        return null
    }

    suspend fun createClient(
        initiatedItem: SelectedItem? = null,
        moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null,
        showError: Boolean,
    ) {
        this.chatInitiatedItem = initiatedItem
        this.snackbarConfig = moduleConfig
        userUUID = moduleConfig?.moduleData?.userUUID
        conversationSid = moduleConfig?.moduleData?.conversationSid
        TwoWayCommRepository.setUserName(moduleConfig?.moduleData?.userUUID)
        val settings = TwoWayCommRepository.getSettings()
        // Either the repository settings or the module data can enable the post-beta path.
        // Otherwise the app-compact client is created.
        if (settings?.isTwoWayCommunicationPostBetaEnabled == true || moduleConfig?.moduleData?.isTwoWayCommunicationPostBeta2Enabled == true) {
            try {
                // Create the client
                createClientForConversation(
                    moduleConfig?.moduleData?.twilioToken,
                    showError
                )
                // Load the initial messages for the order from Twilio or from the cache
                val orderId = moduleConfig?.moduleData?.orderDetails?.orderId
                // A missing order id creates no message list and shows the chat error instead.
                orderId?.let { orderIdString ->
                    clearSavedData()
                    // Messages come from Twilio when there is no chat or no cache for the order,
                    // or when the cache came from a new message without a welcome message. Only
                    // otherwise is the cache used.
                    when {
                        !MessageCacheHelper.isChatWithOrderIdAvailable(orderIdString) -> {
                            getInitialMessageFromTwilio(
                                orderIdString,
                                showError,
                            )
                        }

                        !MessageCacheHelper.isCachedMessageAvailable(orderIdString) -> {
                            getInitialMessageFromTwilio(
                                orderIdString,
                                showError,
                            )
                        }

                        MessageCacheHelper.isCachedMessageCreatedByNewMessage(orderIdString) && !MessageCacheHelper.isWelcomeMessageAvailable(
                            orderIdString
                        ) -> {
                            // The stale cache is dropped before refetching, so the next load
                            // cannot fall back to it.
                            MessageCacheHelper.removeCacheMessages(orderIdString)
                            getInitialMessageFromTwilio(orderIdString, showError)
                        }

                        else -> {
                            getInitialMessageFromCache(
                                orderIdString,
                                showError
                            )
                            // Cached messages need no initial wait, so the delay is marked as
                            // handled here.
                            isInitialDelayHandled.value = true
                        }
                    }
                } ?: showErrorForChat(showError)

            } catch (e: Exception) {
                showErrorForChat(showError)
            }
        } else {
            logDebug(
                "two_way_client_creation",
                "client created from createClient final else",
                true,
            )
            createClientAppCompact(moduleConfig, showError)
        }
    }

    private suspend fun Conversation.updateLastReadMessage() {
        // Get the last message index from the conversation
        try {
            // An empty conversation has no last index, so nothing is marked read.
            val lastMessageIndex =
                this@updateLastReadMessage.lastMessageIndex ?: return
            this@updateLastReadMessage.setLastReadMessageIndex(
                lastMessageIndex,
            )
        } catch (e: Exception) {
            // Failing to mark the messages as read is ignored
        }
    }
}
