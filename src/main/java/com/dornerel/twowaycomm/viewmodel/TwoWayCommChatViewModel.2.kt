package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.config.MessageUpdatedCallback
import com.dornerel.twowaycomm.config.NewMessageCallback
import com.dornerel.twowaycomm.config.ParticipantCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.getMessageCount
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TwoWayCommChatViewModel(private val context: Context) : BaseObservableViewModel(), InteractiveChatListener {

    /**
     * These three lateinit listeners must be set before createClientAppCompact runs. Otherwise
     * getConversation throws UninitializedPropertyAccessException, and the generic catch turns it
     * into the error view.
     */
    private lateinit var messageUpdateCallbackListener: MessageUpdatedCallback
    private lateinit var newMessageCallbackListener: NewMessageCallback
    private lateinit var participantListener: ParticipantCallback

    private var client: ConversationsClient? = null
    private var firstName : String? = null

    /** This function is used to create and set up twilio client to send and receive messages */
    suspend fun createClientAppCompact(moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>?, showError: Boolean)  {
        try {
            // With no token, no client is created, but the conversation lookup below still runs.
            moduleConfig?.moduleData?.twilioToken?.let { twilioToken ->
                this.client = TwoWayCommRepository.createAndSyncConversationsClient(
                    context,
                    twilioToken
                )
                // The cast throws if the repository returned null, and the generic catch handles
                // it.
                TwoWayCommRepository.deferredClient.complete(this.client as ConversationsClient)
                this.client?.addListener(ClientListener(this, showError, this, showError))
            }

            // Fetch the conversation for this order id
            val conversation = TwoWayCommRepository.getConversation(
                moduleConfig?.moduleData?.orderDetails?.orderId,
                newMessageCallbackListener,
                messageUpdateCallbackListener,
                participantListener
            )
            if (conversation != null) {
                clearSavedData()
                val messagesList: MutableList<Any?> = mutableListOf()
                val totalMessageCount = conversation.getMessageCount()
                // An empty conversation gets a local greeting, then getLastMessages(0) adds
                // nothing.
                if (totalMessageCount == 0L) showWelcomeMessage(context.getString(R.string.customer_greeting_message, firstName))
                // toInt() wraps counts above Int.MAX_VALUE, so such a count would be passed
                // through altered.
                conversation.getLastMessages(totalMessageCount.toInt())
                    .forEach { message ->
                        messagesList.add(message.toDataModel())
                    }
                // List and chat-start updates are posted on Main because this suspend function may
                // run on a background dispatcher.
                withContext(Dispatchers.Main) {
                    ChatListUpdate(this@TwoWayCommChatViewModel, messagesList)
                }
                // Update the last read message
                updateLastReadMessage(conversation)

                // send request to server to display chat initiated item
                sendChatInitiatedItemToServer()

                withContext(Dispatchers.Main) {
                    ChatStartedUpdate(this@TwoWayCommChatViewModel)
                }
            } else {
                showErrorForAppCompactChat(showError)
            }
        } catch (exception: TwilioException) {
            hideProgressView()
            if (exception.errorInfo.reason == ErrorReason.TokenExpired) {
                checkForTokenExpiryException(exception, showError)
            } else {
                showErrorForAppCompactChat(showError)
            }
        } catch (exception: Exception) {
            showErrorForAppCompactChat(showError)
        }
    }
}
