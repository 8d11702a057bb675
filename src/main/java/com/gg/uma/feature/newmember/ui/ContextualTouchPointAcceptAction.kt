/*
 * Accepting the push touch point either opts the member in and starts its timer, or requests the
 * settings option.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper

internal class ContextualTouchPointAcceptAction(
    private val fragment: MemberFragmentV2,
    private val value: Pair<String, Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (ContextualTouchPointWrapper.getNotificationStateFromManager()) {
            fragment.memberViewModelV2.updateContextualTouchPoint(value.first)
            fragment.setupTimerForContextualTouchPoint()
        } else {
            // ContextualPushView reads this flag to give the settings button its title.
            fragment.memberViewModelV2.shouldShowSettingOptionLiveData.value = true
        }
    }

}
