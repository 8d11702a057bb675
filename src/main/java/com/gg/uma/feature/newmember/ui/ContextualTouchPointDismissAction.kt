/*
 * Dismissing the push touch point records a thumbs-down analytics action, then clears the view
 * model's flag for the contextual view and saves PUSH through the wrapper's contextual preference.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import java.util.HashMap

internal class ContextualTouchPointDismissAction(
    private val fragment: MemberFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        AdobeAnalytics.trackAction("member-tab|p:thumbs-down", HashMap<String, Any?>())
        fragment.memberViewModelV2.shouldShowContextualComposeView = false
        ContextualTouchPointWrapper.saveContextualPreference(
            ContextualTouchPointWrapper.CommunicationType.PUSH.toString()
        )
    }

}
