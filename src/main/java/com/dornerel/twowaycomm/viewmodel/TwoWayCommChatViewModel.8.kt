package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest
import com.dornerel.twowaycomm.repository.TwoWayCommRepository
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCase
import com.dornerel.twowaycomm.utils.InteractiveChatListener
import com.dornerel.twowaycomm.utils.convertToChatHistoryUiModel
import com.dornerel.twowaycomm.utils.getActivity
import com.dornerel.twowaycomm.utils.updateToken
import com.twilio.conversations.ConversationsClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Fetches the Twilio token and chat history in the background, shows error popups when those
// fail, and tracks the post-beta chat history and feedback state.
class TwoWayCommChatViewModel(
    private val context: Context,
    val useCase: TwoWayCommUseCase
) : BaseObservableViewModel(), InteractiveChatListener {

    var client: ConversationsClient? = null
    var chatInitiatedItem: SelectedItem? = null
    var snackbarConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>? = null
    var userUUID: String? = null
    var isTwoWayChatInteractiveEnabled: Boolean = false
    /**
     * These must be assigned before any progress, error or post-beta method runs. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var showProgressDialog: MutableState<Boolean>
    private lateinit var isChatClosed: MutableState<Boolean>
    private lateinit var showFeedback: MutableState<Boolean>

    /**
     * Fetch the TwilioToken
     */
    internal fun getTwilioTokenFromServer(showError: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val networkConfig: NetworkConfig<Parcelable> =
                TwoWayCommRepository.getOSCCNetworkConfig() ?: return@launch
            // This local shadows the userUUID property and falls back to an empty string when no
            // module config or UUID is available.
            var userUUID: String = ""
            TwoWayCommRepository.getModuleConfig()?.let {
                userUUID = it.moduleData?.userUUID ?: ""
            }
            val response: DataWrapper<String> = useCase.getTwilioToken(networkConfig, userUUID)
            // On failure the token is not stored and createClient is not called. The popup's retry
            // reuses the same showError flag.
            if (response.status != DataWrapper.STATUS.SUCCESS) {
                showTwilioTokenErrorMessage(showError)
                return@launch
            }
            TwoWayCommRepository.setToken(response.data)
            // An existing client gets the new token, but createClient still runs afterwards either
            // way.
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
            // This passes the chatInitiatedItem and snackbarConfig properties, not any values
            // local to this coroutine.
            createClient(this@TwoWayCommChatViewModel.chatInitiatedItem, this@TwoWayCommChatViewModel.snackbarConfig, showError)
        }
    }

    /**
     * Fetch the TwillioChatHistory from server for putting into chatViewModel
     */
    fun getChatHistory() {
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
            // A successful response with no body is treated as a failure.
            val orderedNumber = response.data ?: run {
                showChatHistoryErrorMessage()
                return@launch
            }
            // A null conversion result also shows the retry popup instead of an empty history.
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
     * Switches to Main because the dialog and the Compose state are touched here.
     */
    private suspend fun showChatHistoryErrorMessage() {
        withContext(Dispatchers.Main) {
            hideProgressView()
            showChatErrorPopUp(retryAction = {
                retryChatHistory(this@TwoWayCommChatViewModel)
            })
        }
    }

    private suspend fun showTwilioTokenErrorMessage(showError: Boolean) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            showChatErrorPopUp(retryAction = {
                retryTwilioToken(this@TwoWayCommChatViewModel, showError)
            })
        }
    }

    private suspend fun showFeedbackSubmissionErrorMessage(requestModel: TwoWayChatFeedbackRequest) {
        withContext(Dispatchers.Main) {
            hideProgressView()
            // This is set even when submission fails, so isPostBetaChatHistoryEnabled will not
            // show feedback again.
            TwoWayCommRepository.getSettings()?.isFeedbackSubmitted = true
            showChatErrorPopUp(retryAction = {
                retryFeedbackSubmission(this@TwoWayCommChatViewModel, requestModel)
            })
        }
    }

    /**
     * The default title and message are resolved from context on each call.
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
            chatErrorClickListener(retryAction)
        )
    }

    fun isPostBetaChatHistoryEnabled(chatClosed: Boolean) {
        val settings = TwoWayCommRepository.getSettings()
        // True only when the caller reports the chat closed and the post-beta flag is on. Missing
        // settings count as false.
        isChatClosed.value =
            chatClosed && settings != null && settings.isTwoWayCommunicationPostBetaEnabled
        // Feedback shows only when isFeedbackSubmitted is exactly false. Null settings leave it
        // hidden even if a chat end message exists.
        showFeedback.value = ((isChatClosed.value || chatEndMessageExist()) &&
                settings?.isFeedbackSubmitted == false)
    }

}
