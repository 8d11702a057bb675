/*
 * Handles the close tap on the small sticky banner by dismissing it as an interacted, close-button
 * dismissal.
 */
package com.gg.uma.feature.dashboard

import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel

internal class DashBoardFragmentSmallStickyBannerOnClick(
    private val fragment: DashBoardFragment,
    private val promotionId: String,
    private val stickyBannerUiModel: StickyBannerUiModel,
    private val dataModel: StickyBannerUiModel
) : () -> Unit {
    override fun invoke() {
        with(fragment.binding) {
            // If fragment.binding or the banner container root is null, the tap is ignored.
            this?.smallStickyBannerContainer?.root?.let {
                // The title goes through a string template, so a null title is passed as the text
                // "null".
                fragment.dismissStickyBanner(
                    stickyBanner = it,
                    isBannerInteracted = true,
                    promotionID = promotionId,
                    bannerTitle = "${stickyBannerUiModel.title}",
                    isCloseButtonClicked = true,
                    dataModel = dataModel
                )
            }
        }
    }
}
