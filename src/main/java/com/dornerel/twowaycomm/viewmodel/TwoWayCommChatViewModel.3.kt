package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TwoWayCommChatViewModel(private val context: Context) : BaseObservableViewModel(), InteractiveChatListener {
    //twilio client
    private var client: ConversationsClient? = null

    private var conversationSid: String? = null

    private suspend fun showErrorForAppCompactChat(showError: Boolean) {
        // The progress view and pop-up are updated on the main thread.
        withContext(Dispatchers.Main) {
            hideProgressView()
            if (showError) {
                showChatErrorPopUp {
                    retry()
                }
            }
        }
    }

    private suspend fun showErrorForChat(showError: Boolean) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            if (showError) {
                showChatErrorPopUp { retry() }
            }
        }
    }

    private suspend fun createClientForConversation(twilioToken: String? = null, showError: Boolean) {
        try {
            // A cached client is reused as is: no listener is added and the deferred client is not
            // completed on this path.
            val activeConversationsClient = MessageCacheHelper.getActiveConversationsClient()
            //Return if we are getting client from cache
            if (activeConversationsClient != null) {
                client = activeConversationsClient
                return
            }
            //make this call only when you have the token
            if (twilioToken == null) {
                return
            }

            client = TwoWayCommRepository.createAndSyncConversationsClient(context, twilioToken)
            //completing the deferred client
            TwoWayCommRepository.getDeferredClient().complete(client as ConversationsClient)
            MessageCacheHelper.setConversationsClient(client)
            client?.addListener(object : ConversationsClientListener {
                override fun onAddedToConversationNotification(conversationSid: String) {
                }

                override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
                }

                override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {
                }

                // here we need to handle token expiry
                override fun onTokenExpired() {
                    // Both expiry callbacks fetch a new token, using the showError value captured
                    // when this client was created.
                    getTwilioTokenFromServer(showError)
                }

                override fun onTokenAboutToExpire() {
                    getTwilioTokenFromServer(showError)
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
            })
        } catch (e: TwilioException) {
            // The progress view is hidden first, and the token-expiry path shows it again while
            // refetching.
            hideProgressView()
            // An expired token triggers a token refetch instead of the error pop-up.
            when (e.errorInfo.reason) {
                ErrorReason.TokenExpired -> {
                    checkForTokenExpiryException(e, showError)
                }
                else -> {
                    showErrorForChat(showError)
                }
            }

        } catch (e: Exception) {
            // This also catches the failed cast if the repository returned null.
            showErrorForChat(showError)
        }
    }

    private suspend fun checkForTokenExpiryException(exception: TwilioException, showError: Boolean) {
        // Only TokenExpired is handled here; any other reason does nothing.
        when (exception.errorInfo.reason) {
            ErrorReason.TokenExpired -> {
                withContext(Dispatchers.Main) {
                    showProgressView()
                }
                getTwilioTokenFromServer(showError)
            }
        }
    }

}
