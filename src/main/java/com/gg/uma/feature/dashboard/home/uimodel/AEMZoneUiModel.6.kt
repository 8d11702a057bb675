package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.api.model.aem_parity.AEMParityError
import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.zones.datamapper.CarouselTypes
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.Parcelize
import kotlin.Pair
import kotlin.Unit

/**
 * Screen-level model for one content zone. Models nest inside one another through
 * categoryModelList, cards, containerItems, segmentedUiModel, disclaimerUiModel and appCtaProps.
 * Many fields are var, so a model can change after it is built. Because equals and the data-class
 * hashCode read those vars, changing one also changes the model's equality and hash. Avoid
 * mutating a model while it sits in a hash-based set or serves as a map key.
 */
@Parcelize
data class AEMZoneUiModel(
    val title: String? = null,
    var subTitle: String? = null,
    var segmentId: String? = null,
    var transparent: Boolean? = false,
    var ctaText: String? = null,
    val fontColor: Int? = null,
    var ctaLinkType: String? = null,
    var ctaLandingPgTitle: String? = null,
    var displayRows: String? = "1",
    var productList: List<ProductModel>? = null,
    var bannerImage: String? = null,
    var blur: Boolean = false,
    var showCarouselTab: Boolean = false,
    var backgroundColor: Int? = null,
    val displayTextPlate: String? = null,
    var ctaLink: AEMCTALinkModel? = null,
    val ctaAltText : String? = null,
    var aemZoneAnalytics: String? ="",
    var ctaTextDietPref: String? = null,
    val ctaLinkTypeDietaryPref: String? = null,
    val ctaLinkDietaryPref: String? = null,
    var dataDriven: String? = "false",
    var isImpTrackEnabled: Boolean = false,
    var carouselTypeMobile: String? = null,
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    val collectionsImage: String? = "",
    val image: String? = null,
    val imageAltText: String? = null,
    val zoneNumber: Int? = null,
    val spot: Int? = null,
    val showDietaryPrefRetryBanner: Boolean? = null,
    val productListNull: Boolean? = null,
    val firstTimeDietaryPrefUser: Boolean? = null,
    val error: AEMParityError? = null,
    val backgroundImage: String? = null,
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
    val layout: String? = "",
    val videoCount: String? = null,
    val preferences: String? = null,
    val preferencesType: String? = null,
    val isFromDfta: Boolean = false,
    val isGAMBanner: Boolean = false,
    val taxonomyPath : String? = null,
    val fulfillmentChannels : List<String>? = null,
    val runtimeContext : String? = null,
    val googleAdObject: NativeCustomFormatAd? = null,
    val cards: List<AEMZoneUiModel>? = null,
    val containerItems: List<AEMZoneUiModel>? = null,
    val itemName: String? = null,
    val brand: String? = null,
    val showFilters : Boolean = false,
    val showDepartments: Boolean = true,
    val showDeals: Boolean = true,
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
    val showShimmer : Boolean = false,
    val sellerId: String? = null,
    val sellerName: String? = null,
    var coupons: List<String>? = null,
    val backgroundImgAltText: String? = null,
    val rawCouponFilters: String? = null,
    val marketingTile: BaseUiModel? = null,
    val appCtaProps: AEMZoneUiModel? = null,
    var dealList: List<DealUiModel>? = null,
    var dealInfo: List<DealUiModel>? = null,
    var uiType: Int = 0,
    var displaySubscribeAndSaveLink: Boolean = false,
    var launchDugArrivalFlow: ((Boolean) -> Unit)? = null,
    var isForUDealsCarousel : Boolean = false,
    var isBoostYourPointsCarousel : Boolean = false,
    var numberOfDeals: String? = null,
    var dataSource: String? = null,
    var analyticsTag :String? = null,
    var isFromL2Aisles: Boolean = false,
    var isFromIsm : Boolean = false,
    val anchorLink : String? = null,
    val anchorTag : String? = null,
    var headlineImpressionTracked: Boolean = false,
    var heroImpressionTracked :Boolean = false,
    var useImageAsTitle: String? = null,
    var titleAsImage: String? = null,
    var titleAsImageAltText: String? = null,
    var isFromGlobalSearch: Boolean = false,
    var globalSearchWeeklyAdData: Pair<String?, String>? = null,
    var bannerFontColor: String? = null,
    var bannerBackgroundColor: String? = null,
    var priceBugHeader: String? = null,
    var priceBugDollar: Int = 0,
    var priceBugCent: Int = 0,
    var showPriceBugSponsoredLabel: Boolean = false,
    var badgeBackgroundColor: Int? = null,
    val eventTracking: EventTracking? = null,
    val featured: Boolean? = null,
    val externalBrowser: Boolean? = false,
    val universalBeacons: PlacementBeacons? = null,
    var modelConfigurationId: String? = null,
    var widgetId: String? = null,
    var modelId: String? = null,
    var displaySmartBasketSplitView: Boolean = false,
    var displayBuyItAgainLink: Boolean = false,
    var allDealsBannerPosition: Int? = null,
    val sponsorshipInfo: SponsorshipInfo? = null
): BaseUiModel, Parcelable {

    // Small parcelable carrying only an image and its analytics string. It is not a BaseUiModel,
    // and it uses its own generated equality.
    @Parcelize
    data class AEMPromoBannerUiModel(
        val image: String? = null,
        val aemZoneAnalytics: String? = ""
    ):Parcelable

    // Hand-written equality that compares every constructor property. The hashCode generated for
    // the data class also reads every constructor property, so equal models hash alike. Any new
    // constructor property must be compared here too. If one is left out, two models that compare
    // equal could still hash differently.
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit, so a model always equals itself without walking its nested
        // lists.
        if (this === other) return true

        // The data class is final, so this type check acts as an exact-class check. It also makes
        // the comparison return false for null.
        if (other !is AEMZoneUiModel) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (segmentId != other.segmentId) return false
        if (transparent != other.transparent) return false
        if (ctaText != other.ctaText) return false
        if (fontColor != other.fontColor) return false
        if (ctaLinkType != other.ctaLinkType) return false
        if (ctaLandingPgTitle != other.ctaLandingPgTitle) return false
        // displayRows and dataDriven are strings with string defaults ("1", "false"). They compare
        // as text, so "1" and " 1" differ, and null differs from the default.
        if (displayRows != other.displayRows) return false
        // List fields compare element by element in order. A null list differs from an empty list,
        // and the same items in a different order make the models unequal.
        if (productList != other.productList) return false
        if (bannerImage != other.bannerImage) return false
        if (blur != other.blur) return false
        if (showCarouselTab != other.showCarouselTab) return false
        if (backgroundColor != other.backgroundColor) return false
        if (displayTextPlate != other.displayTextPlate) return false
        if (ctaLink != other.ctaLink) return false
        if (ctaAltText != other.ctaAltText) return false
        // aemZoneAnalytics defaults to "" rather than null, so a model left at the default differs
        // from one given null explicitly. collectionsImage and layout behave the same way.
        if (aemZoneAnalytics != other.aemZoneAnalytics) return false
        if (ctaTextDietPref != other.ctaTextDietPref) return false
        if (ctaLinkTypeDietaryPref != other.ctaLinkTypeDietaryPref) return false
        if (ctaLinkDietaryPref != other.ctaLinkDietaryPref) return false
        if (dataDriven != other.dataDriven) return false
        if (isImpTrackEnabled != other.isImpTrackEnabled) return false
        if(carouselTypeMobile != other.carouselTypeMobile) return false
        if(p13NPersonalizationAdobeMetrics != other.p13NPersonalizationAdobeMetrics) return false
        if (collectionsImage != other.collectionsImage) return false
        if (image != other.image) return false
        if (imageAltText != other.imageAltText) return false
        if (zoneNumber != other.zoneNumber) return false
        if (spot != other.spot) return false
        if (showDietaryPrefRetryBanner != other.showDietaryPrefRetryBanner) return false
        if (productListNull != other.productListNull) return false
        if (firstTimeDietaryPrefUser != other.firstTimeDietaryPrefUser) return false
        if (error != other.error) return false
        if(backgroundImage != other.backgroundImage) return false
        if(designType != other.designType) return false
        if(carouselType != other.carouselType) return false
        if(adId != other.adId) return false
        if(bannerType != other.bannerType) return false
        if (modelType != other.modelType) return false
        // Nested models compare by calling this same equals on each child. The cost therefore
        // grows with the size of the whole tree, not just the top-level fields.
        if (categoryModelList != other.categoryModelList) return false
        if (tileName != other.tileName) return false
        if (tileImage != other.tileImage) return false
        if (type != other.type) return false
        if (disclaimerUiModel != other.disclaimerUiModel) return false
        if (recipeModelList != other.recipeModelList) return false
        if (playListId != other.playListId) return false
        if (layout != other.layout) return false
        if (videoCount != other.videoCount) return false
        if (preferences != other.preferences) return false
        if (preferencesType != other.preferencesType) return false
        if (isFromDfta != other.isFromDfta) return false
        if (isGAMBanner != other.isGAMBanner) return false
        if (taxonomyPath != other.taxonomyPath) return false
        if (fulfillmentChannels != other.fulfillmentChannels) return false
        if (runtimeContext != other.runtimeContext) return false
        if (googleAdObject != other.googleAdObject) return false
        if (cards != other.cards) return false
        if (containerItems != other.containerItems) return false
        if (itemName != other.itemName) return false
        if (brand != other.brand) return false
        if (showFilters != other.showFilters) return false
        if (showDepartments != other.showDepartments) return false
        if (showDeals != other.showDeals) return false
        if (offerType != other.offerType) return false
        if (openInNewTab != other.openInNewTab) return false
        if (setUpForMobileApp != other.setUpForMobileApp) return false
        if (dropdownOptions != other.dropdownOptions) return false
        if (displayType != other.displayType) return false
        if (programType != other.programType) return false
        if (bannerViewType != other.bannerViewType) return false
        if (headerTitle != other.headerTitle) return false
        if (componentType != other.componentType) return false
        if (segmentedUiModel != other.segmentedUiModel) return false
        if (segmentTabTitle != other.segmentTabTitle) return false
        if (titleAlignmentType != other.titleAlignmentType) return false
        if (eyebrow != other.eyebrow) return false
        // Tracking flags such as isToggleTracked, headlineImpressionTracked and
        // heroImpressionTracked are vars. Setting one after an impression makes the model unequal
        // to a fresh copy that has the same content.
        if (isToggleTracked != other.isToggleTracked) return false
        if (placement != other.placement) return false
        if (showShimmer != other.showShimmer) return false
        if (sellerId != other.sellerId) return false
        if (sellerName != other.sellerName) return false
        if (coupons != other.coupons) return false
        if (backgroundImgAltText != other.backgroundImgAltText) return false
        if (rawCouponFilters != other.rawCouponFilters) return false
        if (marketingTile != other.marketingTile) return false
        if (appCtaProps != other.appCtaProps) return false
        if (dealList != other.dealList) return false
        if (dealInfo != other.dealInfo) return false
        if (uiType != other.uiType) return false
        if (displaySubscribeAndSaveLink != other.displaySubscribeAndSaveLink) return false
        // Lambdas have no structural equality. Two models that hold separately created lambdas
        // compare unequal even if the lambdas do the same thing. Two models that both hold null
        // here match.
        if (launchDugArrivalFlow != other.launchDugArrivalFlow) return false
        if (isForUDealsCarousel != other.isForUDealsCarousel) return false
        if (isBoostYourPointsCarousel != other.isBoostYourPointsCarousel) return false
        if (numberOfDeals != other.numberOfDeals) return false
        if (dataSource != other.dataSource) return false
        if (analyticsTag != other.analyticsTag) return false
        if (isFromL2Aisles != other.isFromL2Aisles) return false
        if (isFromIsm != other.isFromIsm) return false
        if (anchorLink != other.anchorLink) return false
        if (anchorTag != other.anchorTag) return false
        if (headlineImpressionTracked != other.headlineImpressionTracked) return false
        if (heroImpressionTracked != other.heroImpressionTracked) return false
        if (useImageAsTitle != other.useImageAsTitle) return false
        if (titleAsImage != other.titleAsImage) return false
        if (titleAsImageAltText != other.titleAsImageAltText) return false
        if (isFromGlobalSearch != other.isFromGlobalSearch) return false
        // Pair compares both components, so the nullable first value must match as well as the
        // second.
        if (globalSearchWeeklyAdData != other.globalSearchWeeklyAdData) return false
        if (bannerFontColor != other.bannerFontColor) return false
        if (bannerBackgroundColor != other.bannerBackgroundColor) return false
        if (priceBugHeader != other.priceBugHeader) return false
        // Both price parts must match separately, and both default to 0 when unset.
        if (priceBugDollar != other.priceBugDollar) return false
        if (priceBugCent != other.priceBugCent) return false
        if (showPriceBugSponsoredLabel != other.showPriceBugSponsoredLabel) return false
        if (badgeBackgroundColor != other.badgeBackgroundColor) return false
        if (eventTracking != other.eventTracking) return false
        if (featured != other.featured) return false
        if (externalBrowser != other.externalBrowser) return false
        if (universalBeacons != other.universalBeacons) return false
        if (modelConfigurationId != other.modelConfigurationId) return false
        if (widgetId != other.widgetId) return false
        if (modelId != other.modelId) return false
        if(displaySmartBasketSplitView != other.displaySmartBasketSplitView) return false
        if (displayBuyItAgainLink != other.displayBuyItAgainLink) return false
        if (allDealsBannerPosition != other.allDealsBannerPosition) return false
        // The last property compared. Reaching the following line means every field matched.
        if (sponsorshipInfo != other.sponsorshipInfo) return false
        return true
    }

}
