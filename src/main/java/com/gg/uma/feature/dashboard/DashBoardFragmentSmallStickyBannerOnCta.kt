/*
 * Handles the CTA tap on the small sticky banner. The listener gets the model on every tap, and
 * the banner is dismissed only when the model reports it clickable.
 */
package com.gg.uma.feature.dashboard

import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding

internal class DashBoardFragmentSmallStickyBannerOnCta(
    val listener: StickyBannerListener,
    val stickyBannerUiModel: StickyBannerUiModel,
    val fragment: DashBoardFragment,
    private val binding: FragmentDashboardBinding,
    private val promotionId: String,
    private val dataModel: StickyBannerUiModel
) : () -> Unit {
    override fun invoke() {
        // The listener is called first, before any dismissal.
        listener.defaultOnClick(stickyBannerUiModel)
        if (stickyBannerUiModel.isBannerClickable()) {
            // Unlike the close handler, this uses the binding given at construction and does not
            // pass isCloseButtonClicked.
            fragment
                .dismissStickyBanner(
                    stickyBanner = this.binding.smallStickyBannerContainer.root,
                    isBannerInteracted = true,
                    promotionID = promotionId,
                    bannerTitle = "${stickyBannerUiModel.title}",
                    dataModel = dataModel
                )
        }
    }
}
