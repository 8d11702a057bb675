/*
 * Handles the disclaimer tap by passing the disclaimer model to the listener and then dismissing
 * the small sticky banner.
 */
package com.gg.uma.feature.dashboard

import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding

internal class DashBoardFragmentSmallStickyBannerOnDisclaimer(
    private val stickyBannerUiModel: StickyBannerUiModel,
    private val listener: StickyBannerListener,
    private val fragment: DashBoardFragment,
    private val binding: FragmentDashboardBinding,
    private val promotionId: String,
    private val dataModel: StickyBannerUiModel
) : () -> Unit {
    override fun invoke() {
        // With no disclaimer model the tap does nothing: neither the listener call nor the
        // dismissal runs.
        stickyBannerUiModel.disclaimerUiModel?.let {
            listener.defaultOnClick(it)
            // No bannerTitle or isCloseButtonClicked is passed here, so dismissStickyBanner uses
            // its own values for them.
            fragment.dismissStickyBanner(
                stickyBanner = binding.smallStickyBannerContainer.root,
                isBannerInteracted = true,
                promotionID = promotionId,
                dataModel = dataModel
            )
        }
    }
}
