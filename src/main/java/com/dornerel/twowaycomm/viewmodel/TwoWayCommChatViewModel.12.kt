package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.nwhandler.TwoWayUpdateSubsCallback
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCase
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.getParticipantCount
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import com.twilio.conversations.ConversationsClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TwoWayCommChatViewModel(val context: Context) : BaseObservableViewModel(), InteractiveChatListener {

    var baseImageUrl: String? = null
    var chatInitiatedItem: SelectedItem? = null
    var client: ConversationsClient? = null
    var conversationSid: String? = null
    var firstName: String? = null
    var isDisplayWeightedIncrement: Boolean = false
    var updateSubsCallback: TwoWayUpdateSubsCallback? = null
    var isTwoWayChatInteractiveEnabled: Boolean = false
    var goodFeedbackSubmitted: Boolean = false
    var isChatFragmentVisible: Boolean = false
    var snackbarConfig: ModuleConfig<Parcelable?, TwoWayCommSettings?, Any?>? = null
    var userUUID: String? = null
    /**
     * Starts empty, and being a set, each entry is held at most once.
     */
    val retrySendSet = MutableStateFlow<Set<String>>(setOf())
    var isChatInitiatedForFirstTime = mutableStateOf(true)
    val useCase = TwoWayCommUseCase()
    val messageList = mutableStateListOf<TwoWayCommChatMessage>()
    val selectedImageUrl = MutableLiveData<String>()
    val sendMessageEvent = MutableLiveData<String>()
    val showSnackbar = MutableLiveData<Boolean>()
    val showSwapNotification = MutableLiveData<Boolean>()
    var swapNotificationDescription: String = ""
    var showDeclineBottomSheet = MutableLiveData<TwoWayCommChatMessage?>()
    var showMinimalPDPScreenForId = MutableLiveData<String?>()
    var isPickerAway = mutableStateOf(false)
    var isInitialDelayHandled = mutableStateOf(false)
    val badFeedbackInProgress = mutableStateOf(false)
    var badFeedbackSubmitted = mutableStateOf(false)
    /**
     * Fixed tags compared or logged elsewhere, so changing them changes what matches.
     */
    val TWO_WAY_COMM_BREADCRUMBS = "TwoWayComm"
    val PRODUCT_DISPLAY_TYPE_WEIGHT = "weight"
    val twoWayPreferences = TwoWayPreferences(context)
    var isChatClosed = mutableStateOf(false)
    var showFeedback = mutableStateOf(false)
    var showProgressDialog = mutableStateOf(false)
    var chatDateText = mutableStateOf("")

    /**
     * Does nothing when the setting is off, so isPickerAway keeps its last value, false at start.
     */
    fun checkIfActivePickerInChat() {
        if(isShowPickerAwayEnabled()) {
            // The job runs in viewModelScope, so it is cancelled when this view model is cleared,
            // even during the delay.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Get orderId from ModuleConfig
                    val moduleConfig = TwoWayCommRepository.moduleConfig
                    val orderId = moduleConfig?.moduleData?.orderDetails?.orderId
                    // A null orderId still goes to the lookup, and a null conversation ends the
                    // job without touching isPickerAway.
                    val conversation = TwoWayCommRepository.getConversation(orderId) ?: return@launch
                    delay(500)
                    // Fewer than two participants counts as the picker being away, so one
                    // participant gives true and two or more give false.
                    isPickerAway.value = (conversation.getParticipantCount() < 2)
                } catch (ex: Exception) {
                    // The picker-away state stays unchanged when the check fails
                }
            }
        }
    }

    fun isShowPickerAwayEnabled(): Boolean{
        // Missing settings or a missing flag count as disabled.
        return TwoWayCommRepository.settings?.isShowPickerAwayEnabled ?: false
    }
}
