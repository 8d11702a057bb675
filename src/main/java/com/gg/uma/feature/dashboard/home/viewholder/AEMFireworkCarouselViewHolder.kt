/*
 * Binds a home-dashboard zone to a horizontal video carousel: each bind builds a new
 * FwVideoFeedView, configures it from the bound AEMZoneUiModel, and adds it to the binding's
 * fireworkCarousel container. The created view is kept in a field so that removeFWCarouselFeed can
 * detach and destroy it later, which requires a bind to have run first.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.FeedTitlePosition
import com.zendevia.videofeed.FwVideoFeedView
import com.zendevia.viewoptions.CtaOption
import com.zendevia.viewoptions.baseOptions
import com.zendevia.viewoptions.ctaOptions
import com.zendevia.viewoptions.layoutOptions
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
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class AEMFireworkCarouselViewHolder(
    private val binding: ViewholderAemZoneFireworkCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    val context: Context = binding.root.context
    /**
     * Holds the view added by the latest onBindData; it is null before the first bind and after
     * removeFWCarouselFeed.
     */
    private var fireworkCarousel: FwVideoFeedView? = null

    override fun onBindData(data: BaseUiModel) {
        val view = FwVideoFeedView(context)

        binding.listener = onClick
        binding.model = data as? AEMZoneUiModel
        // The Compose section header is set only when this flag is on; for a model that is not an
        // AEMZoneUiModel, the content stays empty.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()) {
            binding.sectionHeaderComposeView.setContent {
                if (data is AEMZoneUiModel) {
                    AEMFireworkSectionHeader(clickListener = onClick, data = data)
                }
            }
        }
        view.init(
            viewOptions {
                baseOptions {
                    // If the data is not an AEMZoneUiModel or has no playListId, feedResource
                    // receives null rather than a playlist.
                    feedResource(
                        (data as? AEMZoneUiModel)?.playListId?.let {
                            FeedResource.Playlist(
                                channelId = "zM3V9Yr",
                                playlistId = it
                            )
                        }
                    )
                }
                layoutOptions {
                    feedLayout(FeedLayout.HORIZONTAL)
                    feedTitlePosition(FeedTitlePosition.NESTED)
                    // getDimension returns pixels as a float and toInt truncates, so 4dp at
                    // density 2.75 gives 11.0 and then 11.
                    itemSpacing(context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_4_dp).toInt())
                    playIconWidth(context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_40_dp).toInt())
                    roundedCorner(true)
                    roundedCornerRadius(context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp).toInt())
                }
                playerOptions {
                    sdkHandleCtaButtonClick(true)
                    // When Utils.isAdaEnabled() is true, both autoplay and continuing playback on
                    // completion are turned off.
                    autoplay(!Utils.isAdaEnabled())
                    autoPlayOnComplete(!Utils.isAdaEnabled())
                    enablePipMode(false)
                }
                titleOptions {
                    feedTitleTextSize(context.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_12).toInt())
                    feedTitleTextNumberOfLines(3)
                    // BOTTOM_TOP with black first puts black at the bottom, fading to transparent
                    // at the top, behind the nested title.
                    feedTitleBackgroundDrawable(
                        GradientDrawable(
                            GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(Color.BLACK, Color.TRANSPARENT)
                        )
                    )
                }
                ctaOptions {
                    // Zero-second delays make the CTA show and highlight with no wait.
                    ctaDelay(delay = CtaDelay(0f, CtaDelayUnit.SECONDS))
                    ctaHighlightDelay(highlightDelay = CtaDelay(0f, CtaDelayUnit.SECONDS))
                    ctaMode(ctaMode = CtaOption.CtaMode.COMPACT)
                }
            }
        )

        view.setOnFeedItemClickListener {
            // Sets a static flag on HomeViewModel, and, only when the listener is an
            // AemLandingPageFragment, clears its trackStateCalled.
            HomeViewModel.FIRE_WORK_VIDEO_CLICKED = true
            (onClick as? AemLandingPageFragment)?.trackStateCalled = false
        }
        // Width fills the container; height comes from the height_280 dimension, converted to
        // whole pixels.
        binding.fireworkCarousel.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimension(R.dimen.height_280).toInt())
        fireworkCarousel = view
    }

    fun removeFWCarouselFeed() {
        // Throws IllegalArgumentException if no view is held, for example before any bind or on a
        // second call.
        val fireworkCarousel = requireNotNull(this.fireworkCarousel)
        binding.fireworkCarousel.removeView(fireworkCarousel)
        // The view is removed from its parent before destroy is called, and the field is then
        // cleared so that a later call fails the check above.
        fireworkCarousel.destroy()
        this.fireworkCarousel = null
    }
}
