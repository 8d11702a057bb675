package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.api.model.aem_parity.AEMParityError
import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.datamapper.CarouselTypes
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Generated equals and hashCode cover every constructor property, including the var ones. Flipping
 * a flag such as headlineImpressionTracked or isToggleTracked changes equality and the hash. This
 * matters for any list diffing or hashed collection that holds these models.
 */
data class AEMZoneUiModel(
    val title: String? = null,
    var subTitle: String? = null,
    var segmentId: String? = null,
    var transparent: Boolean? = null,
    var ctaText: String? = null,
    val fontColor: Int? = null,
    var ctaLinkType: String? = null,
    var ctaLandingPgTitle: String? = null,
    private var displayRows: String? = null,
    var productList: List<ProductModel>? = null,
    private var bannerImage: String? = null,
    var blur: Boolean = false,
    var showCarouselTab: Boolean = false,
    var backgroundColor: Int? = null,
    val displayTextPlate: String? = null,
    var ctaLink: AEMCTALinkModel? = null,
    val ctaAltText: String? = null,
    var aemZoneAnalytics: String? = null,
    var ctaTextDietPref: String? = null,
    val ctaLinkTypeDietaryPref: String? = null,
    val ctaLinkDietaryPref: String? = null,
    var dataDriven: String? = null,
    private var isImpTrackEnabled: Boolean = false,
    var carouselTypeMobile: String? = null,
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    val collectionsImage: String? = null,
    val image: String? = null,
    val imageAltText: String? = null,
    val zoneNumber: Int? = null,
    val spot: Int? = null,
    val showDietaryPrefRetryBanner: Boolean? = null,
    val productListNull: Boolean? = false,
    val firstTimeDietaryPrefUser: Boolean? = null,
    val error: AEMParityError? = null,
    private val backgroundImage: String? = null,
    val designType: String? = null,
    val carouselType: CarouselTypes? = null,
    val adId: String? = null,
    val bannerType: String? = null,
    val modelType: String? = null,
    val categoryModelList: List<AEMZoneUiModel>? = null,
    val tileName: String? = null,
    val tileImage: String? = null,
    var type: String? = null,
    val disclaimerUiModel: AEMZoneUiModel? = null,
    val recipeModelList: List<MealsRecipeUiModel>? = null,
    val playListId: String? = null,
    val layout: String? = null,
    val videoCount: String? = null,
    val preferences: String? = null,
    val preferencesType: String? = null,
    val isFromDfta: Boolean = false,
    val isGAMBanner: Boolean = false,
    val taxonomyPath: String? = null,
    val fulfillmentChannels: List<String>? = null,
    val runtimeContext: String? = null,
    val googleAdObject: NativeCustomFormatAd? = null,
    val cards: List<AEMZoneUiModel>? = null,
    val containerItems: List<AEMZoneUiModel>? = null,
    val itemName: String? = null,
    val brand: String? = null,
    val showFilters: Boolean = false,
    val showDepartments: Boolean = false,
    val showDeals: Boolean = false,
    val offerType: Boolean = false,
    val openInNewTab: Boolean = false,
    val setUpForMobileApp: Boolean = false,
    val dropdownOptions: String? = null,
    val displayType: String? = null,
    val programType: String? = null,
    val bannerViewType: String? = null,
    var headerTitle: String? = null,
    val componentType: String? = null,
    val segmentedUiModel: List<AEMZoneUiModel>? = null,
    val segmentTabTitle: String? = null,
    val titleAlignmentType: String? = null,
    val eyebrow: String? = null,
    var isToggleTracked: Boolean = false,
    val placement: String? = null,
    val showShimmer: Boolean = false,
    val sellerId: String? = null,
    val sellerName: String? = null,
    var coupons: List<String>? = null,
    val backgroundImgAltText: String? = null,
    val rawCouponFilters: String? = null,
    val marketingTile: BaseUiModel? = null,
    val appCtaProps: AEMZoneUiModel? = null,
    var dealList: List<DealUiModel>? = null,
    var dealInfo: List<DealUiModel?>? = null,
    var uiType: Int = -1,
    var displaySubscribeAndSaveLink: Boolean = false,
    var launchDugArrivalFlow: ((Boolean) -> Unit)? = null,
    private var isForUDealsCarousel: Boolean = false,
    private var isBoostYourPointsCarousel: Boolean = false,
    private var numberOfDeals: String? = null,
    private var dataSource: String? = null,
    private var analyticsTag: String? = null,
    private var isFromL2Aisles: Boolean = false,
    var isFromIsm: Boolean = false,
    val anchorLink: String? = null,
    val anchorTag: String? = null,
    var headlineImpressionTracked: Boolean = false,
    var heroImpressionTracked: Boolean = false,
    var useImageAsTitle: String? = null,
    var titleAsImage: String? = null,
    var titleAsImageAltText : String? = null,
    private var isFromGlobalSearch: Boolean = false,
    private var globalSearchWeeklyAdData: Pair<String, String>? = null,
    private var bannerFontColor: String? = null,
    private var bannerBackgroundColor: String? = null,
    private var priceBugHeader: String? = null,
    private var priceBugDollar: Int = 0,
    private var priceBugCent: Int = 0,
    private var showPriceBugSponsoredLabel: Boolean = false,
    private var badgeBackgroundColor: Int? = null,
    val eventTracking: EventTracking? = null,
    val featured: Boolean? = null,
    val externalBrowser: Boolean? = null,
    val universalBeacons: PlacementBeacons? = null,
    var modelConfigurationId: String? = null,
    var widgetId: String? = null,
    var modelId: String? = null,
    var displaySmartBasketSplitView: Boolean = false,
    var displayBuyItAgainLink: Boolean = false,
    private var allDealsBannerPosition: Int? = null,
    val sponsorshipInfo: SponsorshipInfo? = null
) : BaseUiModel, Parcelable {

    // This is an exact, case-sensitive match on designType. A null designType gives false.
    fun isSegmentedCarousel(): Boolean = designType == "segmentedCarousel"

    // The title falls back to imageAltText when it is null or empty. A null ctaLinkType is not
    // equal to "none", so it reads as "button". For example, title "Weekly picks" with ctaLinkType
    // "url" gives "Weekly picks button". With ctaLinkType "NONE" it gives "Weekly picks graphic
    // image".
    fun flexModuleCardContentDescription(): String {
        val displayTitle = if (title.isNotNullOrEmpty()) title else imageAltText
        return "$displayTitle ${if (!ctaLinkType.equals("none", ignoreCase = true)) "button" else "graphic image"}"
    }


    // This is an exact, case-sensitive match. Any other casing or a null designType is not treated
    // as a tabbed carousel.
    fun isTabbedProductCarousel(): Boolean = designType == "containerTabbedProductCarouselTextPlateWithTransparent"

    // ISM screens accept any design type in the hero canvas set. Elsewhere only the two literal
    // home hero design types qualify, and only when the banner is not sponsored. The sponsorship
    // check applies only outside ISM.
    fun isIsmHeroCarouselBanner(): Boolean = if (isIsmHeroCanvasEnabled()) {
        AEMZoneUtil.heroCanvasDesignTypes.contains(designType)
    } else {
        (designType == "homeHeroBannerImageOnly" || designType == "homeHeroBannerTextPlateWithTransparent") && !isSponsoredBanner()
    }

    // Checks run in order, so the first match wins. A model that is both a two-equal-horizontal
    // flex module and a small banner or hero canvas type gets "hero-card".
    fun getGAMAnalyticsPrefixForDesignType(): String {
        return when {
            isFlexModuleTwoEqualHorizontal() -> "hero-card"
            isSmallBanner() -> "small-banner"
            AEMZoneUtil.heroCanvasDesignTypes.contains(designType) -> "home-hero-banner"
            else -> "banner"
        }
    }

    // Only two-equal-horizontal flex modules report "card". This pairs with the "hero-card" prefix
    // from the method above.
    fun getGAMAnalyticsActionForDesignType(): String {
        return when {
            isFlexModuleTwoEqualHorizontal() -> "card"
            else -> "banner"
        }
    }

    // Zero-pads the cents to two digits, so 5 becomes "05" and 45 stays "45". Values that are
    // already two or more characters long are returned unchanged.
    fun getPriceBugCentWithTwoDigits(): String {
        return priceBugCent.toString().padStart(2, '0')
    }

    // isFromIsm alone decides which hero banner rule the isIsmHeroCarouselBanner method applies.
    private fun isIsmHeroCanvasEnabled(): Boolean {
        return isFromIsm
    }
}
