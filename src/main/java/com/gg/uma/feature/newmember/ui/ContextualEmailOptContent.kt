package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2
import com.dornerel.andztp.R
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen

/**
 * The push-notification touch point of the member screen, in MaterialTheme. Tracks the page state
 * and renders [EmailOptChoice] with the accept, dismiss and settings handlers.
 */
@Composable
internal fun MemberFragmentV2.ContextualPushView(viewModel: MemberViewModelV2) {
    MaterialTheme {
        // Both states start as false until their LiveData emits.
        val contextualOptInSuccess: State<Boolean> =
            viewModel.isContextualOptInApiSuccess.observeAsState(false)
        val shouldShowSettingOption: State<Boolean> =
            viewModel.shouldShowSettingOptionLiveData.observeAsState(false)
        // The page name and data depend on both flags, so the track state is sent again on
        // every recomposition, including when either flag changes.
        ContextualTouchPointWrapper.getPushNotificationAnalyticsData(
            contextualOptInSuccess.value,
            shouldShowSettingOption.value
        ).also { (pageName, pageData) ->
            ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                "account",
                "account-main",
                pageName,
                pageData
            )
        }

        // The confirmation follows the opt-in success flag, but the settings button title is
        // empty unless the setting option flag is set.
        EmailOptChoice(
            onEmailOptInClick = ContextualTouchPointAcceptAction(
                this,
                ContextualTouchPointWrapper.CommunicationType.PUSH.toString() to true
            ),
            onEmailOptOutClick = ContextualTouchPointDismissAction(this),
            isSuccess = contextualOptInSuccess.value,
            buttonText = if (shouldShowSettingOption.value) getString(
                R.string.ctx_touch_point_settings
            ) else "",
            onSettingsClick = ContextualTouchPointSettingsAction(this),
            screen = EmailOptChoiceScreen.PUSH_NOTIFICATION,
        )
    }
}
