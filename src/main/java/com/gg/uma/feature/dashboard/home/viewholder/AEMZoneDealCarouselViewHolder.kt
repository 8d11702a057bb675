/*
 * Binds an AEMZoneUiModel into a home-screen deal carousel, or into a boost-points empty state
 * when it has no deals, and collapses the row when the bound item is of another type. onBindData
 * builds the carousel list in a fixed order: an optional marketing tile, then non-null deals up to
 * a limit, then a see-all card for boost-your-points carousels that reach that limit. The bound
 * model is kept in curDataModel so that the carousel scroll listener can later report deal
 * impressions for the items in view through reportImpression. An experiment-exposure analytics
 * event is sent at most once per holder instance.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneDealCarouselHeader
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.reward.ui.EmptyState
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * ViewHolder for AEMZoneUiModel deal carousel view type
 * Handles binding and UI logic for deal carousels in AEM Zone
 */
class AEMZoneDealCarouselViewHolder(
    private val binding: ViewholderAemZoneDealCarouselBinding, private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Holds the last bound zone model. The scroll listener reads it when a scroll happens, so
     * impressions are always reported against the most recent bind.
     */
    private var curDataModel: AEMZoneUiModel? = null
    /**
     * Set once and never reset, so a holder that is recycled onto another zone model does not send
     * the exposure event again.
     */
    private var isExperimentExposureLoaded = false

    companion object {
        private const val AEM_ZONE_DEALS_CAROUSEL_ID = "aem_zone_deals_carousel"
        private const val MAX_COUPON_SIZE = 14
        private const val BOOST_YOUR_POINTS_DEALS_LIMIT = 15
    }

    override fun onBindData(data: BaseUiModel) {
        val dataModel = data as? AEMZoneUiModel
        if (dataModel != null) {
            curDataModel = dataModel

            // An empty list is treated like null, so both cases go to the empty-state branch.
            val displayDeals = dataModel.dealList?.takeIf { it.isNotEmpty() }

            if (displayDeals != null) {
                val expText = UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext())
                    .getString("DEALS_METRICS", "")
                // The event is sent only when the DEALS_METRICS preference is non-empty and this
                // holder has not sent it before.
                if (expText.isNotNullOrEmpty() && !isExperimentExposureLoaded) {
                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                        expText,
                        action = "experiment-exposure-loaded-deals"
                    )
                    isExperimentExposureLoaded = true
                }
                // A leading recommendation card gets one extra slot in the carousel
                val isRecommendationDealCarousel =
                    displayDeals.firstOrNull()?.uiType == R.layout.deals_module_card
                // A boost-your-points carousel is capped at 15 deals. Other carousels are capped
                // at 14, or at 15 when the first deal uses the deals_module_card layout.
                val maxDealsSize = if (dataModel.isBoostYourPointsCarousel) {
                    BOOST_YOUR_POINTS_DEALS_LIMIT
                } else {
                    MAX_COUPON_SIZE + if (isRecommendationDealCarousel) {
                        1
                    } else {
                        0
                    }
                }

                val dealsCarouselDataList = mutableListOf<DealUiModel>().apply {
                    (dataModel.marketingTile as? DealUiModel)?.let {
                        add(it)
                    }
                    // Nulls are filtered before take, so they do not use up slots. The marketing
                    // tile added above is not counted against the cap.
                    addAll(displayDeals.filterNotNull().take(maxDealsSize))
                    // The size includes the marketing tile. For example, a tile plus 14 deals
                    // gives 15, which appends the see-all card even though only 14 deals are
                    // shown.
                    if (dataModel.isBoostYourPointsCarousel && this.size >= BOOST_YOUR_POINTS_DEALS_LIMIT) {
                        val seeAllModel = DealUiModel(
                            "",
                            offerProtoType = "REWARDS_ACCUMULATION",
                            uiType = R.layout.see_all_card
                        ).apply {
                            // Links the see-all card back to the zone model being bound.
                            this.parentModel = dataModel
                        }
                        this.add(seeAllModel)
                    }
                }

                binding.sectionHeaderComposeView.setContent {
                    AEMZoneDealCarouselHeader(onClick, dataModel)
                }

                binding.cvDashboardDeals.setVisible(true)
                binding.boostPointsEmptyStateCv.setVisible(false)
                binding.aemZoneUiModel = dataModel
                binding.listener = onClick

                // The carousel is created or updated under a fixed id, with the list assembled
                // above.
                binding.cvDashboardDeals.createOrUpdateHomeDealsCarousel(
                    AEM_ZONE_DEALS_CAROUSEL_ID,
                    dealsCarouselDataList,
                    onClick,
                    true
                )

                // The listener is installed only in this branch. An empty-state bind leaves
                // whatever listener was set before.
                binding.cvDashboardDeals.carouselScrollListener = carouselListener

                binding.executePendingBindings()
            } else {
                // No deals found
                if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled() && dataModel.isBoostYourPointsCarousel) {
                    // The empty state is shown only when the rewards feature flag is on and this
                    // is a boost-your-points carousel. For any other empty zone, no view is
                    // changed, so the views keep what a previous bind left.
                    val headerText = dataModel.headerTitle
                    val title = dataModel.title
                    val description = dataModel.subTitle
                    val image = dataModel.image
                    val ctaText = dataModel.ctaText

                    val emptyStateModel = RsHistoryUiModel(
                        emptyTitle = title,
                        emptySubTitle = description,
                        emptyImageUrl = image,
                        emptyCtaLink = ctaText
                    )

                    binding.cvDashboardDeals.setVisible(false)
                    binding.boostPointsEmptyStateCv.setVisible(true)

                    binding.sectionHeaderComposeView.setContent {
                        SectionHeader(
                            buildAnnotatedString { append(headerText) },
                            titleContentDescription = headerText
                        )
                    }

                    binding.boostPointsEmptyStateCv.setContent {
                        EmptyState(emptyStateModel, true)
                    }
                    binding.executePendingBindings()
                }
            }
        } else {
            // Besides hiding the row, the height and all margins are forced to zero so that the
            // row takes up no space in the list.
            binding.clCarouselLayout.setVisible(false)
            binding.clCarouselLayout.layoutParams.height =
                binding.root.context.resources.getDimension(R.dimen.height_0_dp).toInt()
            val params = binding.clCarouselLayout.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                val margin = binding.root.context.resources
                    .getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()
                it.setMargins(margin, margin, margin, margin)
            }
        }
    }

    /**
     * Only positionIndex and visibleItems are used to choose which indices get reported.
     */
    private val carouselListener: (Int, Int, Int, List<Any>) -> Unit = { firstItemIndex, _, positionIndex, visibleItems ->
        curDataModel?.let { products ->
            reportImpression(products, positionIndex, visibleItems)
        }
    }

    /**
     * Reports impressions for a window of indices into dealInfo and coupons. The window has the
     * same length as visibleItems and usually starts one before positionIndex.
     */
    private fun reportImpression(products: AEMZoneUiModel, positionIndex: Int, visibleItems: List<Any>) {
        val vendorData = "11111111"
        val uaeEventListIds = mutableListOf<String>()
        val uaeEventListCoupons = mutableListOf<String>()
        var safeFirstIndex = positionIndex
        // For example, positionIndex 3 with two visible items gives indices 2 and 3. Position 0,
        // or a single visible item at position 3, starts the window at positionIndex itself.
        if (visibleItems.size >= 2 && positionIndex > 0) {
            safeFirstIndex = positionIndex - 1
        }
        val safeLastIndex = safeFirstIndex + visibleItems.size
        for (index in safeFirstIndex until safeLastIndex) {
            // getOrNull skips indices beyond either list, so a window that runs past the end
            // simply yields fewer entries.
            products.dealInfo?.getOrNull(index)?.adobeMetrics?.metricA?.let {
                uaeEventListIds.add("impdeals#$it")
            }
            products.coupons?.getOrNull(index)?.let {
                uaeEventListCoupons.add(it)
            }
        }
        val uaeEventList = uaeEventListIds.joinToString(",")
        val uaeCouponList = uaeEventListCoupons.joinToString(",")
        // The event is sent only when the window produced at least one metric id and at least one
        // coupon.
        if (uaeEventList.isNotEmpty() && uaeCouponList.isNotEmpty()) {
            val page = PersonalizationAnalytics.generatePageName(null)
            val contextData = ServerSideTrackingHelper.generateUAEContextDataForDealImpression(
                page,
                vendorData,
                uaeEventList,
                uaeCouponList
            )
            ServerSideTagAgent.trackState(contextData)
        }
    }

    /**
     * Stops impression reporting for this carousel until the next bind with deals installs
     * carouselListener again.
     */
    fun clearCarouselScrollListener() {
        // Clear the scroll listener by setting it to no-op lambda
        binding.cvDashboardDeals.carouselScrollListener = { _, _, _, _ -> }
    }

    /**
     * Gives callers outside the holder direct access to the header's ComposeView.
     */
    val sectionHeaderComposeView: ComposeView
        get() = binding.sectionHeaderComposeView
}
