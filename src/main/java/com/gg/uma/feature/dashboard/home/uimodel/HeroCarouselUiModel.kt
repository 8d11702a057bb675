package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class HeroCarouselUiModel(
    val dataList: MutableList<AEMZoneUiModel>?,
    override var uiType: Int = R.layout.viewholder_aem_zone_hero_carousel
) : BaseUiModel {

    /**
     * Determines if the carousel should be displayed based on the data list.
     */
    fun showCarousel(): Boolean {
        // A null list and an empty list both hide the carousel.
        return dataList?.isNotEmpty() == true
    }

    /**
     * Determines if the indicator should be displayed.
     */
    fun showIndicator(): Boolean {
        return !hasDealsSponsoredBanners() && (dataList?.size ?: 0) > 1
    }

    /**
     * Determines if the indicator should be displayed for collection.
     */
    fun showCollectionIndicator(): Boolean {
        // Never true together with showIndicator(), because one requires small banners and the
        // other requires none.
        return hasDealsSponsoredBanners() && (dataList?.size ?: 0) > 1 && areDealsSponsoredBannersLoaded()
    }

    /**
     * Determines if auto-scroll is enabled.
     */
    fun canAutoScroll(): Boolean {
        // With no small banners this is true even for a null or single-item list. With small
        // banners, scrolling waits until every one has stopped shimmering.
        return !hasDealsSponsoredBanners() ||
                (dataList != null && dataList.size > 1 && areDealsSponsoredBannersLoaded())
    }

    /**
     * Checks if the data contains deals-sponsored banners.
     */
    fun hasDealsSponsoredBanners(): Boolean {
        return dataList?.any {
            // Keep this test the same as the filter in areDealsSponsoredBannersLoaded(). A banner
            // counts only when both fields match.
            it.designType == "carouselSmallBanner"
                    && it.uiType == R.layout.viewholder_aem_zone_small_banner
        } ?: false
    }

    /**
     * Checks if all deals-sponsored banners have loaded.
     */
    private fun areDealsSponsoredBannersLoaded(): Boolean {
        val smallBannerList = dataList?.filter { aemZoneUiModel ->
            aemZoneUiModel.designType == "carouselSmallBanner"
                    && aemZoneUiModel.uiType == R.layout.viewholder_aem_zone_small_banner
        }
        // Returns false when there are no small banners, rather than the vacuous true from all()
        // on an empty list.
        return !smallBannerList.isNullOrEmpty()
                && smallBannerList.all { !it.showShimmer }
    }

}
