package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.SMSOptInView

/**
 * Content for the SMS opt-in touch point, run inside the MaterialTheme that
 * ContextualSmsOptInTheme sets up under group key 236511270.
 */
private class ContextualSmsOptInContent(
    private val fragment: MemberFragmentV2,
    private val value: Pair<String, Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed bits report no change and the composer allows
        // skipping. Otherwise it recomposes.
        if ((changed and 0x000b) != 0x0002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    236511270,
                    changed,
                    -1,
                    "com.gg.uma.feature.newmember.ui.MemberFragmentV2.setupUiForContextualTouchPoint.<anonymous>.<anonymous>.<anonymous> (MemberFragmentV2.kt:1670)"
                )
            }
            // This is false until the LiveData emits, so the first frame shows the view as not yet
            // confirmed.
            val contextualOptInSuccess: State<Boolean> =
                fragment.memberViewModelV2.isContextualOptInApiSuccess.observeAsState(false)
            SMSOptInView(
                onSendCodeClick = SmsOptInConfirmAction(fragment),
                onMayBeLaterClick = SmsOptInLaterAction(fragment, value),
                onNoThanksClick = SmsOptInNoThanksAction,
                onCrossClick = SmsOptInCloseAction,
                isContextualOptInApiSuccess = contextualOptInSuccess.value,
            )
            // The confirm state is tracked again on each recomposition in which the value is true.
            if (contextualOptInSuccess.value) {
                ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                    "account",
                    "account-main",
                    "t-cnfm",
                    "t-cnfm"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
