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

class TwoWayCommChatViewModel(val context: Context,
                              val useCase: TwoWayCommUseCase,
                              private val twoWayPreferences : TwoWayPreferences) :
    BaseObservableViewModel(), InteractiveChatListener {

    /**
     * getChatList returns this same observable list, not a copy, so Compose sees changes made
     * through it.
     */
    private val messageList = mutableStateListOf<TwoWayCommChatMessage>()
    /**
     * Null means no image is selected.
     */
    private val selectedImageUrl: MutableLiveData<String?> =
        MutableLiveData(null)
    private val sendMessageEvent: MutableLiveData<String?> =
        MutableLiveData(null)
    /**
     * StateFlow skips values equal to the current one, so a change must assign a new set that
     * differs by content.
     */
    private val retrySendSet = MutableStateFlow<Set<String>> (setOf())
    var chatInitiatedItem : SelectedItem? = null
    private val showSnackbar: MutableLiveData<Boolean> = MutableLiveData(false)
    private val showSwapNotification: MutableLiveData<Boolean> = MutableLiveData(false)
    var baseImageUrl : String ? = null
    private var swapNotificationDescription : String? = ""
    /**
     * Null means no decline bottom sheet is shown; a message value asks for one.
     */
    private var showDeclineBottomSheet:MutableLiveData<TwoWayCommChatMessage?> = MutableLiveData(null)
    var isChatInitiatedForFirstTime = mutableStateOf(false)
    var isDisplayWeightedIncrement = false

    /**
     * Created without a value, so observers get nothing until an id is first set.
     */
    private var showMinimalPDPScreenForId : MutableLiveData<String> = MutableLiveData()
    var isPickerAway =  mutableStateOf(false)

    private var isInitialDelayHandled = mutableStateOf(false)

    /**
     * Held as a string, so it matches only the string form of the display type.
     */
    private val PRODUCT_DISPLAY_TYPE_WEIGHT : String = "3"

    private val badFeedbackInProgress = mutableStateOf(false)
    var badFeedbackSubmitted = mutableStateOf(false)

    fun getChatList() = messageList
    var goodFeedbackSubmitted = false


    var isChatClosed = mutableStateOf(false)
    var showFeedback = mutableStateOf(false)
    var showProgressDialog = mutableStateOf(false)

    var isChatFragmentVisible =false

    var chatDateText = mutableStateOf("")

    var snackbarConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null

    private val messageUpdateCallbackListener = object : MessageUpdatedCallback {
        override fun messageUpdated(message: Message) {
            // Runs on an IO thread within viewModelScope, so the work is cancelled when the
            // ViewModel is cleared and stays off the thread that delivered the callback.
            viewModelScope.launch(Dispatchers.IO) {
                messageUpdatedCoroutine(message, this@TwoWayCommChatViewModel)
            }
        }
    }

    private val newMessageCallbackListener = object : NewMessageCallback {
        override fun newMessageReceived(message: Message) {
            // Same dispatch as message updates: IO thread, cancelled with the ViewModel.
            viewModelScope.launch(Dispatchers.IO) {
                newMessageReceivedCoroutine(message, this@TwoWayCommChatViewModel)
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

    private var client: ConversationsClient? = null
    private var conversationSid: String? = null
    var userUUID: String? = null
    private var firstName: String?  = null
    private var updateSubsCallback: TwoWayUpdateSubsCallback? = null
    private var isTwoWayChatInteractiveEnabled: Boolean = false
    private val TWO_WAY_COMM_BREADCRUMBS : String = "two_way_comm_breadcrumbs"

}
