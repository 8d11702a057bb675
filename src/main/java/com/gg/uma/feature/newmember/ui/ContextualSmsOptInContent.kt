package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2
import com.dornerel.coreui.components.contextualTouchpoint.SMSOptInView

/**
 * The SMS opt-in touch point of the member screen, in MaterialTheme: saving opts the member in to
 * SMS and starts the touch point timer, closing hides it and saves SMS as the dismissed channel.
 */
@Composable
internal fun MemberFragmentV2.ContextualSmsView(viewModel: MemberViewModelV2) {
    MaterialTheme {
        // This is false until the LiveData emits, so the first frame shows the view as not yet
        // confirmed.
        val contextualOptInSuccess: State<Boolean> =
            viewModel.isContextualOptInApiSuccess.observeAsState(false)
        SMSOptInView(
            onCloseIconClick = ContextualSmsExit(this),
            onSaveButtonClick = ContextualSmsUpdate(this, ContextualTouchPointWrapper.CommunicationType.SMS.toString() to true),
            onLearnMoreExpandedClick = ContextualSmsLegalLearnMore,
            onCheckBoxClick = ContextualSmsCheck,
            isSuccess = contextualOptInSuccess.value,
        )
        // The confirm state is tracked once each time the value becomes true.
        LaunchedEffect(contextualOptInSuccess.value) {
            if (contextualOptInSuccess.value) {
                ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                    "account",
                    "account-main",
                    "t-cnfm",
                    "t-cnfm"
                )
            }
        }
    }
}
