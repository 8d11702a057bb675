/*
 * Binds a zone model to a grid that plays a video feed, with an optional Compose section header
 * behind a feature flag. Each bind builds the grid's view options from the model's playlist id and
 * Utils.isAdaEnabled(). It then reinitialises the grid and attaches a feed item click listener
 * that can reset a flag on the landing page fragment.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.feed.FeedResource
import com.zendevia.viewoptions.CtaOption
import com.zendevia.viewoptions.ctaOptions
import com.zendevia.viewoptions.baseOptions
import com.zendevia.viewoptions.playerOptions
import com.zendevia.viewoptions.titleOptions
import com.zendevia.viewoptions.viewOptions
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMFireworkSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkGridBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class AEMFireworkGridViewHolder(
    private val binding: ViewholderAemZoneFireworkGridBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    /**
     * Bind the data to the view.
     * @param data The data to bind.
     */
    override fun onBindData(data: AEMZoneUiModel) {
        binding.listener = onClick
        binding.model = data

        // Bind section header compose view
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()) {
            // setContent runs only when the flag is on. With the flag off, the compose view is
            // left untouched.
            binding.sectionHeaderComposeView.setContent {
                AEMFireworkSectionHeader(
                    onClick,
                    data,
                )
            }
        }

        val playListId = data.playListId
        // Without a playlist id, the feed resource stays null and is passed to baseOptions as
        // null.
        val feedResource = if(playListId != null) {
            FeedResource.Playlist("YOUR_FIREWORK_CHANNEL_ID", playListId)
        } else {
            null
        }

        val viewOptions = viewOptions {
            baseOptions {
                feedResource(feedResource)
            }

            playerOptions {
                sdkHandleCtaButtonClick(true)
                // Autoplay and autoplay after completion are both turned off whenever
                // Utils.isAdaEnabled() returns true.
                autoplay(!Utils.isAdaEnabled())
                autoPlayOnComplete(!Utils.isAdaEnabled())
            }

            titleOptions {
                // A vertical gradient, opaque black at the bottom and fading to transparent at the
                // top, sits behind the feed title.
                feedTitleBackgroundDrawable(
                    GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(
                            Color.BLACK,
                            Color.TRANSPARENT
                        )
                    )
                )
            }

            ctaOptions {
                ctaHighlightDelay(CtaDelay(0f, CtaDelayUnit.SECONDS))
                ctaMode(CtaOption.CtaMode.COMPACT)
            }
        }

        // init runs on every bind with freshly built options, so a recycled holder picks up the
        // new playlist.
        binding.fireworkGrid.init(viewOptions)
        // The cast succeeds only when the click handler is an AemLandingPageFragment. For any
        // other handler, a feed item click does nothing here.
        binding.fireworkGrid.setOnFeedItemClickListener {
            (onClick as? AemLandingPageFragment)?.trackStateCalled = false
        }
    }


}
