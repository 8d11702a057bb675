/*
 * Opens the app's notification settings from the push touch point, sending the settings analytics
 * action at most once while the view model's flag stays set.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import java.util.HashMap

internal class ContextualTouchPointSettingsAction(
    private val fragment: MemberFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.memberViewModelV2.callPushSettingsTrackAction) {
            AdobeAnalytics.trackAction(
                "member-tab:push-notifications|settings", HashMap<String, Any?>()
            )
            fragment.memberViewModelV2.callPushSettingsTrackAction = true
        }
        // A detached fragment has no context, so nothing opens then.
        fragment.context?.run {
            ContextualTouchPointWrapper.openInAppNotificationSettings(this)
        }
    }

}
