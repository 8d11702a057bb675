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

/**
 * UI model for one zone on the home dashboard, and for the items nested inside it. Because this is
 * a plain class and not a data class, equals and hashCode are inherited, so two instances with
 * identical fields are still different objects. Code that finds or diffs models must rely on
 * identity or on its own chosen keys. Several properties are var and are changed after
 * construction, such as isToggleTracked, headlineImpressionTracked and heroImpressionTracked. Any
 * holder of the same instance sees those changes. The properties categoryModelList, cards,
 * containerItems, segmentedUiModel, disclaimerUiModel and appCtaProps hold further AEMZoneUiModel
 * instances, so one model can be a whole tree of zones.
 */
class AEMZoneUiModel(
    val title: String?,
    var subTitle: String?,
    var segmentId: String?,
    var transparent: Boolean?,
    var ctaText: String?,
    val fontColor: Int?,
    var ctaLinkType: String?,
    var ctaLandingPgTitle: String?,
    var displayRows: String?,
    var productList: List<ProductModel>?,
    var bannerImage: String?,
    var blur: Boolean,
    var showCarouselTab: Boolean,
    var backgroundColor: Int?,
    val displayTextPlate: String?,
    var ctaLink: AEMCTALinkModel?,
    val ctaAltText: String?,
    var aemZoneAnalytics: String?,
    var ctaTextDietPref: String?,
    val ctaLinkTypeDietaryPref: String?,
    val ctaLinkDietaryPref: String?,
    var dataDriven: String?,
    var isImpTrackEnabled: Boolean,
    var carouselTypeMobile: String?,
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics?,
    val collectionsImage: String?,
    val image: String?,
    val imageAltText: String?,
    val zoneNumber: Int?,
    val spot: Int?,
    val showDietaryPrefRetryBanner: Boolean?,
    val productListNull: Boolean?,
    val firstTimeDietaryPrefUser: Boolean?,
    val error: AEMParityError?,
    val backgroundImage: String?,
    val designType: String?,
    val carouselType: CarouselTypes?,
    val adId: String?,
    val bannerType: String?,
    val modelType: String?,
    val categoryModelList: List<AEMZoneUiModel>?,
    val tileName: String?,
    val tileImage: String?,
    var type: String?,
    val disclaimerUiModel: AEMZoneUiModel?,
    val recipeModelList: List<MealsRecipeUiModel>?,
    val playListId: String?,
    val layout: String?,
    val videoCount: String?,
    val preferences: String?,
    val preferencesType: String?,
    val isFromDfta: Boolean,
    val isGAMBanner: Boolean,
    val taxonomyPath: String?,
    val fulfillmentChannels: List<String>?,
    val runtimeContext: String?,
    val googleAdObject: NativeCustomFormatAd?,
    val cards: List<AEMZoneUiModel>?,
    val containerItems: List<AEMZoneUiModel>?,
    val itemName: String?,
    val brand: String?,
    val showFilters: Boolean,
    val showDepartments: Boolean,
    val showDeals: Boolean,
    val offerType: Boolean,
    val openInNewTab: Boolean,
    val setUpForMobileApp: Boolean,
    val dropdownOptions: String?,
    val displayType: String?,
    val programType: String?,
    val bannerViewType: String?,
    var headerTitle: String?,
    val componentType: String?,
    val segmentedUiModel: List<AEMZoneUiModel>?,
    val segmentTabTitle: String?,
    val titleAlignmentType: String?,
    val eyebrow: String?,
    var isToggleTracked: Boolean,
    val placement: String?,
    val showShimmer: Boolean,
    val sellerId: String?,
    val sellerName: String?,
    var coupons: List<String>?,
    val backgroundImgAltText: String?,
    val rawCouponFilters: String?,
    val marketingTile: BaseUiModel?,
    val appCtaProps: AEMZoneUiModel?,
    var dealList: List<DealUiModel>?,
    var dealInfo: List<DealUiModel>?,
    var uiType: Int,
    var displaySubscribeAndSaveLink: Boolean,
    var launchDugArrivalFlow: ((Boolean) -> Unit)?,
    var isForUDealsCarousel: Boolean,
    var isBoostYourPointsCarousel: Boolean,
    var numberOfDeals: String?,
    var dataSource: String?,
    var analyticsTag: String?,
    var isFromL2Aisles: Boolean,
    var isFromIsm: Boolean,
    val anchorLink: String?,
    val anchorTag: String?,
    var headlineImpressionTracked: Boolean,
    var heroImpressionTracked: Boolean,
    var useImageAsTitle: String?,
    var titleAsImage: String?,
    var titleAsImageAltText: String?,
    var isFromGlobalSearch: Boolean,
    var globalSearchWeeklyAdData: Pair<String, String>?,
    var bannerFontColor: String?,
    var bannerBackgroundColor: String?,
    var priceBugHeader: String?,
    var priceBugDollar: Int,
    var priceBugCent: Int,
    var showPriceBugSponsoredLabel: Boolean,
    var badgeBackgroundColor: Int?,
    val eventTracking: EventTracking?,
    val featured: Boolean?,
    val externalBrowser: Boolean?,
    val universalBeacons: PlacementBeacons?,
    var modelConfigurationId: String?,
    var widgetId: String?,
    var modelId: String?,
    var displaySmartBasketSplitView: Boolean,
    var displayBuyItAgainLink: Boolean,
    var allDealsBannerPosition: Int?,
    val sponsorshipInfo: SponsorshipInfo?
) : BaseUiModel, Parcelable {

    // Written by hand to give output in the style of a data class, because the inherited toString
    // prints only the class name and hash. Every constructor property is listed in declaration
    // order. A new property shows up here only if it is also added to this string. Nested models
    // are printed by calling their own toString, so printing a zone prints its entire subtree. If
    // a model is reachable from itself through those fields, this call recurses until the stack
    // overflows. Null values print as "null". Lists print each element in turn. The callback
    // launchDugArrivalFlow and googleAdObject print whatever their own toString returns. The
    // result can be very long for zones with many products or deals.
    override fun toString(): String {
        return "AEMZoneUiModel(title=$title, subTitle=$subTitle, segmentId=$segmentId, transparent=$transparent, ctaText=$ctaText, fontColor=$fontColor, ctaLinkType=$ctaLinkType, ctaLandingPgTitle=$ctaLandingPgTitle, displayRows=$displayRows, productList=$productList, bannerImage=$bannerImage, blur=$blur, showCarouselTab=$showCarouselTab, backgroundColor=$backgroundColor, displayTextPlate=$displayTextPlate, ctaLink=$ctaLink, ctaAltText=$ctaAltText, aemZoneAnalytics=$aemZoneAnalytics, ctaTextDietPref=$ctaTextDietPref, ctaLinkTypeDietaryPref=$ctaLinkTypeDietaryPref, ctaLinkDietaryPref=$ctaLinkDietaryPref, dataDriven=$dataDriven, isImpTrackEnabled=$isImpTrackEnabled, carouselTypeMobile=$carouselTypeMobile, p13NPersonalizationAdobeMetrics=$p13NPersonalizationAdobeMetrics, collectionsImage=$collectionsImage, image=$image, imageAltText=$imageAltText, zoneNumber=$zoneNumber, spot=$spot, showDietaryPrefRetryBanner=$showDietaryPrefRetryBanner, productListNull=$productListNull, firstTimeDietaryPrefUser=$firstTimeDietaryPrefUser, error=$error, backgroundImage=$backgroundImage, designType=$designType, carouselType=$carouselType, adId=$adId, bannerType=$bannerType, modelType=$modelType, categoryModelList=$categoryModelList, tileName=$tileName, tileImage=$tileImage, type=$type, disclaimerUiModel=$disclaimerUiModel, recipeModelList=$recipeModelList, playListId=$playListId, layout=$layout, videoCount=$videoCount, preferences=$preferences, preferencesType=$preferencesType, isFromDfta=$isFromDfta, isGAMBanner=$isGAMBanner, taxonomyPath=$taxonomyPath, fulfillmentChannels=$fulfillmentChannels, runtimeContext=$runtimeContext, googleAdObject=$googleAdObject, cards=$cards, containerItems=$containerItems, itemName=$itemName, brand=$brand, showFilters=$showFilters, showDepartments=$showDepartments, showDeals=$showDeals, offerType=$offerType, openInNewTab=$openInNewTab, setUpForMobileApp=$setUpForMobileApp, dropdownOptions=$dropdownOptions, displayType=$displayType, programType=$programType, bannerViewType=$bannerViewType, headerTitle=$headerTitle, componentType=$componentType, segmentedUiModel=$segmentedUiModel, segmentTabTitle=$segmentTabTitle, titleAlignmentType=$titleAlignmentType, eyebrow=$eyebrow, isToggleTracked=$isToggleTracked, placement=$placement, showShimmer=$showShimmer, sellerId=$sellerId, sellerName=$sellerName, coupons=$coupons, backgroundImgAltText=$backgroundImgAltText, rawCouponFilters=$rawCouponFilters, marketingTile=$marketingTile, appCtaProps=$appCtaProps, dealList=$dealList, dealInfo=$dealInfo, uiType=$uiType, displaySubscribeAndSaveLink=$displaySubscribeAndSaveLink, launchDugArrivalFlow=$launchDugArrivalFlow, isForUDealsCarousel=$isForUDealsCarousel, isBoostYourPointsCarousel=$isBoostYourPointsCarousel, numberOfDeals=$numberOfDeals, dataSource=$dataSource, analyticsTag=$analyticsTag, isFromL2Aisles=$isFromL2Aisles, isFromIsm=$isFromIsm, anchorLink=$anchorLink, anchorTag=$anchorTag, headlineImpressionTracked=$headlineImpressionTracked, heroImpressionTracked=$heroImpressionTracked, useImageAsTitle=$useImageAsTitle, titleAsImage=$titleAsImage, titleAsImageAltText=$titleAsImageAltText, isFromGlobalSearch=$isFromGlobalSearch, globalSearchWeeklyAdData=$globalSearchWeeklyAdData, bannerFontColor=$bannerFontColor, bannerBackgroundColor=$bannerBackgroundColor, priceBugHeader=$priceBugHeader, priceBugDollar=$priceBugDollar, priceBugCent=$priceBugCent, showPriceBugSponsoredLabel=$showPriceBugSponsoredLabel, badgeBackgroundColor=$badgeBackgroundColor, eventTracking=$eventTracking, featured=$featured, externalBrowser=$externalBrowser, universalBeacons=$universalBeacons, modelConfigurationId=$modelConfigurationId, widgetId=$widgetId, modelId=$modelId, displaySmartBasketSplitView=$displaySmartBasketSplitView, displayBuyItAgainLink=$displayBuyItAgainLink, allDealsBannerPosition=$allDealsBannerPosition, sponsorshipInfo=$sponsorshipInfo)"
    }


}
