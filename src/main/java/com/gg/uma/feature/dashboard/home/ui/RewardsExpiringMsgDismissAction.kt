/*
 * Callback that dismisses the rewards message sheet with dismissAllowingStateLoss, so it can still
 * run after the host state is saved.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2

internal class RewardsExpiringMsgDismissAction(
    private val rewardsRollsOverMsgBottomSheet: InAppMsgBottomSheetFragmentV2,
) : () -> Unit {

    override fun invoke() {
        rewardsRollsOverMsgBottomSheet.dismissAllowingStateLoss()
    }
}
