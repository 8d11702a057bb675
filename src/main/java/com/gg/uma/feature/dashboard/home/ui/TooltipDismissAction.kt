/*
 * Runs when the home dashboard tooltip is dismissed and turns the dashboard tutorials off. It then
 * chains, in priority order, the SH tooltip, the elevated tooltip or the push notification
 * permission request.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.extension.preventVoiceOver
import com.gg.uma.util.UserUtils

internal class TooltipDismissAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Gives the home list back to accessibility services now that the tooltip is gone.
            binding?.rvHome?.preventVoiceOver(shouldPreventAccessibility = false)
            UserUtils.setShouldShowDashBoardTutorials(requireContext(), false)
            UserUtils.disableShowTutorials(requireContext())
            UserUtils.disableShowShopBrowseTutorial(requireContext())
            HomeFragment.SHOULD_SHOW_DELIVERY_TUTORIAL = false
            isTooltipShown = true
            // Chain the next tooltip only when the current one was not dismissed by an outside tap
            if (homeViewModel.sincerelyHealthStatus && isShowSHTooltipEnabled() && tooltip?.isClickedOutSide == false) {
                checkAndShowSHToolTip()
            } else if (homeViewModel.elevatedUserFlowMboxValueStatus && isShowElevatedTutorialEnabled() && tooltip?.isClickedOutSide == false) {
                checkAndShowElevatedTooltip()
                // Marks the elevated tooltip as reached through the fresh-install tutorial chain.
                isElevatedTooltipFromFreshInstall = true
            } else {
                homeViewModel.requestPushNotificationPermission.call()
            }
            // The tooltip is cleared last, because the branch checks above read its outside-tap
            // state.
            tooltip = null
        }
    }
}
