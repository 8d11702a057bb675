/*
 * Runs a Twilio Conversations chat for one order. It creates or reuses a ConversationsClient,
 * loads the order's messages from Twilio or from MessageCacheHelper into the Compose list
 * messageList, and keeps that list, the cache and Twilio message attributes in step as
 * substitution, out-of-stock and swap messages change status. createClient chooses between two
 * start paths: the post-beta path (createClientForConversation, then a Twilio or cache load) and
 * createClientAppCompact. On either path an expired token leads to getTwilioTokenFromServer, which
 * fetches a new token and calls createClient again with the stored chatInitiatedItem and
 * snackbarConfig. Network and Twilio work runs on Dispatchers.IO, and most list changes that
 * follow it are moved to Dispatchers.Main. Failures raise an alert whose retry button runs an
 * action object built with this view model.
 */
package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.config.MessageUpdatedCallback
import com.dornerel.twowaycomm.config.NewMessageCallback
import com.dornerel.twowaycomm.config.ParticipantCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.Direction
import com.dornerel.twowaycomm.nwhandler.TwoWayUpdateSubsCallback
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCase
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.utils.getMessageCount
import com.dornerel.twowaycomm.utils.toDataModel
import com.twilio.conversations.extensions.getLastMessages
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import kotlinx.coroutines.withContext
import com.dornerel.twowaycomm.utils.MessageCacheHelper
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.User
import com.twilio.util.ErrorInfo
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.utils.getConversation
import com.dornerel.twowaycomm.utils.removeDuplicates
import com.twilio.conversations.extensions.waitForSynchronization
import androidx.compose.runtime.MutableState
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.twowaycomm.utils.getBasketLoaderData
import com.twilio.conversations.extensions.setLastReadMessageIndex
import android.annotation.SuppressLint
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.twowaycomm.model.CustomPayload
import com.dornerel.twowaycomm.model.FeedbackRating
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest
import com.dornerel.twowaycomm.utils.DateTimeUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.twowaycomm.utils.convertToChatHistoryUiModel
import com.dornerel.twowaycomm.utils.getActivity
import com.dornerel.twowaycomm.utils.updateToken
import com.dornerel.twowaycomm.model.MessageSource
import java.util.TimeZone
import com.google.gson.Gson
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest
import com.twilio.conversations.Attributes
import com.twilio.conversations.extensions.setAttributes
import org.json.JSONObject
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.dornerel.twowaycomm.utils.arrangeWelcomeMessage
import com.twilio.conversations.extensions.build
import com.twilio.conversations.extensions.join
import com.dornerel.twowaycomm.utils.getParticipantCount
import kotlinx.coroutines.delay

/**
 * Implements InteractiveChatListener so chat items can call openMinimalPDP. The context supplies
 * strings, the activity for alert dialogs and the context for client creation, so it must be one
 * from which getActivity can reach an activity.
 */
class TwoWayCommChatViewModel(val context: Context,
                              val useCase: TwoWayCommUseCase,
                              internal val twoWayPreferences : TwoWayPreferences) :
    BaseObservableViewModel(), InteractiveChatListener {
    /**
     * The list of chat entries the screen reads through getChatList. clearSavedData empties it
     * before each load. The swap and approval updates replace an entry by index with a modified
     * copy, while updateSubOOSItem changes attributes of existing entries in place.
     */
    val messageList = mutableStateListOf<TwoWayCommChatMessage>()

    val selectedImageUrl: MutableLiveData<String?> =
        MutableLiveData(null)

    private val sendMessageEvent: MutableLiveData<String?> =
        MutableLiveData(null)

    /**
     * Holds the ids of messages awaiting a resend. updateRetrySendList always assigns a new copy
     * of the set instead of changing the held set, because a StateFlow only emits when its value
     * is replaced.
     */
    val retrySendSet = MutableStateFlow<Set<String>>(setOf())

    /**
     * The item the chat was opened about, set by createClient. sendChatInitiatedItemToServer sends
     * it as a formatted message unless isMessageAlreadySend finds it in messageList. It is kept so
     * a token refresh can rebuild the chat with the same item.
     */
    var chatInitiatedItem : SelectedItem? = null

    val showSnackbar: MutableLiveData<Boolean> = MutableLiveData(false)

    val showSwapNotification: MutableLiveData<Boolean> = MutableLiveData(false)

    var baseImageUrl : String ? = null

    var swapNotificationDescription : String? = ""

    /**
     * Holds the message whose decline sheet is open. Posting null through hideDeclineBottomSheet
     * closes it.
     */
    var showDeclineBottomSheet:MutableLiveData<TwoWayCommChatMessage?> = MutableLiveData(null)

    /**
     * Set to true by the Twilio load path when interactive chat is enabled and the module data
     * marks this as the first time the chat was started; otherwise that path sets
     * isInitialDelayHandled instead.
     */
    var isChatInitiatedForFirstTime = mutableStateOf(false)

    /**
     * When true, weight-type items show their ordered weight in pounds in out-of-stock
     * descriptions. The flag is also passed on to getOriginalItemDescription for substitution
     * descriptions.
     */
    var isDisplayWeightedIncrement = false

    /**
     * Receives the product id posted by openMinimalPDP.
     */
    var showMinimalPDPScreenForId : MutableLiveData<String> = MutableLiveData()

    /**
     * True when the order's conversation had fewer than two participants at the last check in
     * checkIfActivePickerInChat.
     */
    var isPickerAway =  mutableStateOf(false)

    /**
     * Set to true on the cache load path, and on the Twilio load path when interactive chat is
     * enabled but this is not the first-time start.
     */
    var isInitialDelayHandled = mutableStateOf(false)

    /**
     * Compared with OrderedItem.displayType in getOOSDescription to choose a weight label over a
     * quantity label.
     */
    private val PRODUCT_DISPLAY_TYPE_WEIGHT : String = "3"

    /**
     * Set through updateBadFeedbackProgressStatus and reset to false when a feedback submission
     * succeeds.
     */
    val badFeedbackInProgress = mutableStateOf(false)

    /**
     * Becomes true only after a BAD rating is accepted by the server. A GOOD rating sets
     * goodFeedbackSubmitted instead.
     */
    var badFeedbackSubmitted = mutableStateOf(false)

    fun getChatList() = messageList

    var goodFeedbackSubmitted = false

    /**
     * Written by isPostBetaChatHistoryEnabled. getDateString uses it to choose between the first
     * message's date and today's date.
     */
    var isChatClosed = mutableStateOf(false)

    var showFeedback = mutableStateOf(false)

    /**
     * Backs the progress dialog, toggled only through showProgressView and hideProgressView.
     */
    var showProgressDialog = mutableStateOf(false)

    /**
     * When true, each incoming message is marked read in Twilio by newMessageReceivedBlock.
     */
    var isChatFragmentVisible =false

    /**
     * Date heading text computed by getDateString.
     */
    var chatDateText = mutableStateOf("")

    /**
     * The module config last passed to createClient. It is read for the first-time-start flag and
     * reused when a token refresh rebuilds the client.
     */
    var snackbarConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null

    /**
     * Registered with the conversation through TwoWayCommRepository.getConversation. Each Twilio
     * message update starts messageUpdatedCoroutine on the IO dispatcher with this view model.
     */
    private val messageUpdateCallbackListener = object : MessageUpdatedCallback {
        override fun messageUpdated(message: Message) {
            viewModelScope.launch(Dispatchers.IO) {
                messageUpdatedCoroutine(message, this@TwoWayCommChatViewModel)
            }
        }
    }

    /**
     * Registered together with the update listener. Each new Twilio message builds a
     * NewMessageReceivedCoroutine with the message and this view model, then invokes it on the IO
     * dispatcher.
     */
    private val newMessageCallbackListener = object : NewMessageCallback {
        override fun newMessageReceived(message: Message) {
            viewModelScope.launch(Dispatchers.IO) {
                NewMessageReceivedCoroutine(message, this@TwoWayCommChatViewModel)()
            }
        }
    }

    // Any participant change may alter whether a picker is still active in the chat
    private val participantListener = object : ParticipantCallback {
        override fun participantAdded(participant: Participant) {
            checkIfActivePickerInChat()
        }

        override fun participantDeleted(participant: Participant) {
            checkIfActivePickerInChat()
        }
    }

    /**
     * Set by whichever creation path runs. getTwilioTokenFromServer pushes refreshed tokens into
     * it.
     */
    var client: ConversationsClient? = null

    /**
     * Taken from module data in createClient and passed to MessageCacheHelper.addMessageToList
     * with every cached message.
     */
    var conversationSid: String? = null

    var userUUID: String? = null

    /**
     * Fills the placeholder of customer_greeting_message when a welcome message is sent.
     */
    var firstName: String? = null

    var updateSubsCallback: TwoWayUpdateSubsCallback? = null

    /**
     * Gates the basket loader item, the first-time and initial-delay flags, and is passed to the
     * chat history conversion.
     */
    var isTwoWayChatInteractiveEnabled: Boolean = false

    /**
     * Tag used for every sendBreadCrumbs log entry.
     */
    private val TWO_WAY_COMM_BREADCRUMBS : String = "two_way_comm_breadcrumbs"

    /** This function is used to create and set up twilio client to send and receive messages */
    suspend fun createClientAppCompact(moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>?, showError: Boolean)  {
        // Two kinds of failure are handled here. A TwilioException whose reason is TokenExpired
        // starts a token refresh; any other failure shows the retry popup, and only when showError
        // is true.
        try {
            // A new client is built only when module data carries a token. Without one the client
            // field is left as it was, and the conversation lookup below still runs.
            moduleConfig?.moduleData?.twilioToken?.let { twilioToken ->
                this.client = TwoWayCommRepository.createAndSyncConversationsClient(
                    context,
                    twilioToken
                )
                // Completing the repository's deferred client hands the new client to any code
                // waiting for it. The listener is added only after that.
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
            // A null conversation means there is no chat for this order id. The error path runs
            // instead of showing an empty chat.
            if (conversation != null) {
                // Emptying messageList first means a repeated call, for example after a token
                // refresh, replaces the history instead of appending it again.
                clearSavedData()
                val messagesList: MutableList<Any?> = mutableListOf()
                // The total count is used as the fetch limit, so the whole history is loaded. For
                // example, 7 messages in the conversation leads to getLastMessages(7).
                val totalMessageCount = conversation.getMessageCount()
                // The greeting goes through sendMessage, which launches its own IO coroutine. It
                // is not added to messagesList here, and it can finish after the history has been
                // shown.
                if (totalMessageCount == 0L) showWelcomeMessage(context.getString(R.string.customer_greeting_message, firstName))
                conversation.getLastMessages(totalMessageCount.toInt())
                    .forEach { message ->
                        messagesList.add(message.toDataModel())
                    }
                // The converted history is handed to ChatListUpdate on the main thread.
                withContext(Dispatchers.Main) {
                    ChatListUpdate(this@TwoWayCommChatViewModel, messagesList)
                }
                // Update the last read message
                updateLastReadMessage(conversation)

                // send request to server to display chat initiated item
                sendChatInitiatedItemToServer()

                // ChatStartedUpdate runs only after the read index has been updated and the
                // initiated item has been handled.
                withContext(Dispatchers.Main) {
                    ChatStartedUpdate(this@TwoWayCommChatViewModel)
                }
            } else {
                showErrorForAppCompactChat(showError)
            }
        } catch (exception: TwilioException) {
            // The progress view is hidden first, because checkForTokenExpiryException shows it
            // again while a new token is fetched.
            hideProgressView()
            if (exception.errorInfo.reason == ErrorReason.TokenExpired) {
                checkForTokenExpiryException(exception, showError)
            } else {
                showErrorForAppCompactChat(showError)
            }
        } catch (exception: Exception) {
            // Any other exception type also ends in the retry popup.
            showErrorForAppCompactChat(showError)
        }
    }

    /**
     * Switches to the main thread, hides progress and, only when showError is true, shows the
     * alert whose retry runs ShowErrorAppCompactChatAction. With showError false the failure
     * produces no popup.
     */
    private suspend fun showErrorForAppCompactChat(showError: Boolean) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            if (showError) {
                showChatErrorPopUp(retryAction = ShowErrorAppCompactChatAction(this@TwoWayCommChatViewModel))
            }
        }
    }

    /**
     * Same as the app-compact variant, except that the retry runs ShowErrorForChatAction, which
     * belongs to the post-beta path.
     */
    private suspend fun showErrorForChat(showError: Boolean) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            if (showError) {
                showChatErrorPopUp(retryAction = ShowErrorForChatAction(this@TwoWayCommChatViewModel))
            }
        }
    }

    /**
     * Reuses the active client from MessageCacheHelper when one exists. Otherwise it builds one
     * from the token, completes the repository's deferred client, caches the client and registers
     * a listener that acts only on token expiry. With no cached client and a null token it returns
     * without changing client or showing anything, and createClient then goes on to load messages.
     */
    private suspend fun createClientForConversation(twilioToken: String? = null, showError: Boolean) {
        try {
            val activeConversationsClient = MessageCacheHelper.getActiveConversationsClient()
            //Return if we are getting client from cache
            if (activeConversationsClient != null) {
                // A cached client takes priority even when a token is passed, so a new token never
                // creates a second client here.
                client = activeConversationsClient
                return
            }
            //make this call only when you have the token
            if (twilioToken == null) {
                return
            }

            // Reached only when there is a token and no cached client.
            client = TwoWayCommRepository.createAndSyncConversationsClient(context, twilioToken)
            //completing the deferred client
            TwoWayCommRepository.getDeferredClient().complete(client as ConversationsClient)
            // Caching the client makes the next createClient call take the early return above.
            MessageCacheHelper.setConversationsClient(client)
            // Of all the client callbacks, only the two token callbacks have bodies; the rest are
            // empty.
            client?.addListener(object : ConversationsClientListener {
                override fun onAddedToConversationNotification(conversationSid: String) {
                }

                override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
                }

                override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {
                }

                // here we need to handle token expiry
                override fun onTokenExpired() {
                    // Starts getTwilioTokenFromServer, which applies the new token to this client
                    // and then calls createClient. Because this client is cached, that call reuses
                    // it instead of building another.
                    getTwilioTokenFromServer(showError)
                }

                // Near-expiry is handled the same way as expiry, so the token is refreshed before
                // calls start failing.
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
            // Progress is hidden before branching, since the token path shows it again.
            hideProgressView()
            when (e.errorInfo.reason) {
                ErrorReason.TokenExpired -> {
                    checkForTokenExpiryException(e, showError)
                }
                else -> {
                    showErrorForChat(showError)
                }
            }

        } catch (e: Exception) {
            showErrorForChat(showError)
        }
    }

    /**
     * Acts only on TokenExpired: it shows progress on the main thread and launches the token
     * fetch. Any other reason does nothing here, so callers send other errors to their own popups.
     */
    private suspend fun checkForTokenExpiryException(exception: TwilioException, showError: Boolean) {
        when (exception.errorInfo.reason) {
            ErrorReason.TokenExpired -> {
                withContext(Dispatchers.Main) {
                    showProgressView()
                }
                getTwilioTokenFromServer(showError)
            }
        }
    }

    /**
     * Loads the full history for orderId from Twilio and caches each message. It then adds a
     * basket loader at the top when needed, greets an empty chat, records shopping as complete if
     * an END_CONVERSATION message is present, and publishes the list with the conversation so the
     * read index is advanced. A null conversation returns without any popup.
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
            // The message count serves both as the fetch limit and, when it is zero, as the signal
            // to send the greeting.
            val limit = conversation.getMessageCount().toLong()
            val lastMessagesTwilio =
                conversation.getLastMessages(
                    limit.toInt(),
                )

            // Each loaded message is cached with the flag false, while newMessageReceivedBlock
            // caches live arrivals with true. createClient reads that distinction through
            // isCachedMessageCreatedByNewMessage.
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

            // The loader is inserted at index 0 after caching, so it appears first in the chat but
            // is never written to the cache.
            val basketLoader = checkForBasketLoaderData(list)
            basketLoader?.let { list.add(0, it) }

            // Greet the customer when the conversation has no messages yet
            if (limit == 0L) {
                showWelcomeMessage(context.getString(R.string.customer_greeting_message, firstName))
            }

            // Mark shopping as complete once the conversation has been ended
            if (list.isNotEmpty()) {
                // The scan stops at the first END_CONVERSATION message, since one is enough to set
                // the flag.
                for (message in list) {
                    if (message.attributes?.messageType ==
                        MessageType.END_CONVERSATION
                    ) {
                        twoWayPreferences.setIsShoppingComplete(orderId, true)
                        break
                    }
                }
            }
            // Passing the conversation lets the publisher also close out-of-stock messages for SUB
            // items and mark the latest message as read.
            updateMessagesListForTwilio(list, conversation)
        } catch (e: TwilioException) {
            showErrorForChat(showError)
        } catch (e: Exception) {
            showErrorForChat(showError)
        }
    }

    // Twilio Object region end


    // Shows the cached messages for the order, then caches the newer Twilio messages
    // that the cache is missing.
    private suspend fun getInitialMessageFromCache(orderId: String, showError: Boolean) {
        // Any failure only hides progress. No popup is shown on this path, whatever showError is.
        try {
            // When the cache has nothing for this order the method returns at once, and nothing is
            // published.
            val storedConversationDate =
                MessageCacheHelper.getCachedMessage(orderId) ?: return
            val cachedCount = storedConversationDate.size

            // Adds a basket loader only when interactive chat is enabled and the cached list has
            // no loader item yet.
            checkForBasketLoaderData(storedConversationDate)?.let {
                storedConversationDate.add(0, it)
            }

            // The single-argument overload publishes the list without touching the Twilio read
            // index or handling SUB messages.
            updateMessagesListForTwilio(storedConversationDate)

            val client = TwoWayCommRepository.getConversationsClient()

            val conversation : Conversation = client.getConversation(orderId)

            // The catch-up fetch runs only while the conversation is not fully synchronized. If it
            // already reports ALL, newer Twilio messages are not fetched here.
            if (conversation.synchronizationStatus != Conversation.SynchronizationStatus.ALL) {
                conversation.waitForSynchronization()

                val totalCount = conversation.getMessageCount()
                if (totalCount > cachedCount) {
                    // Fetches only the newest messages the cache lacks. With 12 messages on Twilio
                    // and 9 cached, the last 3 are fetched. The count is taken before any basket
                    // loader item is added above.
                    val remainingMessage = totalCount - cachedCount

                    val lastMessages = conversation.getLastMessages(remainingMessage.toInt())
                        ?: return

                    // Catch-up messages are written only to the cache with the flag false.
                    // messageList is not changed by this loop.
                    for (message in lastMessages) {
                        message.toDataModel()?.let {
                            MessageCacheHelper.addMessageToList(conversationSid, orderId, it, false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            hideProgressView()
        }
    }

    /**
     * Publishes a cached list on the main thread: it refreshes the date text, appends the list
     * through removeDuplicates, re-checks every SWAP message and hides progress. It then sends the
     * initiated item from the calling thread. A null list does nothing and leaves progress
     * showing.
     */
    private suspend fun updateMessagesListForTwilio(list: MutableList<TwoWayCommChatMessage>?) {
        if (list != null) {
            withContext(Dispatchers.Main) {

                // getDateString runs before the new messages are appended, so it reads messageList
                // as it was at that moment.
                getDateString()
                messageList.addAll(list.removeDuplicates())
                // SWAP messages are taken from the incoming list, not from the result of
                // removeDuplicates.
                list.filter { it.attributes?.messageSubType == MessageSubType.SWAP }.forEach {
                    updateSwappedMessage(it)
                }
                hideProgressView()
            }
            // This runs after the list has been published, so isMessageAlreadySend can see the
            // cached history.
            sendChatInitiatedItemToServer()
        }
    }

    /**
     * Publishes a Twilio list. When interactive chat is enabled it first sets either
     * isChatInitiatedForFirstTime or isInitialDelayHandled. It then appends the list through
     * removeDuplicates, re-checks SWAP messages, closes out-of-stock messages for each SUB item,
     * marks the conversation read and sends the initiated item. A null list does nothing.
     */
    private suspend fun updateMessagesListForTwilio(
        messages: List<TwoWayCommChatMessage>?,
        conversationClient: Conversation?,
    ) {
        messages?.let { chatMsg ->

            withContext(Dispatchers.Main) {
                getDateString()
                if (isTwoWayChatInteractiveEnabled) {
                    // When snackbarConfig or its module data is null, the comparison with true
                    // fails, so isInitialDelayHandled is the flag that gets set.
                    snackbarConfig.let { snackbar ->
                        if (snackbar?.moduleData?.isChatInitiatedForFirstTime == true) {
                            isChatInitiatedForFirstTime.value = true
                        } else {
                            isInitialDelayHandled.value = true
                        }
                    }
                }

                val updatedMessages = chatMsg.toMutableList().removeDuplicates()
                hideProgressView()
                getChatList().addAll(updatedMessages)
                updatedMessages.filter { it.attributes?.messageSubType == MessageSubType.SWAP }
                    .forEach { swapMessage ->
                        updateSwappedMessage(swapMessage)
                    }
            }
            // SUB handling follows the main-thread addAll because updateSubOOSItem searches
            // messageList for the matching out-of-stock messages.
            chatMsg.filter { it.attributes?.messageSubType == MessageSubType.SUB }.forEach {
                val orderedItemId = it.attributes?.orderedItem?.orderedItemId
                updateSubOOSItem(orderedItemId)
            }
            conversationClient?.updateLastReadMessage()
            // Runs after the list is filled, so a message that was already sent is found and not
            // sent again.
            sendChatInitiatedItemToServer()
        }

    }

    /**
     * Returns a basket loader item only when interactive chat is enabled, the list is non-null and
     * no LOADER_IMAGE message is in it. An empty list gets a loader; a list holding a text message
     * and a LOADER_IMAGE gets null. When the feature is disabled or the list is null, the result
     * is null.
     */
    private fun checkForBasketLoaderData(chatMsg: List<TwoWayCommChatMessage>?): TwoWayCommChatMessage? {
        if (isTwoWayChatInteractiveEnabled && chatMsg != null) {
            if (chatMsg.isEmpty()) {
                return getBasketLoaderData()
            } else {
                chatMsg.forEach {
                    if (it.attributes?.messageType == MessageType.LOADER_IMAGE) {
                        return null
                    }
                }
                return getBasketLoaderData()
            }
        }
        return null
    }

    /**
     * Entry point for starting the chat, and also for rebuilding it after a token refresh. It
     * stores the initiated item and config, records the user, then takes the post-beta path when
     * either post-beta flag is set, and otherwise the app-compact path.
     */
    suspend fun createClient(
        initiatedItem: SelectedItem? = null,
        moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null,
        showError: Boolean,
    ) {
        this.chatInitiatedItem = initiatedItem
        this.snackbarConfig = moduleConfig
        userUUID = moduleConfig?.moduleData?.userUUID
        conversationSid = moduleConfig?.moduleData?.conversationSid
        // The repository keeps the user UUID under the name setUserName before any client work
        // starts.
        TwoWayCommRepository.setUserName(moduleConfig?.moduleData?.userUUID)
        val settings = TwoWayCommRepository.getSettings()
        // The post-beta path is taken when either the repository settings flag or the module data
        // flag is true.
        if (settings?.isTwoWayCommunicationPostBetaEnabled == true || moduleConfig?.moduleData?.isTwoWayCommunicationPostBeta2Enabled == true) {
            try {
                // Create the client
                createClientForConversation(
                    moduleConfig?.moduleData?.twilioToken,
                    showError
                )
                // Load the initial messages for the order from Twilio or from the cache
                val orderId = moduleConfig?.moduleData?.orderDetails?.orderId
                // A null order id skips loading and shows the chat error through the elvis branch.
                // The let block itself always yields Unit, so that branch runs only for a null id.
                orderId?.let { orderIdString ->
                    clearSavedData()
                    when {
                        // No chat is known for this order id, so the history comes from Twilio.
                        !MessageCacheHelper.isChatWithOrderIdAvailable(orderIdString) -> {
                            getInitialMessageFromTwilio(
                                orderIdString,
                                showError,
                            )
                        }

                        // The chat is known but nothing is cached for it, so Twilio is again the
                        // source.
                        !MessageCacheHelper.isCachedMessageAvailable(orderIdString) -> {
                            getInitialMessageFromTwilio(
                                orderIdString,
                                showError,
                            )
                        }

                        // The cache was started by a live message and has no welcome message, so
                        // it is treated as incomplete. It is dropped, and the full history is
                        // reloaded from Twilio.
                        MessageCacheHelper.isCachedMessageCreatedByNewMessage(orderIdString) && !MessageCacheHelper.isWelcomeMessageAvailable(
                            orderIdString
                        ) -> {
                            MessageCacheHelper.removeCacheMessages(orderIdString)
                            getInitialMessageFromTwilio(orderIdString, showError)
                        }

                        else -> {
                            // In every other case the cache is shown and topped up from Twilio
                            // when the conversation is not yet synchronized.
                            getInitialMessageFromCache(
                                orderIdString,
                                showError
                            )
                            // Set right after the cache load, and independent of the interactive
                            // flag.
                            isInitialDelayHandled.value = true
                        }
                    }
                } ?: showErrorForChat(showError)

            } catch (e: Exception) {
                // Failures from client creation or loading that escape the inner handlers end in
                // the post-beta retry popup.
                showErrorForChat(showError)
            }
        } else {
            logDebug(
                "two_way_client_creation",
                "client created from createClient final else",
                true,
            )
            // The app-compact path reads the token and order id from the same module config.
            createClientAppCompact(moduleConfig, showError)
        }
    }

    /**
     * Sets the user's last read index to the conversation's last message index. An empty
     * conversation, which has no last index, returns without calling Twilio.
     */
    private suspend fun Conversation.updateLastReadMessage() {
        // Get the last message index from the conversation
        try {
            val lastMessageIndex =
                this@updateLastReadMessage.lastMessageIndex ?: return
            this@updateLastReadMessage.setLastReadMessageIndex(
                lastMessageIndex,
            )
        } catch (e: Exception) {
            // Failing to mark the messages as read is ignored
        }
    }

    /**
     * Marks each out-of-stock message for orderedItemId as REMOVED in place, then launches one
     * update per message. Each update passes REMOVED to updateTwilioAndCachedMessage, which writes
     * that status into the substitutedItems of the Twilio copy and of the cache. A null id matches
     * out-of-stock messages whose orderedItemId is also null.
     */
    private fun updateSubOOSItem(orderedItemId: String?) {
        val items =
            messageList.filter {
                it.attributes?.orderedItem?.orderedItemId == orderedItemId && it.attributes?.messageSubType == MessageSubType.OOS
            }

        if (items.isNotEmpty()) {
            items.forEach {
                it.attributes?.orderedItem?.oosApprovalStatus = SubstitutionStatus.REMOVED.value
                viewModelScope.launch {
                    updateTwilioAndCachedMessage(
                        it.attributes?.orderNumber,
                        it.sid,
                        SubstitutionStatus.REMOVED,
                    )
                }
            }
        }
    }

    /**
     * Decides whether the initiated item is already in the chat. For SUB items, it returns true
     * when a SUB message for the same item exists and the item carries substitutes. It also closes
     * that item's out-of-stock messages, whether or not a match is found. For other items, it
     * returns true when any FORMATTED message has the same orderedItemId.
     */
    private fun isMessageAlreadySend(item: SelectedItem): Boolean {
        return if (item.messageSubType == MessageSubType.SUB) {
            messageList.forEach {
                if (it.attributes?.orderedItem?.orderedItemId == item.orderedItem?.orderedItemId) {
                    // A SUB message for this item already exists and the item has substitutes
                    if (it.attributes?.messageSubType == MessageSubType.SUB &&
                        !item.orderedItem?.substitutedItems.isNullOrEmpty()
                    ) {
                        updateSubOOSItem(item.orderedItem?.orderedItemId)
                        return true
                    }
                    // Leaves only the current lambda call, so the scan moves on to the next
                    // message instead of ending.
                    return@forEach
                }
            }
            updateSubOOSItem(item.orderedItem?.orderedItemId)
            false
        } else {
            return messageList.map { it.attributes }.any {
                it?.messageType == MessageType.FORMATTED && it.orderedItem?.orderedItemId == item.orderedItem?.orderedItemId
            }
        }
    }

    /**
     * Sends the initiated item as a formatted message with an empty body and isManualSend false.
     * It does nothing when no item is set or isMessageAlreadySend matches. The item is never
     * cleared here, so every load path that calls this method repeats the check.
     */
    private fun sendChatInitiatedItemToServer() {
        chatInitiatedItem?.let { selectedItem ->
            if (isMessageAlreadySend(selectedItem)) {
                return
            }
            // Pattern used to stamp messageSentDate. getDateString parses dates with the same
            // pattern.
            val isoDateTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val messageSource = selectedItem.messageSource
            val messageType: MessageType = selectedItem.messageType
            val messageSubType: MessageSubType = selectedItem.messageSubType ?: MessageSubType.EMPTY

            // The item is copied with OOS items getting oosApprovalStatus REQUESTED and others
            // null, and every substitute is marked REQUESTED.
            val orderedItem =
                selectedItem.orderedItem?.copy(
                    oosApprovalStatus = if (selectedItem.messageSubType == MessageSubType.OOS) SubstitutionStatus.REQUESTED.value else null,
                    substitutedItems =
                        selectedItem.orderedItem?.substitutedItems?.map {
                            it.copy(subApprovalStatus = SubstitutionStatus.REQUESTED.value)
                        },
                )

            val customPayload =
                CustomPayload(
                    messageSentDate = DateTimeUtils.getTodayAsString(isoDateTime),
                    messageSource = messageSource,
                    messageType = messageType,
                    messageSubType = messageSubType,
                    orderedItem = orderedItem,
                    orderNumber = TwoWayCommRepository.orderNumber,
                    tokenizedLdapId = selectedItem.tokenizedLdapId,
                )
            // sendMessage needs a repository order number; without one nothing is sent.
            sendMessage("", customPayload, false)
        }
    }

    /**
     * Returns the subtype only for FORMATTED messages, so every other message type gives null.
     */
    fun getSystemMessageType(message: TwoWayCommChatMessage?): MessageSubType? {
        return if (message?.attributes?.messageType == MessageType.FORMATTED) {
            message.attributes?.messageSubType
        } else {
            null
        }
    }

    /**
     * SUB and SWAP share the substitution description, and OOS uses its own. A missing orderedItem
     * or any other subtype gives null.
     */
    fun getChatInitiatedItemDescription(message: TwoWayCommChatMessage?): List<String>? {
        return when (message?.attributes?.messageSubType) {
            MessageSubType.SUB, MessageSubType.SWAP -> {
                val item = message.attributes?.orderedItem ?: return null
                getSubstitutionDescription(item)
            }
            MessageSubType.OOS -> {
                val item = message.attributes?.orderedItem ?: return null
                getOOSDescription(item)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Builds the two out-of-stock strings from the product name and a quantity label. For example,
     * a weight item with orderedWeight 2.5 shows "2.5lb" when weighted increments are on, and an
     * item with orderedQuantity 3 shows "Qty3". A missing description gives an empty list.
     */
    private fun getOOSDescription(item: OrderedItem): List<String> {
        val quantity =
            if (isDisplayWeightedIncrement && item.displayType == PRODUCT_DISPLAY_TYPE_WEIGHT) {
                "${item.orderedWeight}lb"
            } else {
                "Qty${item.orderedQuantity}"
            }

        val productName = item.orderedItemDescription ?: return emptyList()

        return listOf(
            context.getString(R.string.oos_description_original, productName, quantity),
            context.getString(R.string.oos_description_original_description, productName, quantity),
        )
    }

    /**
     * True only for a non-empty substitute list. A null message, attributes, item or list gives
     * false; the inner return exits the whole function.
     */
    fun isSubListAvailable(message: TwoWayCommChatMessage?): Boolean {
        return message?.attributes?.orderedItem?.substitutedItems?.let {
            return it.size > 0
        } ?: false
    }

    /**
     * Holds two entries, built with the Boolean set to true and then false, both using the
     * weighted-increment flag.
     */
    private fun getSubstitutionDescription(item: OrderedItem): ArrayList<String> {
        return ArrayList<String>().apply {
            add(item.getOriginalItemDescription(context, true, isDisplayWeightedIncrement))
            add(item.getOriginalItemDescription(context, false, isDisplayWeightedIncrement))
        }
    }

    fun clearSavedData() {
        messageList.clear()
    }

    /**
     * A null product id is ignored. postValue lets this run from any thread.
     */
    override fun openMinimalPDP(productId: String?) {
        productId?.let {
            showMinimalPDPScreenForId.postValue(it)
        }
    }

    fun isGreeting(message: TwoWayCommChatMessage?): Boolean {
        return message?.attributes?.messageType == MessageType.GREETING
    }

    /**
     * Sends only when the repository has an order number. Feedback text is kept only when longer
     * than one character, so "ok" is sent while "k" or null becomes a null reviewText.
     */
    fun invokeSubmitFeedback(rating: FeedbackRating, feedback: String? = null) {
        TwoWayCommRepository.orderNumber?.let { orderNumber ->
            submitTwoWayChatFeedback(
                TwoWayChatFeedbackRequest(
                    orderNumber = orderNumber,
                    rating = rating.rating,
                    reviewText = feedback?.takeIf { it.length > 1 },
                ),
            )
        }
    }

    /**
     * Runs on IO. A missing SVSS network config or a non-success response shows the feedback error
     * popup with a retry. On success it clears progress, flags the settings and sets the flag that
     * matches the rating.
     */
    fun submitTwoWayChatFeedback(requestModel: TwoWayChatFeedbackRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val networkConfig =
                TwoWayCommRepository.getSVSSNetworkConfig() ?: run {
                    showFeedbackSubmissionErrorMessage(requestModel)
                    return@launch
                }

            val response =
                useCase.submitTwoWayChatFeedback(
                    nwConfig = networkConfig,
                    model = requestModel,
                )
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                hideProgressView()
                TwoWayCommRepository.settings?.feedbackSubmitted = true
                badFeedbackInProgress.value = false

                // Ratings other than GOOD and BAD set neither flag.
                when (requestModel.rating) {
                    FeedbackRating.GOOD.rating -> {
                        goodFeedbackSubmitted = true
                    }

                    FeedbackRating.BAD.rating -> {
                        badFeedbackSubmitted.value = true
                    }
                }
            } else {
                showFeedbackSubmissionErrorMessage(requestModel)
            }
        }
    }

    /**
     * Fetch the TwilioToken
     */
    internal fun getTwilioTokenFromServer(showError: Boolean) {
        // Runs on IO. A missing OSCC config returns silently, leaving any progress showing. A
        // failed fetch shows a popup whose retry keeps showError. On success the token is stored
        // in the repository, applied to the current client if there is one, and createClient is
        // run again with the stored item and config.
        viewModelScope.launch(Dispatchers.IO) {
            val networkConfig: NetworkConfig<Parcelable> =
                TwoWayCommRepository.getOSCCNetworkConfig() ?: return@launch
            // Falls back to an empty UUID when there is no module config or it carries none.
            var userUUID: String = ""
            TwoWayCommRepository.getModuleConfig()?.let {
                userUUID = it.moduleData?.userUUID ?: ""
            }
            val response: DataWrapper<String> = useCase.getTwilioToken(networkConfig, userUUID)
            if (response.status != DataWrapper.STATUS.SUCCESS) {
                showTwilioTokenErrorMessage(showError)
                return@launch
            }
            TwoWayCommRepository.setToken(response.data)
            response.data?.let { token ->
                client?.let { client ->
                    client.updateToken(token)
                }
            }
            logDebug(
                "two_way_client_creation",
                "client created from getTwilioTokenFromServer",
                true
            )
            // Rebuilds with the stored item and config. On the post-beta path the cached client is
            // reused, so messages are reloaded without creating a second client.
            createClient(this@TwoWayCommChatViewModel.chatInitiatedItem, this@TwoWayCommChatViewModel.snackbarConfig, showError)
        }
    }

    /**
     * Fetch the TwillioChatHistory from server for putting into chatViewModel
     */
    fun getChatHistory() {
        // Each missing input (network config, order number, response data or converted model) and
        // any non-success status shows the chat history popup and stops. The converted history is
        // handed to showChatHistoryUpdate on the main thread, and progress is hidden afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            val networkConfig = TwoWayCommRepository.getOSCCNetworkConfig() ?: run {
                showChatHistoryErrorMessage()
                return@launch
            }
            val orderNumber = TwoWayCommRepository.getOrderNumber() ?: run {
                showChatHistoryErrorMessage()
                return@launch
            }

            val response = useCase.getTwilioChatHistory(networkConfig, orderNumber)
            if (response.status != DataWrapper.STATUS.SUCCESS) {
                showChatHistoryErrorMessage()
                return@launch
            }
            val orderedNumber = response.data ?: run {
                showChatHistoryErrorMessage()
                return@launch
            }
            val texts = orderedNumber.convertToChatHistoryUiModel(
                isTwoWayChatInteractiveEnabled
            ) ?: run {
                showChatHistoryErrorMessage()
                return@launch
            }

            withContext(Dispatchers.Main) {
                showChatHistoryUpdate(texts, this@TwoWayCommChatViewModel)
            }
            hideProgressView()
        }
    }

    fun showProgressView() {
        showProgressDialog.value = true
    }

    fun hideProgressView() {
        showProgressDialog.value = false
    }

    /**
     * Hides progress and shows the alert whose retry runs ChatHistoryRetryAction.
     */
    private suspend fun showChatHistoryErrorMessage() {
        withContext(Dispatchers.Main) {
            hideProgressView()
            showChatErrorPopUp(retryAction = ChatHistoryRetryAction(this@TwoWayCommChatViewModel))
        }
    }

    /**
     * This alert is shown whatever showError is; the flag is only passed to the retry action.
     */
    private suspend fun showTwilioTokenErrorMessage(showError: Boolean) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            showChatErrorPopUp(retryAction = ShowTwilioTokenErrorMessageAction(this@TwoWayCommChatViewModel, showError))
        }
    }

    /**
     * isFeedbackSubmitted is set to true even though the submission failed. After that,
     * isPostBetaChatHistoryEnabled computes showFeedback as false, and startShowingFeedback adds
     * no feedback entry.
     */
    private suspend fun showFeedbackSubmissionErrorMessage(requestModel: TwoWayChatFeedbackRequest) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            TwoWayCommRepository.getSettings()?.isFeedbackSubmitted = true
            showChatErrorPopUp(retryAction = ShowFeedbackSubmissionErrorMessageAction(this@TwoWayCommChatViewModel, requestModel))
        }
    }

    /**
     * Shows an alert on the context's activity with OK and Try again buttons. Both texts default
     * to the common error strings, and ChatErrorPopUpClickListener wraps the retry action.
     */
    private fun showChatErrorPopUp(
        title: String = context.getString(R.string.common_error_title),
        message: String = context.getString(R.string.common_error_description),
        retryAction: () -> Unit
    ) {
        CoreUIUtils.showAlertDialog(
            context.getActivity(),
            title,
            message,
            context.getString(android.R.string.ok),
            context.getString(R.string.try_again),
            ChatErrorPopUpClickListener(retryAction)
        )
    }

    /**
     * The chat counts as closed only when chatClosed is true, settings exist and post-beta is
     * enabled. Feedback is shown when the chat is closed or an end message is cached, and only
     * while isFeedbackSubmitted is exactly false; a null value hides it.
     */
    fun isPostBetaChatHistoryEnabled(chatClosed: Boolean) {
        val settings = TwoWayCommRepository.getSettings()
        isChatClosed.value =
            chatClosed && settings != null && settings.isTwoWayCommunicationPostBetaEnabled
        showFeedback.value = ((isChatClosed.value || chatEndMessageExist()) &&
                settings?.isFeedbackSubmitted == false)
    }

    /**
     * Appends one FEEDBACK system entry at the end of messageList. It does so only when no
     * FEEDBACK entry is present and the settings exist with isFeedbackSubmitted false. The entry
     * is local only and never sent to Twilio.
     */
    fun startShowingFeedback() {
        // Check if feedback has already been added
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        if (messageList.any { tMpMessageMessage ->
                tMpMessageMessage.attributes?.messageType == MessageType.FEEDBACK
            }) {
            return
        }

        TwoWayCommRepository.settings?.let {
            if (it.isFeedbackSubmitted == false) {
                // The sid is 20 characters drawn at random from the 62 letters and digits above,
                // so the entry gets a non-null sid of its own.
                messageList.add(
                    TwoWayCommChatMessage(
                        sid = (1..20)
                            .map { chars.random() }  // Randomly select characters
                            .joinToString(""),  // Join the list into a single string
                        index = 0,
                        author = "system",
                        direction = Direction.INCOMING.value,
                        body = "",
                        attributes = CustomPayload(
                            "",
                            MessageSource.UMA,
                            MessageType.FEEDBACK,
                            MessageSubType.EMPTY
                        ),
                        sendStatus = 0,
                        type = 2,
                        participantSid = ""
                    )
                )
            }
        }

    }

    /**
     * Asks the cache whether an end-of-conversation message exists for the repository's order
     * number.
     */
    fun chatEndMessageExist(): Boolean {
        return MessageCacheHelper.isEndMessageAvailable(TwoWayCommRepository.orderNumber ?: "")
    }

    /**
     * For a closed chat it uses the first message that has a sent date and is not a loader. That
     * date is shown as the today string with "MMM d" when it falls on today, otherwise in "EEEE,
     * MMM d", both in the device time zone; with no such message the text is empty. For an open
     * chat it always shows the today string with today's date.
     */
    internal fun getDateString() {
        with(chatDateText) {
            this.value = if (isChatClosed.value) {
                // Find the first non-null messageSentDate in messageList
                val earliestMessage = messageList.firstOrNull { message ->
                    message.attributes?.messageSentDate != null &&
                            message.attributes?.messageType != MessageType.LOADER_IMAGE
                }
                (earliestMessage?.attributes?.messageSentDate)?.let {
                    if (DateTimeUtils.isToday(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
                        context.getString(
                            R.string.today_date_as_string,
                            DateTimeUtils.convertTimeFormat(
                                it,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "MMM d",
                                outputTimeZone = TimeZone.getDefault()
                            )
                        )
                    } else {
                        DateTimeUtils.convertTimeFormat(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "EEEE, MMM d",
                            outputTimeZone = TimeZone.getDefault()
                        ) ?: ""
                    }
                } ?: ""
            } else {
                context.getString(
                    R.string.today_date_as_string,
                    DateTimeUtils.getTodayAsString(timeZone = TimeZone.getDefault())
                )
            }
        }
    }

    /**
     * Closes the earlier request a swap message replaces. When the swap already has an approved or
     * rejected substitute, nothing changes. Otherwise it finds the first other message for the
     * same item that is either an out-of-stock request still REQUESTED or has a substitute that is
     * not rejected, and whose sent date compares earlier than the swap's. That message is replaced
     * with a copy whose substitutes are all REJECTED, and the cache is updated to match.
     */
    fun updateSwappedMessage(swapMessage: TwoWayCommChatMessage?) {

        if (swapMessage?.attributes?.orderedItem?.substitutedItems?.any {
                it.subApprovalStatus == SubstitutionStatus.REJECTED.value ||
                        it.subApprovalStatus == SubstitutionStatus.APPROVED.value
            } == true) {
            return
        }

        val oldIndex = messageList.indexOfFirst { message ->
            val targetMessageSubType = message.attributes?.orderedItem?.orderedItemId
            val sourceMessageSubType = swapMessage?.attributes?.orderedItem?.orderedItemId

            // Ensure both IDs match and are not null
            if (targetMessageSubType != sourceMessageSubType || sourceMessageSubType == null) {
                return@indexOfFirst false
            }

            val targetOosApprovalStatus = message.attributes?.orderedItem?.oosApprovalStatus

            val targetSubstitutedItem =
                message.attributes?.orderedItem?.substitutedItems

            // && binds tighter than ||, so this reads as (REQUESTED and OOS) or (any substitute
            // not rejected). An OOS message that was already REMOVED can still qualify through its
            // substitutes.
            val shouldCheckSubstitution =
                targetOosApprovalStatus == SubstitutionStatus.REQUESTED.value &&
                        message.attributes?.messageSubType == MessageSubType.OOS ||
                        targetSubstitutedItem?.any { it.subApprovalStatus != SubstitutionStatus.REJECTED.value } == true

            // Only OOS requests or items with non-rejected substitutes qualify
            if (shouldCheckSubstitution) {

                // The swap message itself, and messages without a sid, are never chosen.
                if (message.sid == swapMessage?.sid || message.sid == null) {
                    return@indexOfFirst false
                }

                val swapDate = swapMessage?.attributes?.messageSentDate
                val messageDate = message.attributes?.messageSentDate

                // A null comparison result means no match. Only a positive result selects the
                // message.
                val result = DateTimeUtils.compareDates(swapDate, messageDate)
                result?.let {
                    if (result > 0) {
                        return@indexOfFirst true
                    }
                }
            }
            false // Return false if it's not an OOS request or the substituted items are rejected
        }

        // Proceed with swapping if a valid index is found
        if (oldIndex >= 0) {
            viewModelScope.launch {
                val oldMessage = messageList[oldIndex]

                // The replaced message keeps REMOVED only when it was an OOS message. Any other
                // subtype gets a null out-of-stock status.
                val oosStatus = if (oldMessage.attributes?.messageSubType == MessageSubType.OOS) {
                    SubstitutionStatus.REMOVED.value
                } else {
                    null
                }

                val substitutedItems = oldMessage.attributes?.orderedItem?.substitutedItems

                val modifiedOldMessage = oldMessage.copy(
                    attributes = oldMessage.attributes?.copy(
                        orderedItem = oldMessage.attributes?.orderedItem?.copy(
                            oosApprovalStatus = oosStatus,
                            substitutedItems = substitutedItems?.map {
                                it.copy(subApprovalStatus = SubstitutionStatus.REJECTED.value)
                            }
                        )
                    )
                )
                // Replacing the entry by index, instead of changing it in place, makes the Compose
                // list register the change.
                messageList[oldIndex] = modifiedOldMessage

                // Update local cache
                TwoWayCommRepository.orderNumber?.let {
                    MessageCacheHelper.updateSwappedItemStatus(
                        oldMessage.sid,
                        it
                    )
                }
            }
        }
    }

    /**
     * The first message with the same non-null sid and the same subtype is replaced on the main
     * dispatcher with a copy: every substitute gets the given status, and isSubManuallyApproved
     * becomes true. The Twilio and cache update is launched whether or not a local match was
     * found, using the repository's order number.
     */
    fun updateMessageSubApprovalStatus(message: TwoWayCommChatMessage?, subApprovalStatus: SubstitutionStatus) {
        // Find the index of the message with the matching sid and messageSubType
        val index = messageList.indexOfFirst { msg ->
            msg.sid == message?.sid &&
                    msg.sid != null &&
                    msg.attributes?.messageSubType == message?.attributes?.messageSubType
        }

        if (index >= 0) {
            // Launch a coroutine to update the message in the main thread
            viewModelScope.launch {
                // Create a new copy of the message with the updated subApprovalStatus
                val updatedMessage = messageList[index].copy(
                    attributes = messageList[index].attributes?.copy(
                        orderedItem = messageList[index].attributes?.orderedItem?.copy(
                            substitutedItems = messageList[index].attributes?.orderedItem?.substitutedItems?.map { item ->
                                item.copy(subApprovalStatus = subApprovalStatus.value)
                            }
                        )
                    ),
                    isSubManuallyApproved = true
                )
                // Replace the old message with the updated one
                messageList[index] = updatedMessage
            }
        }

        viewModelScope.launch {
            // Function to call after updating UI
            updateTwilioAndCachedMessage(
                TwoWayCommRepository.getOrderNumber(), message?.sid, subApprovalStatus
            )
        }
    }

    /**
     * Looks in the cache for the first message that has the request's orderedItemId, still has a
     * REQUESTED substitute, and has every requested description among its substitutes. If one is
     * found, the three-argument updateTwilioFromYourOrder is launched with it. A null order
     * number, an empty cache or no match does nothing.
     */
    fun updateTwilioFromYourOrder(request: UpdateSubstitutionRequest) {
        // Retrieve messages from cache using the orderNumber.
        val cachedMessages = request.orderNumber?.let { MessageCacheHelper.getCachedMessage(orderId = it) }

        if (cachedMessages != null) {
            val matchingMessage = cachedMessages.firstOrNull { message ->
                // Check if orderedItemId matches.
                val orderedItemMatch = message.attributes?.orderedItem?.orderedItemId == request.orderedItemId
                // Check if any substituted item in this message still has the requested approval status.
                val hasMatchingSubstitutedItem = message.attributes?.orderedItem?.substitutedItems?.any { item ->
                    item.subApprovalStatus == SubstitutionStatus.REQUESTED.value
                } == true
                // A null description list fails this check, while an empty one passes because
                // all() on no elements is true.
                val descriptionMatch = request.substitutedItemDescriptions?.all { desc ->
                    message.attributes?.orderedItem?.substitutedItems?.any { item ->
                        item.substitutedItemDescription == desc
                    } == true
                } == true
                orderedItemMatch && hasMatchingSubstitutedItem && descriptionMatch

            }
            if (matchingMessage != null) {
                // Launch a coroutine to update Twilio, passing the matching message instance.
                viewModelScope.launch {
                    updateTwilioFromYourOrder(this@TwoWayCommChatViewModel, request, matchingMessage)
                }
            }
        }
    }

    /**
     * Loads the whole history to find the message with sid and parses its JSON attributes into
     * CustomPayload with Gson. Every substitute is set to the given status, the result is written
     * back with setAttributes, and the cached copy is updated too. A missing conversation returns
     * at once.
     */
    internal suspend fun updateTwilioAndCachedMessage(
        orderId: String?,
        sid: String?,
        substitutionStatus: SubstitutionStatus
    ) {
        // Get the conversation instance
        val conversation = TwoWayCommRepository.getConversation(orderId) ?: return
        // Only TwilioException is caught at this level. Other exception types thrown while
        // fetching reach the launching coroutine.
        try {
            // Fetch the latest messages from the conversation
            val messageCount = conversation.getMessageCount()
            val messages = conversation.getLastMessages(
                messageCount.toInt()
            )

            // Find the message with the matching SID
            val message = messages.find { it.sid == sid }

            // Parse and update custom payload
            val customPayload = try {
                // A parse failure yields null, so no attributes are written to Twilio. The cache
                // update below still runs.
                message?.attributes?.jsonObject?.let { json ->
                    Gson().fromJson(json.toString(), CustomPayload::class.java)
                }
            } catch (e: Exception) {
                null
            }

            // Update the payload
            val updatedPayload = customPayload?.let {
                it.copy(
                    orderedItem = it.orderedItem?.copy(
                        substitutedItems = it.orderedItem.substitutedItems?.map { item ->
                            item.copy(subApprovalStatus = substitutionStatus.value)
                        }
                    )
                )
            }

            // The cache update runs after setAttributes inside the same try. A failure while
            // setting attributes therefore skips the cache update, while a message that was not
            // found still lets it run.
            try {
                // Set attributes on the message
                updatedPayload?.let { payload ->
                    val attributes = Attributes(JSONObject(Gson().toJson(payload)))
                    message?.let {
                        it.setAttributes(attributes)
                    }
                }


                // Update cached message if orderId is not null
                orderId?.let {
                    MessageCacheHelper.updateCachedSubApprovalStatus(
                        messageSid = sid,
                        orderId = it,
                        substitutionStatus = substitutionStatus
                    )
                }
            } catch (e: Exception) {
                // Errors while updating the message or the cache are ignored
            }
        } catch (e: TwilioException) {
            // Twilio errors are ignored
        }


    }

    fun updateBadFeedbackProgressStatus(status: Boolean) {
        badFeedbackInProgress.value = status
    }

    fun hideDeclineBottomSheet() {
        // postValue with null closes the sheet and works from any thread.
        showDeclineBottomSheet.postValue(null)
    }

    /**
     * Sends the greeting as a GREETING message from MessageSource.UMA, stamped with the current
     * time and carrying no ordered item.
     */
    private fun showWelcomeMessage(populatedValue: String) {
        sendMessage(
            userMessage = populatedValue, customPayload = CustomPayload(
                messageSentDate = DateTimeUtils.getTodayAsString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                messageSource = MessageSource.UMA,
                messageType = MessageType.GREETING,
                messageSubType = MessageSubType.EMPTY,
                null
            )
        )
    }

    /**
     * The timer starts before the order number check, so it starts even when nothing is sent. A
     * null userMessage is sent as an empty body.
     */
    fun sendMessage(
        userMessage: String? = null,
        customPayload: CustomPayload? = null,
        isManualSend: Boolean = false
    ) {
        startTimer("SendingMessageToTwilio", TimerType.APPDYNAMICS_NAME_ONLY)
        val orderNumber = TwoWayCommRepository.getOrderNumber()
        orderNumber?.let { orderId ->
            viewModelScope.launch(Dispatchers.IO) {
                sendMessageCoroutine(
                    this@TwoWayCommChatViewModel,
                    customPayload,
                    userMessage.orEmpty(),
                    orderId,
                    isManualSend
                )
            }
        }
    }

    /**
     * Starts the same timer as sendMessage and hands the failed message to
     * retrySendMessageCoroutine on IO.
     */
    fun retrySendMessage(failedMessage: TwoWayCommChatMessage) {
        startTimer(
            "SendingMessageToTwilio",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        viewModelScope.launch(Dispatchers.IO) {
            retrySendMessageCoroutine(failedMessage)
        }
    }

    /**
     * Only GREETING messages trigger arrangeWelcomeMessage on messageList; other types leave the
     * order unchanged.
     */
    fun arrangeWelcomeMessage(message: TwoWayCommChatMessage?) {
        message?.let {
            message.attributes?.messageType?.let { type ->
                if (type == MessageType.GREETING) {
                    messageList.arrangeWelcomeMessage()
                }
            }
        }
    }

    //Add/Remove a message id in the Retry Send Set
    fun updateRetrySendList(uuid: String, add: Boolean) {
        // Adding an id already present, or removing one that is absent, yields an equal set, so
        // the StateFlow does not emit.
        retrySendSet.value = retrySendSet.value.toMutableSet().apply {
            if (add) add(uuid) else remove(uuid)
        }
    }

    /**
     * Builds a conversation whose unique name is the given friendlyName and returns the new sid.
     */
    suspend fun createConversation(friendlyName: String): String {
        val client = TwoWayCommRepository.getConversationsClient()
        val conversation = client.conversationBuilder().withUniqueName(friendlyName).build()
        return conversation.sid
    }

    /**
     * Only the join is guarded. A failure from getConversation reaches the caller.
     */
    suspend fun joinConversation(conversationSid: String) {
        val client = TwoWayCommRepository.getConversationsClient()
        val conversation = client.getConversation(conversationSid)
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
        // Looks up the order's conversation, passing the same three callback objects again, and
        // signals typing. Lookup and typing failures are both ignored.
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

                conversation?.typing()

            } catch (e: Exception) {
                // Typing indicator failures are ignored
            }
        }
    }

    //Update the last read message of the conversation in Twilio Service
    fun setLastReadMessageIndex() {
        // Uses the same lookup as sendTypingIndicator, then advances the read index to the
        // conversation's last message.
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

    /**
     * Runs only when the picker-away feature is enabled. isPickerAway becomes true when fewer than
     * two participants remain; with only the customer in the conversation the count is 1, so the
     * picker is away.
     */
    fun checkIfActivePickerInChat() {
        if(isShowPickerAwayEnabled()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Get orderId from ModuleConfig
                    val moduleConfig = TwoWayCommRepository.moduleConfig
                    val orderId = moduleConfig?.moduleData?.orderDetails?.orderId
                    val conversation = TwoWayCommRepository.getConversation(orderId) ?: return@launch
                    // The participant count is read 500 ms after the call, not at the moment of
                    // the participant event.
                    delay(500)
                    isPickerAway.value = (conversation.getParticipantCount() < 2)
                } catch (ex: Exception) {
                    // The picker-away state stays unchanged when the check fails
                }
            }
        }
    }

    fun isShowPickerAwayEnabled(): Boolean{
        return TwoWayCommRepository.settings?.isShowPickerAwayEnabled ?: false
    }

    /** Marks the conversation's last message as read by this user. */
    internal suspend fun updateLastReadMessage(conversation: Conversation) {
        conversation.updateLastReadMessage()
    }

    /**
     * A message from the shopper (or the system) arrived: it is listed once, the greeting keeps
     * its place, the order's cache gets it, a substitution closes the open out-of-stock messages
     * of its item, and while the chat is open it is marked read. Runs on the main thread.
     */
    internal suspend fun newMessageReceivedBlock(message: Message, orderNumber: String?) {
        val receivedMessage = message.toDataModel()
        // Duplicates are detected by non-null sid only. A message whose sid is null never matches
        // an entry and is always added.
        if (messageList.none { it.sid != null && it.sid == receivedMessage.sid }) {
            messageList.add(receivedMessage)
            arrangeWelcomeMessage(receivedMessage)
        }
        orderNumber?.let {
            // Every arrival is cached with the flag true, even when it was already listed.
            MessageCacheHelper.addMessageToList(conversationSid, it, receivedMessage, true)
        }
        if (receivedMessage.attributes?.messageSubType == MessageSubType.SUB) {
            updateSubOOSItem(receivedMessage.attributes?.orderedItem?.orderedItemId)
        }
        if (isChatFragmentVisible) {
            setLastReadMessageIndex()
        }
    }
}
