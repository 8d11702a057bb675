/*
 * Dismisses the in-app message bottom sheet, then signals completion of the deli bottom-sheet flow
 * on ismHomeFragment. The signal is skipped when ismHomeFragment is null.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2

class HomeFragmentMtoOrderStatusCallback(
    private val inAppMsgBottomSheetFragment: InAppMsgBottomSheetFragmentV2,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        inAppMsgBottomSheetFragment.dismiss()
        fragment.ismHomeFragment?.deliBottomSheetFlowComplete()
    }
}
