package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.mcommerce.android.util.AdobeAnalytics

@Composable
fun MemberFragmentV2.ContextualTouchPointTheme(value: Pair<String, Boolean>) {
    MaterialTheme {
        // Starts false, so the success state and its tracking stay off until the opt-in result
        // emits.
        val memberNameToSendOtp =
            memberViewModelV2.isContextualOptInApiSuccess
                .observeAsState(initial = false)
        val isContextualOptInApiSuccess = memberNameToSendOtp.value
        // Thumbs up submits value.first and starts the timer; thumbs down hides the view and saves
        // EMAIL as the preference.
        EmailOptChoice(
            onCheckClick = {
                memberViewModelV2.updateContextualTouchPoint(value.first)
                setupTimerForContextualTouchPoint()
                AdobeAnalytics.trackAction("member-tab|thumbs-up", HashMap<String, Any?>())
            },
            onExitClick = {
                memberViewModelV2.setShouldShowContextualComposeView(false)
                ContextualTouchPointWrapper.saveContextualPreference(
                    ContextualTouchPointWrapper.CommunicationType.EMAIL.toString(),
                )
                AdobeAnalytics.trackAction("member-tab|thumbs-down", HashMap<String, Any?>())
            },
            onLegalLearnMoreClick = {
                AdobeAnalytics.trackAction("member-tab|learn-more", HashMap<String, Any?>())
            },
            isSuccess = isContextualOptInApiSuccess,
        )
        // Runs during composition, so it repeats on each recomposition while the flag stays true.
        if (isContextualOptInApiSuccess) {
            ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                rFac = "account",
                rRef = "account-main",
                rVrb = "e-cnfm",
                rLine = "e-cnfm",
            )
        }
    }
}
