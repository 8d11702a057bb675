package com.dornerel.twowaycomm.repository

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.twowaycomm.config.MessageUpdatedCallback
import com.dornerel.twowaycomm.config.NewMessageCallback
import com.dornerel.twowaycomm.config.ParticipantCallback
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.config.UnReadMessageCallBack
import com.dornerel.twowaycomm.model.ChatHistoryResponse
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest
import com.dornerel.twowaycomm.nwhandler.HandleGetTwilioChatHistory
import com.dornerel.twowaycomm.nwhandler.HandleGetTwilioToken
import com.dornerel.twowaycomm.nwhandler.HandleTwoWayChatFeedback
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.dornerel.twowaycomm.utils.getConversation
import com.dornerel.twowaycomm.utils.getUnreadMessageCount
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The chat module's state for the order being chatted about: the module config the host app
 * started it with, the Twilio token and identity, the Conversations client (completed once made)
 * and the listeners on the order's conversation; and the module's service calls (token, history,
 * feedback).
 */
object TwoWayCommRepository {

    @get:JvmName("moduleConfig")
    var moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null
        private set

    @get:JvmName("settings")
    val settings: TwoWayCommSettings?
        get() = moduleConfig?.moduleData

    val callbackListener: TwoWayComCallback?
        get() = moduleConfig?.callbackListener as? TwoWayComCallback

    /** The order number, the unique name of the order's conversation. */
    @get:JvmName("orderNumber")
    val orderNumber: String?
        get() = settings?.orderDetails?.orderId

    @set:JvmName("token")
    var token: String? = null

    /** The chat identity of the user, the author name of the user's messages. */
    @get:JvmName("conversationIdentity")
    var conversationIdentity: String? = null
        private set

    /** Completed with the Conversations client once the chat screen has made it. */
    @get:JvmName("deferredClient")
    var deferredClient = CompletableDeferred<ConversationsClient>()
        private set

    private var newMessageCallback: NewMessageCallback? = null
    private var preExistingNewMessageCallback: NewMessageCallback? = null
    private var messageUpdatedCallback: MessageUpdatedCallback? = null
    private var participantCallback: ParticipantCallback? = null
    private var unReadMessageCallback: UnReadMessageCallBack? = null

    /** Relays what happens in the order's conversation to the callbacks set at the moment. */
    private val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) {
            newMessageCallback?.newMessageReceived(message)
            unReadMessageCallback?.showBadgeIcon(true)
        }

        override fun onMessageUpdated(message: Message) {
            messageUpdatedCallback?.messageUpdated(message)
        }

        override fun onParticipantAdded(participant: Participant) {
            participantCallback?.participantAdded(participant)
        }

        override fun onParticipantDeleted(participant: Participant) {
            participantCallback?.participantDeleted(participant)
        }
    }

    private var listenedConversation: Conversation? = null

    /**
     * Starts the module for an order. A new order gets a new client.
     */
    fun initialize(config: ModuleConfig<Parcelable, TwoWayCommSettings, *>) {
        @Suppress("UNCHECKED_CAST")
        val newConfig = config as ModuleConfig<Parcelable, TwoWayCommSettings, Any>
        if (newConfig.moduleData?.orderDetails?.orderId != orderNumber) {
            listenedConversation?.removeListener(conversationListener)
            listenedConversation = null
            if (deferredClient.isCompleted) deferredClient = CompletableDeferred()
        }
        moduleConfig = newConfig
        settings?.twilioToken?.let { token = it }
    }

    fun getSettings(): TwoWayCommSettings? = settings

    fun getModuleConfig(): ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = moduleConfig

    fun getOrderNumber(): String? = orderNumber

    fun setToken(token: String?) {
        this.token = token
        settings?.twilioToken = token
    }

    fun setUserName(userName: String?) {
        conversationIdentity = userName
    }

    fun getConversationIdentity(): String? = conversationIdentity

    fun getDeferredClient(): CompletableDeferred<ConversationsClient> = deferredClient

    fun getOSCCNetworkConfig(): NetworkConfig<Parcelable>? = getNetworkConfig(TwoWayCommHelper.OSCC_NW_CONFIG)

    fun getSVSSNetworkConfig(): NetworkConfig<Parcelable>? = getNetworkConfig(TwoWayCommHelper.SVSS_NW_CONFIG)

    private fun getNetworkConfig(key: String): NetworkConfig<Parcelable>? =
        moduleConfig?.networkConfigs?.firstOrNull { it.first == key }?.second

    /**
     * Makes the Conversations client for the token; a failure is thrown as TwilioException.
     */
    suspend fun createAndSyncConversationsClient(context: Context, token: String): ConversationsClient =
        suspendCancellableCoroutine { continuation ->
            ConversationsClient.create(context, token, object : CallbackListener<ConversationsClient> {
                override fun onSuccess(result: ConversationsClient) {
                    continuation.resume(result)
                }

                override fun onError(errorInfo: ErrorInfo) {
                    continuation.resumeWithException(TwilioException(errorInfo))
                }
            })
        }

    /** The client, once the chat screen has made it. */
    suspend fun getConversationsClient(): ConversationsClient = deferredClient.await()

    /**
     * The order's conversation, null without an order or when it cannot be had. The callbacks
     * given replace the ones listening to it.
     */
    suspend fun getConversation(
        orderId: String?,
        newMessageCallback: NewMessageCallback? = null,
        messageUpdatedCallback: MessageUpdatedCallback? = null,
        participantCallback: ParticipantCallback? = null
    ): Conversation? {
        orderId ?: return null
        val conversation = try {
            getConversationsClient().getConversation(orderId)
        } catch (e: TwilioException) {
            return null
        }
        newMessageCallback?.let { this.newMessageCallback = it }
        messageUpdatedCallback?.let { this.messageUpdatedCallback = it }
        participantCallback?.let { this.participantCallback = it }
        listenTo(conversation)
        return conversation
    }

    private fun listenTo(conversation: Conversation) {
        if (listenedConversation !== conversation) {
            listenedConversation?.removeListener(conversationListener)
            conversation.addListener(conversationListener)
            listenedConversation = conversation
        }
    }

    /** Stops passing new messages on, keeping the callback for setNewMessageCallbackToPreExisting. */
    fun clearNewMessageCallback() {
        newMessageCallback?.let { preExistingNewMessageCallback = it }
        newMessageCallback = null
    }

    fun setNewMessageCallbackToPreExisting() {
        preExistingNewMessageCallback?.let { newMessageCallback = it }
    }

    /**
     * Tells the callback whether the order's conversation has messages the user has not read, and
     * again, with the message, whenever one comes in while the callback is set.
     */
    fun checkForUnReadMessages(activity: FragmentActivity, callback: UnReadMessageCallBack, orderNumber: String?) {
        unReadMessageCallback = callback
        activity.lifecycleScope.launch {
            val conversation = getConversation(orderNumber ?: this@TwoWayCommRepository.orderNumber) ?: return@launch
            val unreadCount = try {
                conversation.getUnreadMessageCount()
            } catch (e: TwilioException) {
                null
            }
            // A user who has read nothing yet has no count: every message is unread then.
            unReadMessageCallback?.showBadgeIcon(
                unreadCount?.let { it > 0 } ?: (conversation.lastMessageIndex != null)
            )
        }
        newMessageCallback = newMessageCallback ?: object : NewMessageCallback {
            override fun newMessageReceived(message: Message) {
                activity.lifecycleScope.launch {
                    unReadMessageCallback?.reloadYourOrderScreen(message.toDataModel())
                }
            }
        }
    }

    fun clearUnReadMessageAvailableCallback() {
        unReadMessageCallback = null
    }

    suspend fun getTwilioToken(nwConfig: NetworkConfig<Parcelable>, userUUID: String): DataWrapper<String> =
        request { delegate -> HandleGetTwilioToken(delegate, nwConfig.nullable(), userUUID) }

    suspend fun getTwilioChatHistory(nwConfig: NetworkConfig<Parcelable>, orderNumber: String): DataWrapper<ChatHistoryResponse> =
        request { delegate -> HandleGetTwilioChatHistory(delegate, orderNumber, nwConfig.nullable()) }

    suspend fun submitTwoWayChatFeedback(nwConfig: NetworkConfig<Parcelable>, model: TwoWayChatFeedbackRequest): DataWrapper<Any> =
        request { delegate -> HandleTwoWayChatFeedback(delegate, nwConfig.nullable(), model) }

    @Suppress("UNCHECKED_CAST")
    private fun NetworkConfig<Parcelable>.nullable() = this

    /**
     * Runs the call that the handler makes and returns its answer wrapped with a SUCCESS or FAILED
     * status.
     */
    private suspend fun <T> request(
        handler: (BaseDelegate<T>) -> com.dornerel.android.network.api.NWHandler<T>
    ): DataWrapper<T> = suspendCancellableCoroutine { continuation ->
        handler(object : BaseDelegate<T> {
            override fun onSuccess(response: T) {
                continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkErrorWrapper) {
                continuation.resume(DataWrapper<T>().apply {
                    status = DataWrapper.STATUS.FAILED
                    message = error.getErrorString()
                    errorCode = error.errorCode
                })
            }
        }).startNwConnection()
    }
}
