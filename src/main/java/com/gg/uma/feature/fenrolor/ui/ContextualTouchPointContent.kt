/*
 * Composable content for the weekly-ad email opt-in card, wrapped in MaterialTheme. Opting in
 * updates the view model and starts the fragment timer. Opting out hides the card, saves EMAIL as
 * the contextual preference and tracks a thumbs-down action. The view model's opt-in success
 * LiveData drives both the choice's success state and a confirmation track-state call.
 */
package com.gg.uma.feature.fenrolor.ui

import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.fenrolor.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics

class ContextualTouchPointContent(
    private val fragment: FlyerListingFragment,
    private val value: Pair<String, Boolean>,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            // observeAsState starts at false until the LiveData emits, and each new value
            // recomposes this block.
            val isContextualOptInApiSuccess by fragment.fenrolorViewModel.isContextualOptInApiSuccess.observeAsState(false)
            // The opt-in lambda repeats the two steps of ContextualSmsUpdateAction, so a change to
            // one flow may need matching in the other. The learn-more callback reuses the
            // ContextualLearnMoreAction singleton as its lambda.
            EmailOptChoice(
                onEmailOptInClick = {
                    fragment.fenrolorViewModel.updateContextualTouchPoint(value.first)
                    fragment.setupTimerForContextualTouchPoint()
                },
                onEmailOptOutClick = {
                    viewHolder.viewBinding.contextualComposeView.visibility = View.GONE
                    ContextualTouchPointWrapper.saveContextualPreference(
                        ContextualTouchPointWrapper.CommunicationType.EMAIL.toString()
                    )
                    AdobeAnalytics.trackAction(
                        "weekly-ad|thumbs-down",
                        HashMap<String, Any?>()
                    )
                },
                onLearnMoreExpandedClick = ContextualLearnMoreAction,
                isSuccess = isContextualOptInApiSuccess,
                screen = EmailOptChoiceScreen.IS_WEEKLY_AD
            )

            // Runs as an effect keyed on the flag, so it tracks once when the flag turns true.
            LaunchedEffect(isContextualOptInApiSuccess) {
                // The effect also runs on first composition and whenever the flag falls back to
                // false, so this check keeps those runs from tracking.
                if (isContextualOptInApiSuccess) {
                    ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                        "weekly-ad",
                        impressionValue = "e-cnfm",
                        userMessage = "e-cnfm",
                    )
                }
            }
        }
    }
}
