package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.andztp.R
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen

/**
 * Content lambda invoked inside MaterialTheme for the push-notification
 * contextual touch point. Tracks the page state and renders [EmailOptChoice]
 * with the accept, dismiss and settings handlers.
 */
private class ContextualEmailOptContent(
    private val fragment: MemberFragmentV2,
    private val value: Pair<String, Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed bits report no change and the composer allows
        // skipping. Otherwise it recomposes.
        if ((changed and 0x000b) != 0x0002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2034956475,
                    changed,
                    -1,
                    "com.gg.uma.feature.newmember.ui.MemberFragmentV2.setupUiForContextualTouchPoint.<anonymous>.<anonymous>.<anonymous> (MemberFragmentV2.kt:1707)"
                )
            }
            // Both states start as false until their LiveData emits.
            val contextualOptInSuccess: State<Boolean> =
                fragment.memberViewModelV2.isContextualOptInApiSuccess.observeAsState(false)
            val shouldShowSettingOption: State<Boolean> =
                fragment.memberViewModelV2.shouldShowSettingOptionLiveData.observeAsState(false)
            // The page name and data depend on both flags, so the track state is sent again on
            // every recomposition, including when either flag changes.
            ContextualTouchPointWrapper.getPushNotificationAnalyticsData(
                contextualOptInSuccess.value,
                shouldShowSettingOption.value
            ).also { (pageName, pageData) ->
                fragment.callTrackState(
                    pageName = pageName,
                    pageData = pageData
                )
            }

            // The button visibility follows the opt-in success flag, but the title is empty unless
            // the setting option flag is set.
            EmailOptChoice(
                onAccept = ContextualTouchPointAcceptAction(fragment, value),
                onDismiss = ContextualTouchPointDismissAction(fragment),
                showSettingsButton = contextualOptInSuccess.value,
                settingsButtonTitle = if (shouldShowSettingOption.value) fragment.getString(
                    R.string.ctx_touch_point_settings
                ) else "",
                onSettingsClicked = ContextualTouchPointSettingsAction(fragment),
                screenType = EmailOptChoiceScreen.PUSH_NOTIFICATION,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
