/*
 * Bridges Twilio Conversations client callbacks to the chat view model. Each token callback asks
 * its own view model to fetch a new token from the server, passing its own showError flag. Expiry
 * and near-expiry can therefore be routed with different flags, even when both models are the same
 * instance. Every other callback is an empty override that ConversationsClientListener requires.
 */
package com.dornerel.twowaycomm.viewmodel

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo

/**
 * Client listener of the app-compact chat: an expired token, or one about to expire, is fetched
 * again from the server, with the showError flag the client was created with. Other client events
 * need no handling.
 */
class ClientListener(
    private val tokenExpiredModel: TwoWayCommChatViewModel,
    private val tokenExpiredShowError: Boolean,
    private val tokenAboutToExpireModel: TwoWayCommChatViewModel,
    private val tokenAboutToExpireShowError: Boolean
) : ConversationsClientListener {

    override fun onTokenExpired() {
        // Once expired, the token no longer authorises the client, so a new one is requested
        // through tokenExpiredModel with tokenExpiredShowError.
        tokenExpiredModel.getTwilioTokenFromServer(tokenExpiredShowError)
    }

    override fun onTokenAboutToExpire() {
        // This fires ahead of expiry, so renewal can start before the token lapses; it uses the
        // near-expiry model and flag.
        tokenAboutToExpireModel.getTwilioTokenFromServer(tokenAboutToExpireShowError)
    }

    /**
     * From here on, conversation, notification, user, connection and error events get no handling
     * in this listener.
     */
    override fun onAddedToConversationNotification(conversationSid: String) {
    }

    override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
    }

    override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {
    }

    override fun onConversationAdded(conversation: Conversation) {
    }

    override fun onConversationDeleted(conversation: Conversation) {
    }

    override fun onConversationSynchronizationChange(conversation: Conversation) {
    }

    override fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason) {
    }

    override fun onError(errorInfo: ErrorInfo) {
    }

    override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo) {
    }

    override fun onNotificationSubscribed() {
    }

    override fun onRemovedFromConversationNotification(conversationSid: String) {
    }

    override fun onUserSubscribed(user: User) {
    }

    override fun onUserUnsubscribed(user: User) {
    }

    override fun onUserUpdated(user: User, reason: User.UpdateReason) {
    }
}
