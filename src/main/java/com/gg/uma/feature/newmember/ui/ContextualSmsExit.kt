/*
 * Exit handler for the SMS touch point: it hides the contextual compose view on the fragment's
 * view model, saves SMS as the contextual preference, then tracks the exit action.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics

internal class ContextualSmsExit(private val fragment: MemberFragmentV2) :
    () -> Unit {
    override operator fun invoke() {
        fragment.memberViewModelV2.shouldShowContextualComposeView = false
        ContextualTouchPointWrapper.saveContextualPreference(
            ContextualTouchPointWrapper.CommunicationType.SMS.toString(),
        )
        AdobeAnalytics.trackAction("member-tab|exit", HashMap<String, Any?>())
    }
}
