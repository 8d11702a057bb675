/*
 * Handles an SNS link tap by tracking it, setting the tooltip preferences when a context is
 * attached, then opening the account SNS screen.
 */
package com.gg.uma.feature.checkout

import com.gg.uma.util.UserUtils

internal class SnsLinkAction(private val fragment: NewOrderConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.manageSNSLinkTrackAction()
        // Skipped when the fragment has no context, though the navigation below still runs.
        fragment.context?.apply {
            UserUtils.setShouldShowSnsTooltip(this, true)
            UserUtils.setShowSnsTooltipBackFromCart(this, false)
        }
        fragment.launchAccountScreenSNS()
    }
}
