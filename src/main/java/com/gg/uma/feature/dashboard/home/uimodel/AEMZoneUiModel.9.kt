package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlin.Pair
import kotlin.Unit

/**
 * Only the three constructor properties are written to the Parcel. Every property declared in the
 * body comes back at its default after a parcel round trip, including the tracking flags and the
 * lambda.
 */
@Parcelize
class AEMZoneUiModel(
    var p13NRecommendationResponse: @RawValue PersonalizationAdobeMetrics? = null,
    /**
     * Whether the component is DFTA or not
     */
    val isFromDfta: Boolean = false,
    /**
     * Whether the banner is GAM or not
     */
    val isGAMBanner: Boolean = false,
) : BaseUiModel, Parcelable {
    /**
     * The sub title of component
     */
    var subTitle: String? = null

    /**
     * The segment Id of component
     */
    var segmentId: String? = null

    /**
     * The transparent mode value to display Banners in no background mode
     */
    var transparent: Boolean? = false

    /**
     * The CTA text of component
     */
    var ctaText: String? = null

    /**
     * The CTA link type of component
     */
    var ctaLinkType: String? = null


    /**
     * The landing page title of the CTA
     */
    var ctaLandingPgTitle: String? = null

    /**
     * The number of rows to display
     */
    var displayRows: String? = null

    /**
     * The product list data of component
     */
    var productList: List<ProductModel> = emptyList()

    /**
     * A non-null bannerImage makes mediumBannerContentDescription fall back to the position-based
     * text when no banner description exists.
     */
    var bannerImage: String? = null

    var blur: Boolean = false

    var showCarouselTab: Boolean = false

    var backgroundColor: Int? = null

    /**
     * The Link to CTA of component
     */
    var ctaLink: AEMCTALinkModel? = null


    /**
     * The str variable to store the analytics data of component
     */
    var aemZoneAnalytics: String? = null

    /**
     * The CTA text of diet preferences component
     */
    var ctaTextDietPref: String? = null

    /**
     * The data driven of component
     */
    var dataDriven: String? = null

    /**
     * The isImpTrackEnabled of component
     */
    var isImpTrackEnabled: Boolean = false

    /**
     * The carouselTypeMobile of component
     */
    var carouselTypeMobile: String? = null

    /**
     * The personalization Adobe metrics of component
     */
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = p13NRecommendationResponse

    /**
     * The type of the component
     */
    var type: String? = null

    /**
     * The header title of component
     */
    var headerTitle: String? = null

    /**
     * The flag to check whether the component toggle has been tracked or not
     */
    var isToggleTracked: Boolean = false

    /**
     * The coupons of component
     */
    var coupons: List<String>? = null

    /**
     * The deal list of component
     */
    var dealList: List<DealUiModel>? = null

    /**
     * The deal info of component
     */
    var dealInfo: List<DealUiModel>? = null

    /**
     * The UI type of component
     */
    override var uiType: Int = 0

    /**
     * The flag to check whether the subscribe & save link is displayed or not
     */
    var displaySubscribeAndSaveLink: Boolean = false

    /**
     * The function to launch DUG arrival flow
     */
    var launchDugArrivalFlow: ((Boolean) -> Unit)? = null

    /**
     * The flag to check if the component is for uDeals carousel or not
     */
    var isForUDealsCarousel = false

    /**
     * The flag to check if the component is for boost your points carousel or not
     */
    var isBoostYourPointsCarousel = false

    /**
     * The number of deals
     */
    var numberOfDeals: String? = null

    /**
     * Source of the Deals
     */
    var dataSource: String? = null

    /**
     * The analytics tag of component
     */
    var analyticsTag: String? = null

    /**
     *  The flag to check whether the component is called from L2 page or not
     */
    var isFromL2Aisles = false

    /**
     * The flag to check whether the component is called from ISM page or not
     */
    var isFromIsm = false

    /**
     * These flags stop repeat impression events, but they are not parcelled, so they are false
     * again in a restored copy.
     */
    var headlineImpressionTracked = false

    var heroImpressionTracked = false

    /**
     * Whether to use an image as title in the staticContent Component
     */
    var useImageAsTitle: String? = null

    /**
     * The imageResource to set Title as Image in the staticContent Component
     */
    var titleAsImage: String? = null

    /**
     * The imageAltText to set Title as Image in the staticContent Component
     */
    var titleAsImageAltText: String? = null

    /**
     *  The flag to check whether the component is called from global search page or not
     */
    var isFromGlobalSearch: Boolean = false

    var globalSearchWeeklyAdData: Pair<String, String?>? = null

    /**
     * The banner font color
     */
    var bannerFontColor: String? = null

    /**
     * The banner background color
     */
    var bannerBackgroundColor: String? = null

    /**
     * The price bug header of component
     */
    var priceBugHeader = ""

    /**
     * The price bug dollar of component
     */
    var priceBugDollar: Int = 0

    /**
     * The price bug cents of component
     */
    var priceBugCent: Int = 0

    /**
     * The flag to check if price bug sponsored label is shown or not
     */
    var showPriceBugSponsoredLabel = false

    /**
     * The badge background color
     */
    var badgeBackgroundColor: Int? = null

    /**
     * Model Configuration Id of component
     */
    var modelConfigurationId: String? = null

    var widgetId: String? = null

    var modelId: String? = null

    /**
     * The flag to display the Smart Basket split view
     */
    var displaySmartBasketSplitView = false


    /**
     * The flag to display the Buy It Again link
     */
    var displayBuyItAgainLink: Boolean = false

    /**
     * The position of the All Deals banner
     */
    var allDealsBannerPosition: Int? = null

    /**
     * to check if price bug having more than 2 digits
     */
    fun isPriceBugMoreThanTwoDigit(): Boolean = priceBugDollar > 99

    /**
     * Returns the content description of the medium banner
     */
    @JvmOverloads
    fun mediumBannerContentDescription(isFromGlobalSearch: Boolean = false, bannerPosition: Int = -1, totalBanners: Int = -1): String {
        // The branches are checked in order, and the first match wins.
        return when {
            // This is the parameter, not the isFromGlobalSearch property, which it shadows. The
            // property has no effect here unless the caller passes it in.
            isFromGlobalSearch -> {
                "$bannerContentDescription $titleAsImageAltText"
            }

            bannerContentDescription.isNotNull() -> {
                bannerContentDescription
            }

            // When bannerPosition is left at its default, the text ends in "-1".
            this.bannerImage.isNotNull() -> {
                "$itemPositionContentDescription $bannerPosition"
            }

            else -> {
                // This branch never returns null; with no alt text the description is an empty
                // string.
                titleAsImageAltText.orEmpty()
            }
        }
    }
}
