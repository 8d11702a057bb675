// Stand-in for ConversationsClientListener of the Twilio Conversations SDK
// (com.twilio:conversations-android), which no registry serves: the client events the chat code
// listens to. The in-memory client has no connection or push channel, so it raises none of them.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation)

    fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason)

    fun onConversationDeleted(conversation: Conversation)

    fun onConversationSynchronizationChange(conversation: Conversation)

    fun onError(errorInfo: ErrorInfo)

    fun onUserUpdated(user: User, reason: User.UpdateReason)

    fun onUserSubscribed(user: User)

    fun onUserUnsubscribed(user: User)

    fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus)

    fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long)

    fun onAddedToConversationNotification(conversationSid: String)

    fun onRemovedFromConversationNotification(conversationSid: String)

    fun onNotificationSubscribed()

    fun onNotificationFailed(errorInfo: ErrorInfo)

    fun onConnectionStateChange(state: ConversationsClient.ConnectionState)

    fun onTokenExpired()

    fun onTokenAboutToExpire()
}
