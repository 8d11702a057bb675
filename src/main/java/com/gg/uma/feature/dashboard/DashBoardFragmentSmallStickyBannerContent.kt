/*
 * Renders the small sticky banner in Compose from stickyBannerUiModel and wires its close, CTA and
 * disclaimer taps to three callback objects. Each callback gets the fragment, promotionId and
 * dataModel so it can dismiss the banner. The CTA and disclaimer handlers also get the binding
 * passed in here, while the close handler reads fragment.binding itself. stickyBannerUiModel
 * supplies both the displayed values and the clickability checks.
 */
package com.gg.uma.feature.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.dornerel.coreui.components.stickyBanner.PDSSmallStickyBanner
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import compose.PDSTheme

internal class DashBoardFragmentSmallStickyBannerContent(
    private val stickyBannerUiModel: StickyBannerUiModel,
    private val fragment: DashBoardFragment,
    private val promotionId: String,
    private val dataModel: StickyBannerUiModel,
    private val listener: StickyBannerListener,
    private val binding: FragmentDashboardBinding
) {
    /**
     * The body builds new callback objects each time it recomposes.
     */
    @Composable
    fun Content() {
        // Null text fields become empty strings and null colors fall back to PDSTheme tokens
        // converted to ARGB ints. disclaimerText comes from the disclaimer model's ctaText, and it
        // and eyeBrowText may stay null.
        PDSSmallStickyBanner(
            bannerTitle = stickyBannerUiModel.title ?: "",
            fontColor = stickyBannerUiModel.fontColor ?: PDSTheme.colorForegroundNeutralHigh.toArgb(),
            bannerBackgroundColor = stickyBannerUiModel.backgroundColor ?: PDSTheme.colorBackgroundPrimarySubtle.toArgb(),
            disclaimerText = stickyBannerUiModel.disclaimerUiModel?.ctaText,
            ctaText = stickyBannerUiModel.ctaText ?: "",
            eyeBrowText = stickyBannerUiModel.eyebrow,
            imageUrl = stickyBannerUiModel.smallImage ?: "",
            isInteractive = stickyBannerUiModel.isBannerClickable(),
            isDisclaimerTagInteractive = stickyBannerUiModel.isDisclaimerBannerClickable(),
            onCloseClick = DashBoardFragmentSmallStickyBannerOnClick(
                fragment,
                promotionId,
                stickyBannerUiModel,
                dataModel
            ),
            onCtaClick = DashBoardFragmentSmallStickyBannerOnCta(
                listener,
                stickyBannerUiModel,
                fragment,
                binding,
                promotionId,
                dataModel
            ),
            onDisclaimerClick = DashBoardFragmentSmallStickyBannerOnDisclaimer(
                stickyBannerUiModel,
                listener,
                fragment,
                binding,
                promotionId,
                dataModel
            )
        )
    }
}
