/*
 * Callback that dismisses the given FreshPass bonus path message bottom sheet when invoked.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2

internal class DismissBonusPathMsgAction(
    private val freshPassBonusPathMsgBottomSheet: InAppMsgBottomSheetFragmentV2,
) : () -> Unit {

    override fun invoke() {
        freshPassBonusPathMsgBottomSheet.dismiss()
    }
}
