package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.api.model.aem_parity.AEMParityError
import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class AEMZoneUiModel(
    @get:JvmName("getTitle")
    val title: String? = null,

    @get:JvmName("getSubTitle")
    var subTitle: String? = null,

    @get:JvmName("getSegmentId")
    var segmentId: String? = null,

    //Tag Model Fields
    @get:JvmName("getTransparent")
    var transparent: Boolean? = null,

    @get:JvmName("getCtaText")
    var ctaText: String? = null,

    @get:JvmName("getFontColor")
    val fontColor: Int? = null,

    @get:JvmName("getCtaLinkType")
    var ctaLinkType: String? = null,

    @get:JvmName("getCtaLandingPgTitle")
    var ctaLandingPgTitle: String? = null,

    @get:JvmName("getDisplayRows")
    var displayRows: String? = null,

    @get:JvmName("getProductList")
    var productList: @RawValue List<ProductModel>? = null,

    @get:JvmName("getShowCarouselTab")
    var showCarouselTab: Boolean = false,

    @get:JvmName("getDisplayTextPlate")
    val displayTextPlate: String? = null,

    @get:JvmName("getCtaLink")
    var ctaLink: AEMCTALinkModel? = null,

    @get:JvmName("getCtaAltText")
    val ctaAltText: String? = null,

    @get:JvmName("getCtaTextDietPref")
    var ctaTextDietPref: String? = null,

    @get:JvmName("getCtaLinkTypeDietaryPref")
    val ctaLinkTypeDietaryPref: String? = null,

    @get:JvmName("getCtaLinkDietaryPref")
    val ctaLinkDietaryPref: String? = null,

    @get:JvmName("getDataDriven")
    var dataDriven: String? = null,

    @get:JvmName("getP13NPersonalizationAdobeMetrics")
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,

    // Promo Tile Fields
    @get:JvmName("getCollectionsImage")
    val collectionsImage: String? = null,

    //Products Carousel Model Fields
    @get:JvmName("getImage")
    val image: String? = null,

    @get:JvmName("getImageAltText")
    val imageAltText: String? = null,

    @get:JvmName("getZoneNumber")
    val zoneNumber: Int? = null,

    @get:JvmName("getSpot")
    val spot: Int? = null,

    @get:JvmName("getShowDietaryPrefRetryBanner")
    val showDietaryPrefRetryBanner: Boolean? = null,

    @get:JvmName("getProductListNull")
    val productListNull: Boolean? = null,

    @get:JvmName("getFirstTimeDietaryPrefUser")
    val firstTimeDietaryPrefUser: Boolean? = null,

    //Promo Tile Fields
    @get:JvmName("getError")
    val error: AEMParityError? = null,

    @get:JvmName("getDesignType")
    val designType: String? = null,

    @get:JvmName("getModelType")
    val modelType: String? = null,

    @get:JvmName("getCategoryModelList") val categoryModelList: List<AEMZoneUiModel>? = null,

    //TilesContainer Fields
    @get:JvmName("getTileName")
    val tileName: String? = null,

    @get:JvmName("getTileImage")
    val tileImage: String? = null,

    @get:JvmName("getType")
    var type: String? = null,

    @get:JvmName("getDisclaimerUiModel")
    val disclaimerUiModel: AEMZoneUiModel? = null,

    @get:JvmName("getRecipeModelList")
    val recipeModelList: MutableList<MealsRecipeUiModel>? = null,

    @get:JvmName("getPlayListId")
    val playListId: String? = null,

    @get:JvmName("getLayout")
    val layout: String? = null,

    @get:JvmName("getVideoCount")
    val videoCount: String? = null,

    @get:JvmName("getPreferences")
    val preferences: String? = null,

    @get:JvmName("getPreferencesType")
    val preferencesType: String? = null,

    @get:JvmName("getTaxonomyPath")
    val taxonomyPath: String? = null,

    @get:JvmName("getFulfillmentChannels")
    val fulfillmentChannels: MutableList<String>? = null,

    @get:JvmName("getRuntimeContext")
    val runtimeContext: String? = null,

    val googleAdObject: NativeCustomFormatAd? = null,

    @get:JvmName("getContainerItems")
    val containerItems: List<AEMZoneUiModel>? = null,

    @get:JvmName("getItemName")
    val itemName: String? = null,

    @get:JvmName("getShowFilters")
    val showFilters: Boolean = false,

    @get:JvmName("getShowDepartments")
    val showDepartments: Boolean = false,

    @get:JvmName("getShowDeals")
    val showDeals: Boolean = false,

    @get:JvmName("getOfferType")
    val offerType: Boolean = false,

    @get:JvmName("getOpenInNewTab")
    val openInNewTab: Boolean = false,

    @get:JvmName("getSetUpForMobileApp")
    val setUpForMobileApp: Boolean = false,

    @get:JvmName("getDropdownOptions")
    val dropdownOptions: String? = null,

    @get:JvmName("getDisplayType")
    val displayType: String? = null,

    @get:JvmName("getProgramType")
    val programType: String? = null,

    @get:JvmName("getHeaderTitle")
    var headerTitle: String? = null,

    @get:JvmName("getComponentType")
    val componentType: String? = null,

    //Segmented Tabs
    @get:JvmName("getSegmentedUiModel")
    val segmentedUiModel: MutableList<AEMZoneUiModel>? = null,

    @get:JvmName("getSegmentTabTitle")
    val segmentTabTitle: String? = null,

    @get:JvmName("getTitleAlignmentType")
    val titleAlignmentType: String? = null,

    @get:JvmName("getEyebrow")
    val eyebrow: String? = null,

    @get:JvmName("getPlacement")
    val placement: String? = null,

    @get:JvmName("getShowShimmer")
    val showShimmer: Boolean = false,

    @get:JvmName("getSellerId")
    val sellerId: String? = null,

    @get:JvmName("getSellerName")
    val sellerName: String? = null,

    @get:JvmName("getCoupons")
    var coupons: MutableList<String>? = null,

    val rawCouponFilters: String? = null,

    val marketingTile: BaseUiModel? = null,

    var dealList: List<DealUiModel>? = null,

    @get:JvmName("getDealInfo")
    var dealInfo: List<DealUiModel>? = null,

    override var uiType: Int = 0,

    var displaySubscribeAndSaveLink: Boolean = false,

    var launchDugArrivalFlow: ((Boolean) -> Unit)? = null,

    var numberOfDeals: String? = null,

    @get:JvmName("getDataSource")
    var dataSource: String? = null,

    // Set once the impression beacons have been invoked for this header
    @get:JvmName("getHeadlineImpressionTracked")
    var headlineImpressionTracked: Boolean = false,

    // Set once the impression beacons have been invoked for this header
    @get:JvmName("getHeroImpressionTracked")
    var heroImpressionTracked: Boolean = false,

    @get:JvmName("getUseImageAsTitle")
    var useImageAsTitle: String? = null,

    //Image used to replace the Title Text
    @get:JvmName("getTitleAsImage")
    var titleAsImage: String? = null,

    @get:JvmName("getTitleAsImageAltText")
    var titleAsImageAltText: String? = null,

    var globalSearchWeeklyAdData: Pair<String, String>? = null,
    var priceBugHeader: String? = null,
    var priceBugDollar: Int = 0,
    var priceBugCent: Int = 0,
    var showPriceBugSponsoredLabel: Boolean = false,
    val eventTracking: EventTracking? = null,
    val featured: Boolean? = null,
    val externalBrowser: Boolean? = null,
    val universalBeacons: PlacementBeacons? = null,
    var modelConfigurationId: String? = null,
    var widgetId: String? = null,
    var modelId: String? = null,
    var displaySmartBasketSplitView: Boolean = false,
    var displayBuyItAgainLink: Boolean = false,
    val sponsorshipInfo: SponsorshipInfo? = null
) : BaseUiModel, Parcelable
