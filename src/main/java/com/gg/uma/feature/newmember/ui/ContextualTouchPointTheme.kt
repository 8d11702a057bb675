package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.mcommerce.android.util.AdobeAnalytics

/**
 * The email touch point of the member screen, in MaterialTheme.
 */
@Composable
internal fun MemberFragmentV2.ContextualEmailView(viewModel: MemberViewModelV2) {
    MaterialTheme {
        // Starts false, so the success state and its tracking stay off until the opt-in result
        // emits.
        val memberNameToSendOtp =
            viewModel.isContextualOptInApiSuccess
                .observeAsState(initial = false)
        val isContextualOptInApiSuccess = memberNameToSendOtp.value
        // Thumbs up opts in to email and starts the timer; thumbs down hides the view and saves
        // EMAIL as the preference.
        EmailOptChoice(
            onEmailOptInClick = {
                viewModel.updateContextualTouchPoint(ContextualTouchPointWrapper.CommunicationType.EMAIL.toString())
                setupTimerForContextualTouchPoint()
                AdobeAnalytics.trackAction("member-tab|thumbs-up", HashMap<String, Any?>())
            },
            onEmailOptOutClick = {
                viewModel.shouldShowContextualComposeView = false
                ContextualTouchPointWrapper.saveContextualPreference(
                    ContextualTouchPointWrapper.CommunicationType.EMAIL.toString(),
                )
                AdobeAnalytics.trackAction("member-tab|thumbs-down", HashMap<String, Any?>())
            },
            onLearnMoreExpandedClick = {
                AdobeAnalytics.trackAction("member-tab|learn-more", HashMap<String, Any?>())
            },
            isSuccess = isContextualOptInApiSuccess,
        )
        // Runs as an effect keyed on the flag, so it tracks once when the flag turns true.
        LaunchedEffect(isContextualOptInApiSuccess) {
            if (isContextualOptInApiSuccess) {
                ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                    subSection1 = "account",
                    subSection2 = "account-main",
                    impressionValue = "e-cnfm",
                    userMessage = "e-cnfm",
                )
            }
        }
    }
}
