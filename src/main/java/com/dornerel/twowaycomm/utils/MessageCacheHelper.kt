/*
 * Holds process-wide chat state in a singleton: one conversations client, one token and a map from
 * order id to a CachedMessage entry. Each entry carries a conversation id, a message list and a
 * created-via-new-message flag. Callers create or extend entries with the add methods, query them
 * by order id, and patch single messages in place, matching them by sid. clearAllCachedMessages
 * resets all three pieces of state together.
 */
package com.dornerel.twowaycomm.utils

import com.dornerel.twowaycomm.model.CachedMessage
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.twilio.conversations.ConversationsClient

/**
 * A temporary cache for active Conversation Id, list of messages for a specified order id
 */
internal object MessageCacheHelper {
    private var conversationsClient: ConversationsClient? = null
    private var twilioToken: String? = null
    private val cachedMessageList = hashMapOf<String, CachedMessage>()

    fun getActiveConversationsClient(): ConversationsClient? {
        // The stored client is kept, but it is handed out only while its state is CONNECTED; in
        // any other state callers get null.
        return if (conversationsClient?.connectionState == ConversationsClient.ConnectionState.CONNECTED) {
            conversationsClient
        } else {
            null
        }
    }

    fun getTwilioToken(): String? = twilioToken

    fun setConversationsClient(client: ConversationsClient?) {
        conversationsClient = client
    }

    fun setTwilioToken(token: String?) {
        twilioToken = token
    }

    fun isChatWithOrderIdAvailable(orderId: String): Boolean {
        // True for any existing entry, even one whose message list is empty.
        return cachedMessageList[orderId] != null
    }

    fun isCachedMessageAvailable(orderId: String): Boolean {
        val firstMessage = cachedMessageList[orderId]?.messageList
        return !firstMessage.isNullOrEmpty()
    }

    fun isCachedMessageCreatedByNewMessage(orderId: String): Boolean {
        return when (val chatMessage = cachedMessageList[orderId]) {
            null -> false
            else -> chatMessage.isCreatedViaNewMessage
        }
    }

    fun isWelcomeMessageAvailable(orderId: String): Boolean {
        // Looks only at the first message, so a greeting at any other position gives false.
        val firstMessageType = cachedMessageList[orderId]?.messageList?.firstOrNull()?.attributes?.messageType
        return firstMessageType == MessageType.GREETING
    }

    fun isEndMessageAvailable(orderId: String): Boolean {
        val firstMessageType = cachedMessageList[orderId]?.messageList?.firstOrNull()?.attributes?.messageType
        return firstMessageType == MessageType.END_CONVERSATION
    }

    fun getCachedMessage(orderId: String): MutableList<TwoWayCommChatMessage>? {
        return cachedMessageList[orderId]?.messageList
    }

    fun addMessageToList(
        conversationId: String? = null,
        orderId: String,
        message: TwoWayCommChatMessage,
        isNewMessage: Boolean = false
    ) {
        // For an existing entry, conversationId and isNewMessage are ignored, and a message whose
        // sid is already in the list is dropped. A message with a null sid never matches, so it is
        // always appended.
        if (isChatWithOrderIdAvailable(orderId)) {
            val messagesList = cachedMessageList[orderId]?.messageList
            if (messagesList?.any { item ->
                    item.sid?.let { it == message.sid } == true
                } == true) {
                return
            }
            cachedMessageList[orderId]?.messageList?.add(message)
        } else {
            cachedMessageList[orderId] = CachedMessage(conversationId, mutableListOf(message), isNewMessage)
        }
    }

    fun addMessagesToList(conversationId: String, orderId: String, messages: MutableList<TwoWayCommChatMessage>) {
        if (isChatWithOrderIdAvailable(orderId)) {
            // Unlike addMessageToList, this does no sid check, so repeated messages can pile up.
            cachedMessageList[orderId]?.messageList?.addAll(messages)
        } else {
            cachedMessageList[orderId] = CachedMessage(conversationId, messages)
        }
    }

    fun removeCacheMessages(orderId: String) {
        this.cachedMessageList.remove(orderId)
    }

    fun clearAllCachedMessages() {
        this.cachedMessageList.clear()
        conversationsClient = null
        twilioToken = null
    }

    fun updateCachedMessage(orderId: String, message: TwoWayCommChatMessage) {
        // Replaces the first message with the same non-null sid; when none matches, or there is no
        // entry for the order, nothing changes.
        if (isChatWithOrderIdAvailable(orderId)) cachedMessageList[orderId]?.messageList?.let { messageList ->
            messageList.replaceItem(
                { item -> item.sid != null && item.sid == message.sid },
                message
            )
        }
    }

    private fun <T> MutableList<T>.replaceItem(predicate: (T) -> Boolean, newItem: T) {
        val index = indexOfFirst { predicate(it) }
        if (index != -1) {
            this[index] = newItem
        }
    }

    fun updateCachedSubApprovalStatus(messageSid: String?, orderId: String, substitutionStatus: SubstitutionStatus) {
        val messages = cachedMessageList[orderId]?.messageList
        messages?.let { item ->
            val index = item.indexOfFirst { it.sid == messageSid && messageSid != null }
            if (index >= 0) {
                val message = item[index]
                // Builds a copy of the attributes in which every substituted item gets the given
                // status. It writes the copy back onto the same message object, so a message
                // without attributes is left as it is.
                val updatedMessage = message.attributes?.copy(
                    orderedItem = message.attributes?.orderedItem?.copy(
                        substitutedItems = message.attributes?.orderedItem?.substitutedItems?.map {
                            it.copy(
                                subApprovalStatus = substitutionStatus.value
                            )
                        }
                    )
                )
                updatedMessage?.let {
                    item[index].attributes = updatedMessage
                }
            }
        }
    }

    fun updateSwappedItemStatus(messageSid: String?, orderId: String) {
        val messageList = cachedMessageList[orderId]?.messageList
        messageList?.let { item ->
            val index = item.indexOfFirst { it.sid == messageSid && messageSid != null }
            if (index >= 0) {
                val message = item[index]
                val orderedItem = item[index].attributes?.orderedItem
                val status =
                    item[index].attributes?.let { if (it.messageSubType == MessageSubType.OOS) SubstitutionStatus.REMOVED.value else null }
                val updatedMessage = message.attributes?.copy(
                    orderedItem = orderedItem?.copy(
                        substitutedItems = orderedItem.substitutedItems?.map {
                            // Every substituted item is marked REJECTED, whatever its earlier
                            // status.
                            it.copy(
                                subApprovalStatus = SubstitutionStatus.REJECTED.value
                            )
                        },
                        oosApprovalStatus = status
                    )
                )
                updatedMessage?.let {
                    item[index].attributes = updatedMessage
                }
            }
        }
    }
}
