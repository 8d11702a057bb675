/*
 * Holds what one content-managed zone row needs on screen and turns it into display decisions:
 * which banner or carousel family it belongs to, what text, colour, alignment and accessibility
 * announcement to show, and whether a CTA or disclaimer appears. Callers fill the constructor, and
 * the init block then settles uiType, the view type adapters read, from carouselType, modelType,
 * componentType and taxonomyPath, with layoutRes as the fallback. The helpers call each other. The
 * medium banner description builds on the role and price-bug helpers, and showCtaButton runs
 * checkMediumBannerImageOnly, which rewrites transparent, blur and backgroundColor. The model
 * nests itself through cards, containerItems and other lists, and it crosses processes through a
 * hand-written parcel format whose read order must match writeToParcel.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.api.model.aem_parity.AEMParityError
import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.mylist.model.CategoryUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.zones.datamapper.CarouselTypes
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlin.Pair
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kotlinx.parcelize.RawValue
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import com.gg.uma.extension.containsSupSubTags
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import kotlin.Unit
import android.os.Parcel
import androidx.annotation.Nullable

/**
 * Most constructor properties default to null, false or an empty list, so a zone can be built from
 * any subset of fields. Many are var because helpers and screens change them after construction:
 * checkMediumBannerImageOnly rewrites the text plate styling, and the tracked flags record
 * impressions and toggles. uiType starts at -1, meaning unset, until the init block resolves it.
 * launchDugArrivalFlow and the raw-value lists content, mdi and apiData are held in memory only
 * and never reach writeToParcel.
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
    var displayRows: String? = "1",
    var productList: List<ProductModel> = ArrayList(),
    var bannerImage: String? = null,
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
    var isImpTrackEnabled: Boolean = false,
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
    var coupons: List<String?>? = null,
    val backgroundImgAltText: String? = null,
    val rawCouponFilters: String? = null,
    val marketingTile: BaseUiModel? = null,
    val appCtaProps: AEMZoneUiModel? = null,
    var dealList: List<DealUiModel?>? = null,
    var dealInfo: List<DealUiModel?>? = null,
    override var uiType: Int = -1,
    var displaySubscribeAndSaveLink: Boolean = false,
    var launchDugArrivalFlow: ((Boolean) -> Unit)? = null,
    var isForUDealsCarousel : Boolean = false,
    var isBoostYourPointsCarousel : Boolean = false,
    var numberOfDeals: String? = null,
    var dataSource: String? = null,
    var analyticsTag:String?=null,
    var isFromL2Aisles: Boolean = false,
    var isFromIsm: Boolean = false,
    val anchorLink: String? = null,
    val anchorTag: String? = null,
    var headlineImpressionTracked: Boolean = false,
    var heroImpressionTracked: Boolean = false,
    var useImageAsTitle: String? = null,
    var titleAsImage: String? = null,
    var titleAsImageAltText : String? = null,
    val isFromGlobalSearch:Boolean = false,
    var globalSearchWeeklyAdData : Pair<String, String>? = null,
    val bannerFontColor: String? = null,
    val bannerBackgroundColor: String? = null,
    var priceBugHeader: String = "",
    var priceBugDollar: Int = 0,
    var priceBugCent: Int = 0,
    var showPriceBugSponsoredLabel: Boolean = false,
    var badgeBackgroundColor: Int? = null,
    val eventTracking: EventTracking? = null,
    val featured: Boolean? = null,
    val externalBrowser: Boolean? = null,
    val universalBeacons: PlacementBeacons? = null,
    var modelConfigurationId: String? = null,
    var widgetId: String? = null,
    var modelId: String? = null,
    var displaySmartBasketSplitView: Boolean = false,
    var displayBuyItAgainLink: Boolean = false,
    var allDealsBannerPosition: Int?= null,
    val sponsorshipInfo: SponsorshipInfo? = null,
    val position: String? = "",
    val items: List<AEMZoneUiModel?>? = null,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
    val adUnitId: String? = null,
    val description: String? = null,
    val layoutRes: Int = R.layout.viewholder_aem_zone,
    var isLoading: Boolean = false,
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val products: List<ProductModel> = emptyList(),
    val isVisible: Boolean = true,
    val analyticsId: String? = null,
    val isSponsored: Boolean = false,
    val metrics: PersonalizationAdobeMetrics? = null,
    val isDismissible: Boolean? = null,
    val errorMessage: String? = null,
    val deepLink: String? = null,
    val zoneId: String? = null,
    val version: String? = null,
    val price: String? = null,
    val deals: List<DealUiModel>? = null,
    val isDisabled: Boolean = false,
    // Ad slots are built with an empty list of child models before the ad arrives.
    val dataList: List<BaseUiModel> = emptyList(),
    // A slot held open while its ad loads.
    val isPlaceholder: Boolean = false,
    // One-based position of a card among its zone's container items.
    val containerId: Int? = null,
    // Fields the zone data mapper and screens fill for the newer AEM zone layouts.
    val bannerTextColor: Int? = null,
    val ctaType: String? = null,
    val imageCarousel: List<String>? = null,
    val sponsoredTag: String? = null,
    val gamAnalyticsPrefixForDesignType: String? = null,
    val modelPersonalisationHeader: String? = null,
    val isGamSlot: String? = null,
    val targetingKey: String? = null,
    val isHeroCardsVisible: Boolean = false,
    val bgImageModel: String? = null,
    val isFilterVisible: Boolean = false,
    val productModel: ProductModel? = null,
    val bannerContentAlignment: String? = null,
    val logoAltText: String? = null,
    val isCarousel: Boolean = false,
    val bannerItems: List<AEMZoneUiModel>? = null,
    val carouselCardsTitle: DealUiModel? = null,
    val parentType: String? = null,
    val modelIdentifier: String? = null,
    val moduleType: String? = null,
    val couponsList: List<DealUiModel>? = null,
    val isInteractionEnabled: Boolean = false,
    val body: String? = null,
    val bannerUrl: String? = null,
    val editorialContentAlignment: String? = null,
    val bannerName: String? = null,
    val analyticsTagOverride: String? = null,
    val sponsoredType: String? = null,
    val bannerVerticalPosition: String? = null,
    val imageGroup: List<String>? = null,
    val segmentationGroup: Int? = null,
    val rank: String? = null,
    val ctaColor: Int? = null,
    val taxonomyID: String? = null,
    val featuredChannel: List<String>? = null,
    val isApcSdkSponsoredEnabled: Boolean = false,
    val gemAdContentType: String? = null,
    val contentAlignment: String? = null,
    val gemAdLocationIdentifier: String? = null,
    val altTitle: String? = null,
    val groupType: String? = null,
    val ctaDeeplink: AEMCTALinkModel? = null,
    val gamCTAGroup: String? = null,
    val url: String? = null,
    val overlayAlignment: String? = null,
    val adobeAnalytics: String? = null,
    val contentDescription: String? = null,
    val imagePath: String? = null,
    val carouselItems: List<AEMZoneUiModel>? = null,
    val recipeItems: List<MealsRecipeUiModel>? = null,
    val hasGradient: Boolean = false,
    val isExpressStore: Boolean = false,
    val isSwipeToCloseNeededInNative: Boolean = false,
    val enableDashedLine: Boolean = false,
    val isAllCapsEnabled: Boolean = false,
    val childItemList: List<ProductModel?>? = null,
    val parentItemIndex: Int? = null,
    val isEventDataEmpty: Boolean = false,
    val isDisplayXperienceOfferLInk: Boolean = false,
    val sponsorLogoAnalyticsTag: String? = null,
    val placementBeacons: PlacementBeacons? = null,
    val isDataLoadedFomApi: Boolean = false,
    val isMultiTab: Boolean = false,
    val pageName: String? = null,
    val sysEvent: String? = null,
    val linkCTA: AEMCTALinkModel? = null,
    // How a view-all link opens its content, e.g. "sheet" for a bottom sheet.
    val viewType: String? = null,
    // Items a zone carries besides its products and deals.
    val content: @RawValue List<Any>? = null,
    // A zone that stands on its own as a tool rather than inside a carousel.
    val isFreeStandingTool: Boolean = false,
    val checkboxVisible: Boolean = false,
    // Name of the program or section model the zone shows, e.g. the boost-your-points section.
    val model: String? = null,
    val promoOfferIDs: List<String>? = null,
    val mdi: @RawValue List<Any>? = null,
    // Data and service link of a zone whose content is fetched by the app.
    val apiData: @RawValue List<Any>? = null,
    val apiConfig: AEMCTALinkModel? = null,
    val heroType: String? = null,
    val adType: String? = null,
    val strategyType: String? = null,
    val mappingId: String? = null,
    // Ad slot name of a Google-served medium banner, e.g. "zone3".
    val adPosition: String? = null,
    // False once Google ad content has replaced the zone's placeholder products.
    val areProductsSurrogates: Boolean = false,
    // Card colour text of an ad-only zone built in code; kept with the model, not parcelled.
    val cardBgColor: String? = null
) : BaseUiModel, Parcelable {
    // Zone values set after construction or read with their defaults; they stay out of the
    // constructor, whose arguments the JVM limits to 255 slots.
    val subTitleInImage: String? = null
    // None of the properties in this block are written to the parcel, compared in equals or
    // printed by toString. copy() and the parcel constructor both go through the primary
    // constructor, so after either one these properties, vars included, hold the initial values
    // declared here again.
    val ctaTextAlignment: Int? = null
    val displayPrice: List<DisplayPrice>? = null
    var dollarSymbolColorEnabled: Boolean = false
    var isCarouselMode: Boolean = false
    // Unlike its nullable neighbours, uniqueId starts at 0, not null.
    var uniqueId: Int? = 0
    val bannerId: String? = null
    val placementMetadata: PersonalizationAdobeMetrics? = null
    val specialType: String? = null
    val subTitle2: String? = null
    val scale: String? = null
    val maxOfferRound: Int? = null
    val offerCount: Int? = null
    val isLocalProduct: Boolean? = false
    val showBackgroundImage: Boolean? = null
    val priceBugLocal: Boolean? = null
    val transactionId: String? = null
    val productImage: String? = null
    val ctaLinkType2: String? = null
    val ctaLinkTarget2: String? = null
    val ctaLinkUrl3: String? = null
    val ctaText3: String? = null
    val offerId: String? = null
    val parentZone: AEMZoneUiModel? = null
    val productIds: List<String>? = null
    val price3: String? = null
    val ctaPci: String? = null
    val ctaPpn: String? = null
    val discountHeaderName: String? = null
    val additionalStyles: String? = null
    val shelfColors: List<String>? = null
    val adTemplateId: String? = null
    val adManagerAdObj: @RawValue NativeCustomFormatAd? = null
    val adClickTrackingUrls: List<String>? = null
    val adImpressionTrackingUrls: List<String>? = null
    val adHeadline: String? = null
    val adBody: String? = null
    val showButtons: Boolean = false
    val oAuthRequired: Boolean = false
    val showItemImage: Boolean = false
    val showItemName: Boolean = false
    val showPrice: Boolean = false
    val showStrikeThruPrice: Boolean = false
    val eyebrowText: String? = null
    val ctaTarget3: String? = null
    val ctaCount: String? = null
    val fontColor4: String? = null
    val itemTags: List<String>? = null
    val subTitle3: String? = null
    val fontFamily4: String? = null
    val itemImageSource: String? = null
    val limitedTimeOffer: Boolean = false
    val itemImageSmall: String? = null
    val community: Boolean = false
    val recipeTemplateStencilName: String? = null
    val countdownData: String? = null
    val recipeIds: List<String>? = null
    val text2: String? = null
    val benefitDate: String? = null
    val childUiModel: @RawValue BaseUiModel? = null
    val heroItem: AEMZoneUiModel? = null
    val childItems: @RawValue List<BaseUiModel>? = null
    val secondaryItems: @RawValue List<BaseUiModel>? = null
    val hasAdv: Boolean = false
    val onRecipeStencilFilterChange: @RawValue ((CategoryUiModel) -> Unit)? = null
    var showCountdown: Boolean = false
    var isRecipeStencilSelected: Boolean = false
    val priceBugCountry: String? = null
    val frequencyColor: String? = null
    val backgroundTheme: String? = null
    var isFirstZone: Boolean = false
    var isLastZone: Boolean = false
    val cquery: String? = null
    val sortBy: String? = null
    var hasError: Boolean = false
    val seeAllText: String? = null
    val seeAllLink: String? = null
    val seeAllLinkType: String? = null
    var isSeeAllVisible: Boolean = false
    val titlePair: @RawValue Pair<String, String>? = null
    val priceBugText: String? = null
    val priceBugFooter: String? = null
    var isInitialLoad: Boolean = false
    val itemsCount: Int? = null
    val tracking: EventTracking? = null
    val title23: Boolean? = null
    val toggleGroupName: Boolean? = null
    val impressionBeacons: PlacementBeacons? = null
    val heroCollection: String? = null
    val localStoreName: String? = null
    val localStoreZipcode: String? = null
    val showInsideArrows: Boolean = false
    val showSeeAll: Boolean = false
    val recipeStencilTitle: Int? = null
    val isSmallVerticalModule: Boolean = false
    val isMediumVerticalModule: Boolean = false
    val isMediumHorizontalModule: Boolean = false
    val showTitleShadowAndCenterAlign: Boolean = false
    val adContentId: String? = null
    val adDisplayLabel: String? = null
    val imageAssetUrl: String? = null
    val ctaLinkUrl: String? = null
    var p13NRecommendationResponse: @RawValue PersonalizationAdobeMetrics? = null
    val showHeader: Boolean? = null
    val headerText: String? = null
    val link: String? = null
    val altText: String? = null
    val label: String? = null
    val isLoaded: Boolean = false
    val count: Int? = null
    val textColor: String? = null
    val iconUrl: String? = null
    val analyticsName: String? = null
    val sponsorId: String? = null
    val tag: String? = null
    val category: String? = null
    val region: String? = null
    val minItems: Int? = null
    val maxItems: Int? = null
    val isHidden: Boolean? = null
    val isRefreshable: Boolean? = null
    val sectionTitle: String? = null
    val sortOrder: String? = null
    val shareUrl: String? = null
    val children: List<AEMZoneUiModel>? = null
    val parentId: String? = null
    val zoneName: String? = null
    // Meals
    val recipes: List<MealsRecipeUiModel>? = null
    val recipeTitle: String? = null
    val recipeUrl: String? = null
    val footer: String? = null
    val legalText: String? = null
    val locale: String? = null
    val isSecure: Boolean = false
    val tags: List<String>? = null
    val contentKey: String? = null
    val ad: NativeCustomFormatAd? = null
    val subZones: List<AEMZoneUiModel>? = null
    val banners: List<AEMZoneUiModel>? = null
    val variant: String? = null
    val isTracked: Boolean = false
    val isPersonalized: Boolean = false
    val isCached: Boolean = false
    val isLoggedIn: Boolean = false
    val isFeatured: Boolean = false
    val isPromoted: Boolean = false
    val start: String? = null
    val end: String? = null
    val timezone: String? = null
    val currency: String? = null
    val unit: String? = null
    val header: String? = null
    val subHeader: String? = null
    val caption: String? = null
    val isClickable: Boolean = false
    val linkLabel: String? = null
    val isExternal: Boolean = false
    val target: String? = null
    val rel: String? = null
    val keywords: List<String>? = null
    val search: String? = null
    val filter: String? = null
    val baseModel: BaseUiModel? = null
    val nextZone: AEMZoneUiModel? = null
    val promos: List<DealUiModel>? = null
    val priority: Int = 0
    val isActive: Boolean = true
    val onClick: ((AEMZoneUiModel) -> Unit)? = null
    val isReadOnly: Boolean = false
    val imageAlt: String? = null
    val showTitle: Boolean = true
    val showDescription: Boolean = true
    val buttonText: String? = null
    val buttonUrl: String? = null
    val isOpenInNewTab: Boolean = false
    val isTitleLinked: Boolean = false
    val labelText: String? = null
    val labelColor: String? = null
    val badge: String? = null
    val hasBadge: Boolean = false
    val range: Pair<*, *>? = null
    val minLabel: String? = null
    val maxLabel: String? = null
    val separator: String? = null
    val rowCount: Int = 0
    val columnCount: Int = 0
    val isGrid: Boolean = false
    val sortIndex: Int? = null
    val isEditable: Boolean? = null
    val isVisibleOnMobile: Boolean? = null
    val beacons: PlacementBeacons? = null
    val beaconId: String? = null
    val beaconUrl: String? = null
    val beaconType: String? = null
    val isRequired: Boolean = false
    val order: Int? = null
    val sponsorship: SponsorshipInfo? = null
    // The category ID from the CTA link
    val categoryId: String? = ctaLink?.categoryId
    // Shared string values and card positions for flex modules.
    // The companion is named CREATOR so Kotlin emits a static CREATOR field on AEMZoneUiModel,
    // which is where Android looks for a Parcelable's creator. The same object is passed to
    // createTypedArrayList for nested lists of this type.
    companion object CREATOR : Parcelable.Creator<AEMZoneUiModel> {
        /**
         * These are the image size names getFlexModuleImageType returns for each card slot.
         * checkContainerItemsVisibility treats any non-empty one as a slot to show.
         */
        const val FLEX_MODULE_IMAGE_TYPE_BLOCK = "block"
        const val FLEX_MODULE_IMAGE_TYPE_TALL = "tall"
        const val FLEX_MODULE_IMAGE_TYPE_SKINNY = "skinny"
        const val FLEX_MODULE_IMAGE_TYPE_LARGE = "large"

        /**
         * Card slots are one-based, matching the index getFlexModuleImageType and
         * getFlexModuleCardModel take: slot 1 is containerItems[0].
         */
        const val FLEX_MODULE_FIRST_CARD = 1
        const val FLEX_MODULE_SECOND_CARD = 2
        const val FLEX_MODULE_THIRD_CARD = 3
        const val FLEX_MODULE_FOURTH_CARD = 4

        /**
         * collapsingToolbarBgColor parses this colour text with Color.parseColor whenever it does
         * not use backgroundColor.
         */
        private const val BACKGROUND_WHITE_COLOR = "#ffffff"

        /**
         * This is the cut point for skinny banner titles. A longer title keeps its first 20
         * characters and gains ELLIPSIS, so a shown title is at most 23 characters.
         */
        private const val BANNER_TITLE_MAX_LENGTH = 20

        /**
         * This is the cut point for skinny banner subtitles: a 50-character subtitle becomes 40
         * characters plus ELLIPSIS, 43 in all.
         */
        private const val BANNER_SUB_TITLE_MAX_LENGTH = 40

        private const val ELLIPSIS = "..."

        /**
         * isL2AuthorableCategoryEnabled needs zoneNumber to equal exactly this value.
         */
        private const val FIRST_BANNER_ZONE_NUMBER = 1

        /**
         * isL4Category accepts a categoryId only when it splits on underscores into exactly this
         * many parts.
         */
        private const val FOLLOW_L4_CATEGORY_LENGTH = 4

        /**
         * isSponsoredBanner compares bannerType against this value with a case-sensitive match.
         */
        private const val BANNER_SMARTY_INSIGHTS = "sponsored"

        /**
         * This is the parcel entry point. It hands off to the secondary constructor, which reads
         * fields in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AEMZoneUiModel = AEMZoneUiModel(parcel)

        /**
         * Returns an array of null slots of the requested size, as Parcelable.Creator needs for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<AEMZoneUiModel?> = arrayOfNulls(size)
    }

    // Matching is exact and case-sensitive. Only "center" gives Gravity.CENTER, so null, "left",
    // "right" or "Center" all give Gravity.START.
    fun getTitlesAlignmentType(): Int {
        return when {
            titleAlignmentType == null -> Gravity.START
            titleAlignmentType == "left" -> Gravity.START
            titleAlignmentType == "center" -> Gravity.CENTER
            else -> Gravity.START
        }
    }

    // Returns isImpTrackEnabled as the text "true" or "false".
    fun getIsImpressionTrackEnabled(): String = isImpTrackEnabled.toString()

    /**
     * Function that returns ctaTextDietPref with an underline
     */
    fun getSubTitleUnderLine(): SpannableString? {
        // Returns null when ctaTextDietPref is null; otherwise it returns that text passed through
        // the underline extension.
        return ctaTextDietPref?.let { it.underline() }
    }

    /**
     * Check method for Carousel Background
     */
    fun showCarouselBackground(): Boolean {
        // Because && binds tighter than ||, the last term means carouselType is SIMPLE_CAROUSEL
        // and transparent is exactly false, so a null transparent fails it. dataDriven matches
        // "dietarypref" in any case, but the two designType names must match exactly. For example,
        // dataDriven "DietaryPref" returns true whatever the design.
        return (dataDriven.equals("dietarypref", true)
                || designType == "simpleCarouselWithColorTextPlate"
                || designType == "simpleCarouselWithImageColorTextPlate")
                || carouselType == CarouselTypes.SIMPLE_CAROUSEL && transparent == false
    }

    // Only these two intro carousel designs match. showCarouselBackgroundImage uses this to hold
    // back the background image for them.
    fun isSimpleCarouselWithHeroIntro(): Boolean {
        return designType == "simpleWithIntroCarouselColorTextPlate"
                || designType == "simpleWithIntroCarouselTransTextPlate"
    }

    fun isPersonalizedComponent(): Boolean {
        // The comparison is case-sensitive, so a dataSource of "P13N" does not count as
        // personalized.
        return dataSource == "p13n"
    }

    fun showCarouselBackgroundImage(): Boolean {
        // Needs a non-null, non-empty backgroundImage and a design that is not one of the intro
        // carousels. A hero-intro carousel that has an image still returns false.
        return backgroundImage.isNotNullOrEmpty() && !isSimpleCarouselWithHeroIntro()
    }

    // Returns false when title is null; otherwise it reports whether containsSupSubTags finds sup
    // or sub tags in the raw HTML title, before any rendering.
    fun hasRichTextTitle(): Boolean = title?.containsSupSubTags() ?: false

    fun hasRichTextSubtitle(): Boolean = subTitle?.containsSupSubTags() ?: false

    /**
     * Function that calculate the content description for medium banner
     */
    @JvmOverloads
    fun mediumBannerContentDescription(
        isCarouselMode: Boolean = false,
        position: Int = 0,
        size: Int = 0
    ): String {
        // A non-blank imageAltText wins and gets any price-bug text appended. A null or blank one
        // falls back to the combined title, subtitle, price bug and CTA text from
        // titleBodyCtaTextContentDescription.
        var adaContentDescription: String = imageAltText?.let {
            if (it.isBlank()) {
                titleBodyCtaTextContentDescription()
            } else {
                it + getPriceBugADAContent()
            }
        } ?: run { titleBodyCtaTextContentDescription() }

        // The role words come from designType and ctaLinkType; see getContentDescriptionRole.
        val roleContentDescription: String = getContentDescriptionRole()
        var statusContentDescription: String = ""
        // Carousel mode adds the slot as given. With position 2, size 5 and ctaLinkType "link" it
        // adds ", 2 of 5, double tap to activate"; with "none" it adds ", 2 of 5, ". A null
        // ctaLinkType is not equal to "none", so it also gets the double-tap phrase.
        if (isCarouselMode) {
            statusContentDescription = "${
                if (ctaLinkType.equals("none", true)) "" else "double tap to activate"
            }"
            statusContentDescription = ", $position of $size, $statusContentDescription"
        }

        // The three parts are always joined by single spaces, even when a part is empty. For
        // example, alt text "Fresh fruit", role " button" and no carousel mode give "Fresh fruit
        // button ".
        return "$adaContentDescription $roleContentDescription $statusContentDescription"
    }

    // Renders the title HTML to text and follows it with " \n ". A null or blank ctaText adds
    // nothing. Any ctaLinkType other than "none" (in any case), including null, adds "button,
    // double tap to activate". For example, title "Save", CTA "Shop" and type "link" give "Save \n
    // Shop button, double tap to activate".
    fun mediumBannerCTATextContentDescription(): String? {
        val ctaAdaContentDescription: String = "${title?.fromHtml()?.let {
            "$it \n "
        } ?: ""} ${ctaText?.let {
            if (it.isBlank()) {
                ""
            } else {
                it
            }
        } ?: ""} ${if (ctaLinkType.equals("none", true)) "" else "button, double tap to activate"}"
        return ctaAdaContentDescription
    }

    private fun getContentDescriptionRole(): String {
        // The image role uses a case-sensitive match on "mediumBannerImageOnly", while the CTA
        // role ignores case when checking for "none". The two are always joined by one space. An
        // image-only banner with no link gives "graphic image ", and a linked banner of another
        // design gives " button".
        val imageRole: String = "${
            if (designType.equals("mediumBannerImageOnly")) "graphic image" else ""
        }"
        val ctaRole: String = "${if (ctaLinkType.equals("none", true)) "" else "button"}"
        return "$imageRole $ctaRole"
    }

    // Each part that is present ends with " \n ". Then come the price-bug text, a space, and the
    // CTA phrased as "Tap on button: <text>". For example, title "Deals", no subtitle, no price
    // bug and CTA "Shop" give "Deals \n  Tap on button: Shop".
    private fun titleBodyCtaTextContentDescription(): String {
        val titleContent: String = title?.fromHtml()?.let {
            "$it \n "
        } ?: run { "" }
        val subTitleContent: String = subTitle?.fromHtml()?.let {
            "$it \n "
        } ?: run { "" }
        val priceBugContent: String = getPriceBugADAContent()
        val ctaContent: String = ctaText?.let {
            if (it.isBlank()) {
                ""
            } else {
                "Tap on button: $it"
            }
        } ?: run { "" }

        return "$titleContent$subTitleContent$priceBugContent $ctaContent"
    }

    fun getPriceBugADAContent(): String {
        val dollar: String
        val cents: String
        // Returns an empty string unless the price-bug flag is on and designType is a large
        // banner. Otherwise priceBugDollar picks the form of the price_bug_dollar plural and is
        // also its argument. That text and the cents, as plain digits, fill price_bug_value, and
        // the result is priceBugHeader, a space, then that value. Unlike showPriceBug, this
        // applies no 1..999 range check.
        return if (UtilFeatureFlagRetriever.isPriceBugEnabled() && this.isLargeBanner()) {
            val res = Settings.GetSingltone().getAppContext().resources
            dollar = res.getQuantityString(
                R.plurals.price_bug_dollar,
                priceBugDollar,
                priceBugDollar
            )
            // A blank plural result leaves only the header followed by a trailing space.
            cents = if (dollar.isBlank()) {
                ""
            } else {
                val priceContent =
                    res.getString(R.string.price_bug_value, dollar, priceBugCent.toString())
                priceContent
            }
            "$priceBugHeader $cents"
        } else ""
    }

    // The price bug shows only for large banners with the flag on and a dollar amount from 1 to
    // 999, so 0 or 1000 hides it. showSponsoredLabel depends on this result.
    fun showPriceBug(): Boolean {
        return UtilFeatureFlagRetriever.isPriceBugEnabled() && this.isLargeBanner() && priceBugDollar in 1..999
    }

    // A non-empty ctaLandingPgTitle replaces the zone title; both are rendered from HTML and
    // trimmed the same way.
    fun getTitleText(): CharSequence? {
        return if (ctaLandingPgTitle.isNullOrEmpty()) {
            getTitleFromHTML()
        } else {
            getCTALandingPageFromHTML()
        }
    }

    // Returns null when title is null; otherwise it returns the text fromHtml renders, with
    // surrounding whitespace trimmed.
    fun getTitleFromHTML(): CharSequence? = title?.fromHtml()?.trim()

    fun hasTitleSupSubTags(): Boolean = title?.containsSupSubTags() == true

    fun hasSubTitleSupSubTags(): Boolean = subTitle?.containsSupSubTags() == true

    // Returns the subtitle parsed from HTML and trimmed
    fun getSubTextFromHTML(): CharSequence? = subTitle?.fromHtml()?.trim()

    fun getEyebrowFromHTML(): CharSequence? = eyebrow?.fromHtml()?.trim()

    // CTA text longer than 10 characters is cut to its first 10 plus "...". For example, "Shop all
    // fresh deals" (20 characters) becomes "Shop all f...", while text of 10 characters or fewer
    // passes through. The result is null when ctaText is null or rendering gives null.
    fun getCTATextFromHTML(): CharSequence? {
        ctaText?.fromHtml()?.trim()?.let { text ->
            return if (text.length > 10) {
                SpannableStringBuilder(text.subSequence(0, 10)).append("...")
            } else text
        }
        return null
    }

    // Works like getCTATextFromHTML but cuts at BANNER_TITLE_MAX_LENGTH: a 25-character title
    // becomes its first 20 characters plus ELLIPSIS.
    fun skinnyBannerTitle(): CharSequence? =
        getTitleFromHTML()?.let {
            if (it.length > BANNER_TITLE_MAX_LENGTH) {
                SpannableStringBuilder(it.subSequence(0, BANNER_TITLE_MAX_LENGTH)).append(ELLIPSIS)
            } else {
                it
            }
        }

    // Works like skinnyBannerTitle on the subtitle, with the limit of 40 from
    // BANNER_SUB_TITLE_MAX_LENGTH.
    fun skinnyBannerSubTitle(): CharSequence? =
        getSubTextFromHTML()?.let {
            if (it.length > BANNER_SUB_TITLE_MAX_LENGTH) {
                SpannableStringBuilder(it.subSequence(0, BANNER_SUB_TITLE_MAX_LENGTH)).append(ELLIPSIS)
            } else {
                it
            }
        }

    // True for the five intro headline designs listed in isHeroIntro and isStandardIntro.
    // collapsingToolBarTitle uses this to ignore ctaLandingPgTitle for these designs.
    fun isSectionHeader(): Boolean = isHeroIntro() || isStandardIntro()

    // Matches three exact designType names, and case matters.
    fun isHeroIntro(): Boolean =
        designType == "heroIntroHeadlineImageOnly" || designType == "heroIntroHeadlineTextPlateWithBG" || designType == "heroIntroHeadlineTextPlateWithTransparent"

    fun isStandardIntro(): Boolean =
        designType == "standardIntroHeadlineTextPlateWithBG" || designType == "standardIntroHeadlineTextPlateWithTransparent"

    // Section headers always show the zone's own title; other designs prefer ctaLandingPgTitle
    // through getTitleText.
    fun collapsingToolBarTitle(): CharSequence? =
        if (isSectionHeader()) getTitleFromHTML() else getTitleText()

    fun collapsingToolBarSubTitle(): CharSequence? =
        getSubTextFromHTML()

    // Needs a designType, some title text (a landing page title counts) and a design other than
    // the image-only hero intro.
    fun showToolBarTitle(): Boolean =
        designType != null && getTitleText() != null && designType != "heroIntroHeadlineImageOnly"

    fun showCollapsingToolBarTitle(): Boolean =
        designType != "heroIntroHeadlineImageOnly"

    // useImageAsTitle is text, and String.toBoolean accepts "true" in any case, so "TRUE" with a
    // non-blank titleAsImage passes on a standard intro design. Any other text, or null, fails.
    fun showStandardIntroImageAsTitle(): Boolean =
        isStandardIntro() && useImageAsTitle?.toBoolean() == true && !titleAsImage.isNullOrBlank()

    // Follows the same design rules as showToolBarTitle but checks for a non-empty subtitle
    // instead of title text.
    fun showCollapsingToolbarSubTitle(): Boolean =
        designType != null && subTitle.isNotNullOrEmpty() && designType != "heroIntroHeadlineImageOnly"

    // Gives the same result as showCollapsingToolbar.
    fun showCollapsingToolbarExpandedImage(): Boolean =
        designType != null && (isHeroIntro() || isStandardIntro())

    // Only the two WithBG intro variants use backgroundColor; collapsingToolbarBgColor relies on
    // this check.
    fun showCollapsingToolbarBgColor(): Boolean =
        designType == "heroIntroHeadlineTextPlateWithBG" || designType == "standardIntroHeadlineTextPlateWithBG"

    // The WithBG variants use backgroundColor and fall back to white when it is null. Every other
    // design gets white, parsed from BACKGROUND_WHITE_COLOR.
    fun collapsingToolbarBgColor(): Int =
        if (showCollapsingToolbarBgColor()) backgroundColor
            ?: Color.parseColor(BACKGROUND_WHITE_COLOR) else Color.parseColor(BACKGROUND_WHITE_COLOR)

    // When fontColor is null, the result is the resource id R.color.n800_brown_regular itself
    // rather than a colour value resolved from it.
    fun collapsingToolbarFontColor(): Int = fontColor ?: R.color.n800_brown_regular

    // Alt text is announced only for the image-only hero intro, and that design returns null when
    // imageAltText is null. Every other design gets an empty string.
    fun collapsingToolbarImageContentDescription() = if (designType == "heroIntroHeadlineImageOnly") imageAltText else ""

    // Returns null when ctaLandingPgTitle is null. getTitleText calls this only after checking
    // that the landing page title is not empty.
    fun getCTALandingPageFromHTML(): CharSequence? {
        return ctaLandingPgTitle?.let { text ->
            text.fromHtml()?.trim()
        }
    }

    /**
     * Returns true for an image-only medium banner (displayTextPlate "none")
     * and clears its text plate styling.
     */
    fun checkMediumBannerImageOnly(): Boolean {
        // displayTextPlate must equal "none" exactly, in lower case. The reset happens on every
        // call that matches and sets backgroundColor to 0 (a fully transparent colour int), not
        // null. showCtaButton runs this too, so asking whether to show the button also changes the
        // model.
        val isMediumBannerImageOnly =
            !displayTextPlate.isNullOrBlank() && displayTextPlate == "none"
        if (isMediumBannerImageOnly) {
            transparent = false
            blur = false
            backgroundColor = 0
        }
        return isMediumBannerImageOnly
    }

    /**
     * Checks if this is an L4 category (Level 4 category)
     * L4 categories have 4 parts when split by "_"
     */
    fun isL4Category(): Boolean {
        // Reads categoryId, which was copied from ctaLink when the object was built, so assigning
        // a new ctaLink later does not change the result. For example, "a_b_c_d" splits into four
        // parts and passes, while "a_b_c", "a_b_c_d_e" or a null id fail.
        val categoryId = this.categoryId
        return categoryId?.split("_")?.size == FOLLOW_L4_CATEGORY_LENGTH
    }

    // Each banner-size check is a lookup of designType in a design name set held by AEMZoneUtil.
    fun isLargeBanner(): Boolean = AEMZoneUtil.largeBannerDesignTypes.contains(designType)

    fun isMediumBanner(): Boolean = AEMZoneUtil.mediumBannerDesignTypes.contains(designType)

    fun isSkinnyBanner(): Boolean = AEMZoneUtil.skinnyBannerDesignTypes.contains(designType)

    fun isSmallBanner(): Boolean = AEMZoneUtil.smallBannerDesignTypes.contains(designType)

    // With the hero unit updates flag on, membership in AEMZoneUtil.heroCanvasDesignTypes decides,
    // whether or not the banner is sponsored. With the flag off, only the two homeHeroBanner
    // designs qualify, and sponsored banners are left out.
    fun isHeroCarouselBanner(): Boolean =
        if (UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled) {
            AEMZoneUtil.heroCanvasDesignTypes.contains(designType)
        } else {
            (designType == "homeHeroBannerImageOnly" || designType == "homeHeroBannerTextPlateWithTransparent") && !isSponsoredBanner()
        }

    fun isSponsoredBanner(): Boolean = bannerType == BANNER_SMARTY_INSIGHTS

    // Returns null when ctaLink or its query is null. A query that URLUtil.isValidUrl accepts is
    // returned as is; anything else, such as a relative path, is appended straight after
    // Settings.getBannerHostURL() with no separator added.
    fun getQualifiedCtaLink(): String? {
        var link: String? = null
        val query = ctaLink?.query
        if (query != null) {
            link = if (URLUtil.isValidUrl(query)) {
                ctaLink?.query
            } else {
                Settings.getBannerHostURL() + query
            }
        }
        return link
    }

    // Evaluation stops at a blank ctaText, so checkMediumBannerImageOnly, and its reset of
    // transparent, blur and backgroundColor, runs only when there is CTA text. An image-only
    // medium banner then hides its button.
    fun showCtaButton() = !ctaText.isNullOrBlank() && !checkMediumBannerImageOnly()

    /**
     * Text shows only if cta is enabled and it has linkvalues when ctaText is present
     */
    fun showCtaText(): Boolean {
        // At least one of these seven link targets must be set; for example, a ctaLink with only
        // query filled in is enough. A null ctaLink leaves every entry null, and the list comes
        // out empty.
        val filterOutNullLinkValues = listOf(
            ctaLink?.brand,
            ctaLink?.categoryId,
            ctaLink?.deals,
            ctaLink?.nutrition,
            ctaLink?.departmentName,
            ctaLink?.offerType,
            ctaLink?.query,
        ).filterNotNull()

        // ctaLinkType must be non-empty and not "none" in any case, and ctaLink must pass the
        // GeoExt.isNull check, so a null ctaLink fails both this check and the list check.
        return !ctaText.isNullOrBlank() && ctaLinkType.isNotNullOrEmpty() && !ctaLinkType.equals(
            "none",
            ignoreCase = true
        ) && !GeoExt.isNull(ctaLink) && filterOutNullLinkValues.isNotEmpty()
    }

    // && binds first, so a sponsored bannerType is enough on its own. Otherwise the price bug must
    // be showing and showPriceBugSponsoredLabel must be set.
    fun showSponsoredLabel(): Boolean =
        isSponsoredBanner() || showPriceBug() && showPriceBugSponsoredLabel

    // The see-all CTA needs everything showCtaText asks for plus a non-empty title.
    fun showCategoriesCarouselSeeAllCta(): Boolean =
        showCtaText() && title.isNotNullOrEmpty()

    // A null tileName is read out as "null button", because string templates print null as that
    // text.
    fun announceTileAsButton() = "$tileName button"

    // The position is spoken only when count is positive: count 5 and position 2 give "<tileName>
    // button 2 of 5", and count 0 drops the position. Both numbers are used as passed.
    fun announceTileAsButtonWithPosition(count: Int, position: Int): String =
        if (count > 0) "$tileName button $position of $count" else "$tileName button"

    // Spaces in the title become hyphens and the title is lowercased, then the icon follows a
    // pipe: ("Weekly Deals", "cart") gives "cta:lp:weekly-deals|cart". A null title or icon is
    // written as the text "null".
    fun editLandingHeroBannerAnalytics(landingPageTitle: String?, icon: String?): String =
        "cta:lp:" + landingPageTitle?.replace(" ", "-")?.lowercase() + "|" + icon

    // This is a substring match, so any designType that contains "flexModule2EqualMedium" counts,
    // and a null designType gives false.
    fun isFlexModuleTwoEqualHorizontal(): Boolean {
        return designType?.contains("flexModule2EqualMedium") ?: false
    }

    // A disclaimer exists only when the nested disclaimerUiModel has non-empty ctaText.
    fun isDisclaimerBanner(): Boolean =
        (disclaimerUiModel?.ctaText).isNullOrEmpty().not()

    // Applies the showCtaText link rules to disclaimerUiModel, without its ctaText check. A null
    // disclaimerUiModel makes ctaLinkType null, so the result is false.
    fun isDisclaimerBannerClickable(): Boolean {
        val filterOutNullLinkValues = listOf(
            disclaimerUiModel?.ctaLink?.brand,
            disclaimerUiModel?.ctaLink?.categoryId,
            disclaimerUiModel?.ctaLink?.deals,
            disclaimerUiModel?.ctaLink?.nutrition,
            disclaimerUiModel?.ctaLink?.departmentName,
            disclaimerUiModel?.ctaLink?.offerType,
            disclaimerUiModel?.ctaLink?.query,
        ).filterNotNull()

        return !disclaimerUiModel?.ctaLinkType.isNullOrEmpty() && !GeoExt.isNull(disclaimerUiModel?.ctaLink) && !disclaimerUiModel?.ctaLinkType.equals(
            "none",
            ignoreCase = true
        ) && filterOutNullLinkValues.isNotEmpty()
    }

    // Needs a disclaimer and one of the listed banner families. Because && binds tighter than ||,
    // only the two-equal flex module also needs the hero cards flag.
    fun showDisclaimerLabel(): Boolean =
        isDisclaimerBanner() &&
            (isMediumBanner() || isSkinnyBanner() ||
                isHeroCarouselBanner() || isIsmHeroCarouselBanner() ||
                isSmallBanner() || isLargeBanner() ||
                isFlexModuleTwoEqualHorizontal() && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()
                )

    // The disclaimer goes in the upper-right corner when isFromIsm is set, for hero carousels
    // while hero unit updates are on, for the two-equal flex module while hero cards are on, and
    // for any large banner.
    fun showDisclaimerLabelInUpperRightCorner(): Boolean =
        isIsmHeroCanvasEnabled() ||
            isHeroCarouselBanner() && UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled ||
            isFlexModuleTwoEqualHorizontal() && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() ||
            isLargeBanner()

    fun showTitle(): Boolean =
        title.isNotNullOrEmpty()

    /**
     * Determines if L2 authorable category feature is enabled for this zone
     * Requires feature flag to be on, shopbycategory type, and zone 1
     */
    fun isL2AuthorableCategoryEnabled(): Boolean =
        UtilFeatureFlagRetriever.isL2AuthorableCategoryTilesEnabled() &&
            type == "shopbycategory" &&
            zoneNumber == FIRST_BANNER_ZONE_NUMBER

    /**
     * check for hiding the title and cta text in firework carousel view
     */
    fun showFireworkCarouselHeader(): Boolean =
        showTitle() || showCtaText()

    // Shows the subtitle whenever it is non-null and non-empty; the text is not rendered or
    // trimmed first.
    fun showSubtitle() = subTitle.isNotNullOrEmpty()

    // Hides the last card of an odd-sized list and shows nothing when there is a single card or
    // none. With 3 cards, indexes 0 and 1 show and index 2 does not; with 4 cards, indexes 0 to 3
    // all show. An index at or past the size returns false.
    fun checkCardVisibility(index: Int): Boolean = cards != null && index < cards.size && cards.size > 1 &&
        (cards.size % 2 == 0 || (index + 1) != cards.size)

    // A container slot is visible when the design defines an image type for that one-based index.
    // For example, with flexModule3EqualTextPlateWithTransparent, slots 1 to 3 show and slot 4
    // does not.
    fun checkContainerItemsVisibility(index: Int): Boolean = getFlexModuleImageType(index).isNotNullOrEmpty()

    // A title and a subtitle that are present each end with " \n ", and " button" always follows.
    // With neither, the result is just " button".
    fun canvasContentDescription(): String {
        return (getTitleFromHTML()?.let { it.toString() + " \n " } ?: "") +
            (getSubTextFromHTML()?.let { it.toString() + " \n " } ?: "") + " button"
    }

    // With no title text the result is " button".
    fun cardContentDescription(): String =
        (getTitleFromHTML() ?: "").toString() + " button"

    // Checks headerTitle as it is: non-null and non-empty, with no HTML rendering.
    fun showHeaderTitleForFlexModule(): Boolean =
        headerTitle.isNotNullOrEmpty()

    /**
     * Determine the image type for flex module image
     */
    fun getFlexModuleImageType(index: Int): String? {
        // Valid slots run from 1 to 4, and the slots that get a type give the module's card count.
        // For example, flexModule2MixedSkinnyLrgTextPlateWithTransparent gives skinny for slot 1,
        // large for slot 2 and null for slot 3. A slot outside 1..4 returns null.
        return when (index) {
            1 -> {
                // When designType is null, the return leaves the whole function with null, not
                // just this when.
                when (designType ?: return null) {
                    "flexModule1EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule2EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule2MixedSkinnyLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule2MixedLrgSkinnyTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_TALL
                    "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    else -> null
                }
            }
            2 -> {
                when (designType ?: return null) {
                    "flexModule2EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule2MixedSkinnyLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule2MixedLrgSkinnyTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    else -> null
                }
            }
            // Only the three-card and four-card designs have a third slot.
            3 -> {
                when (designType ?: return null) {
                    "flexModule3EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_TALL
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    else -> null
                }
            }
            // Only the four-equal design has a fourth slot, and that slot is always block.
            4 -> {
                when (designType ?: return null) {
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    else -> null
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Get the card model at the specified index for flex module
     */
    fun getFlexModuleCardModel(index: Int): AEMZoneUiModel? = if (containerItems != null && index <= containerItems.size) containerItems[index - 1] else null

    fun isSegmentedCarousel(): Boolean = designType == "segmentedCarousel"

    // Falls back to imageAltText when the title is null or empty. The role is "button" unless
    // ctaLinkType is "none" in any case, so a null type also reads as a button. For example, title
    // "Bakery" with type "none" gives "Bakery graphic image".
    fun flexModuleCardContentDescription(): String {
        val displayTitle = if (title.isNotNullOrEmpty()) title else imageAltText
        return "$displayTitle ${if (!ctaLinkType.equals("none", ignoreCase = true)) "button" else "graphic image"}"
    }

    fun isTabbedProductCarousel(): Boolean = designType == "containerTabbedProductCarouselTextPlateWithTransparent"

    // Uses the same two branches as isHeroCarouselBanner, but the switch here is isFromIsm rather
    // than the hero unit updates flag.
    fun isIsmHeroCarouselBanner(): Boolean = if (isIsmHeroCanvasEnabled()) {
        AEMZoneUtil.heroCanvasDesignTypes.contains(designType)
    } else {
        (designType == "homeHeroBannerImageOnly" || designType == "homeHeroBannerTextPlateWithTransparent") && !isSponsoredBanner()
    }

    // The checks run in order, so a two-equal flex module is "hero-card" even if its design also
    // belongs to another set. Hero canvas designs count here whatever the feature flags are, and
    // anything unmatched is "banner".
    fun getGAMAnalyticsPrefixForDesignType(): String {
        return when {
            isFlexModuleTwoEqualHorizontal() -> "hero-card"
            isSmallBanner() -> "small-banner"
            AEMZoneUtil.heroCanvasDesignTypes.contains(designType) -> "home-hero-banner"
            else -> "banner"
        }
    }

    // Only the two-equal flex module is tracked as "card"; every other design, null included, is
    // "banner".
    fun getGAMAnalyticsActionForDesignType(): String {
        return when {
            isFlexModuleTwoEqualHorizontal() -> "card"
            else -> "banner"
        }
    }

    // Pads the cents to at least two digits: 5 gives "05" and 50 stays "50". Larger values are not
    // cut, so 123 stays "123".
    fun getPriceBugCentWithTwoDigits(): String {
        return priceBugCent.toString().padStart(2, '0')
    }

    // This private switch for the ISM hero checks only reads isFromIsm.
    private fun isIsmHeroCanvasEnabled(): Boolean {
        return isFromIsm
    }

    // Runs once the constructor properties and the body properties declared above it are set, and
    // runs again when the parcel constructor passes through the primary one. Each rule fires only
    // while uiType is still -1, so the first match wins in this order: slick banner, GAM, weekly
    // ad, DFL, sponsored products, nearby non-essentials, widget data map, then layoutRes. Any
    // other uiType passed in is kept.
    init {
        // Derive the model type from carouselType, falling back to the declared modelType
        val modelType: String = when (carouselType) {
            CarouselTypes.StoreDepartmentFeatured -> "StoreDepartmentFeatured"
            CarouselTypes.StoreSafewayDepartmentSpecial -> "StoreSafewayDepartmentSpecial"
            CarouselTypes.StoreSafewayFamily, CarouselTypes.StoreSafewayIdenticalPurchase ->  "StoreSafewayFamily"
            CarouselTypes.STORESPOT,CarouselTypes.HOMESPOT, CarouselTypes.HOMEBANNER -> ""
            else ->  modelType.orEmpty()
        }

        // MyPin carousels are kept out of the GAM, weekly ad and DFL mappings below.
        val isMyPinCarousel =
            modelType.equals(ModelType.MYPIN_CAROUSEL, ignoreCase = true) ||
            taxonomyPath.equals(ModelType.MYPIN_CAROUSEL, ignoreCase = true) ||
            this.modelType.equals(ModelType.MYPIN_CAROUSEL, ignoreCase = true) ||
            this.componentType.equals(ModelType.MYPIN_CAROUSEL, ignoreCase = true)

        // If uiType not set but modelType indicates SlickBannerCarousel, set uiType
        if (uiType == -1 && (this.modelType.equals(ModelType.SLICK_BANNER_CAROUSEL, ignoreCase = true) || modelType.contains(ModelType.SLICK_BANNER_CAROUSEL, ignoreCase = true))) {
            // Most rules in this block check for an exact name with ignoreCase on the raw
            // property, or for the name anywhere in the derived value; here, for example, a raw
            // modelType equal to SLICK_BANNER_CAROUSEL in any case selects SLICKBANNERCAROUSEL.
            // MyPin carousels are not excluded from this rule.
            uiType = ComponentType.SLICKBANNERCAROUSEL
        }

        // If uiType not set but modelType indicates GAM, set uiType
        if (uiType == -1 && !isMyPinCarousel && (
                this.modelType.equals(ModelType.GAM, ignoreCase = true) ||
                taxonomyPath.equals(ModelType.GAM, ignoreCase = true) ||
                modelType.contains(ModelType.GAM, ignoreCase = true) ||
                this.componentType.equals(ModelType.GAM_BANNER_CAROUSEL, ignoreCase = true) ||
                taxonomyPath.equals(ModelType.GAM_BANNER_CAROUSEL, ignoreCase = true) ||
                modelType.contains(ModelType.GAM_BANNER_CAROUSEL, ignoreCase = true)
            )) {
            // Any one of the six matches is enough: an exact match, ignoring case, on the raw
            // model type, the taxonomy path or the component type, or the GAM names anywhere in
            // the derived model type.
            uiType = ComponentType.GAM
        }

        // If uiType not set but modelType is WEEKLY_AD, set uiType
        if (uiType == -1 && !isMyPinCarousel && (
                this.modelType.equals(ModelType.WEEKLY_AD, ignoreCase = true) ||
                modelType.contains(ModelType.WEEKLY_AD, ignoreCase = true)
            )) {
            uiType = ComponentType.WEEKLY_AD
        }

        // If uiType not set or already DFL and modelType is DFL, set uiType.
        if ((uiType == -1 || uiType == ComponentType.DFL) && !isMyPinCarousel && (
                this.modelType.equals(ModelType.DFL, ignoreCase = true) ||
                modelType.contains(ModelType.DFL, ignoreCase = true)
            )) {
            // This is the only rule that also accepts a preset uiType, and it can only assign the
            // same DFL value again.
            uiType = ComponentType.DFL
        }

        // If uiType not set but modelType indicates SPONSORED_PRODUCTS, set uiType
        if (uiType == -1 && (
                this.modelType.equals(ModelType.SPONSORED_PRODUCTS, ignoreCase = true) ||
                modelType.contains(ModelType.SPONSORED_PRODUCTS, ignoreCase = true)
            )) {
            // Unlike the GAM, weekly ad and DFL rules, this rule does not exclude MyPin carousels.
            uiType = ComponentType.SPONSORED_PRODUCTS
        }

        // If uiType not set but modelType indicates NEARBY_NON_ESSENTIALS, set uiType
        if (uiType == -1 && (
                this.modelType.equals(ModelType.NEARBY_NON_ESSENTIALS, ignoreCase = true) ||
                modelType.contains(ModelType.NEARBY_NON_ESSENTIALS, ignoreCase = true)
            )) {
            // MyPin carousels can still reach this branch.
            uiType = ComponentType.NEARBY_NON_ESSENTIALS
        }

        if (uiType == -1 && (this.componentType == WIDGET_DATA_MAP || modelType == WIDGET_DATA_MAP)) {
            // Compares against WIDGET_DATA_MAP with an exact, case-sensitive match, unlike the
            // ignore-case rules above.
            uiType = ComponentType.WidgetDataMapConfig
        }

        // Otherwise the row's view type is the layout the mapper gave it (the adapters read uiType).
        if (uiType == -1) uiType = layoutRes
    }

    //region ctaAltContentDescription
    fun ctaAltContentDescription(): String {
        // A null ctaAltText becomes an empty string.
        return ctaAltText ?: ""
    }

    //endregion

    //region Carousal Type
    fun getCarousalType() = carouselType

    //endregion

    //region Category Model List

    //endregion

    //region Recipe Model List

    //endregion

    //region Taxonomy Path
    fun getTaxonmyPath() = taxonomyPath

    //endregion

    //region Fulfillment Channels
    fun getFullFillmentChannels(): List<String>? {
        return fulfillmentChannels
    }

    //endregion

    //region Runtime Context
    fun getRunTimeContext() = runtimeContext

    //endregion

    //region Cards Object

    //endregion

    //region Container Items Object

    //endregion

    //region brandName
    fun getBrandName() = brand

    //endregion

    //region Has Toggle-button Tracked
    fun setisToggleTracked(isToggleTracked : Boolean) {
        // Has the same effect as setTracked; both write isToggleTracked, which equals compares.
        this.isToggleTracked = isToggleTracked
    }

    fun setFromGlobalSearch(isFromGlobalSearch : Boolean) {
        // Leaves isFromGlobalSearch alone and appends "|isFromGlobalSearch_<flag>" to
        // modelConfigurationId on every call. When the id is null, the result starts with the text
        // "null", e.g. "null|isFromGlobalSearch_true", and two calls append the suffix twice.
        this.modelConfigurationId = this.modelConfigurationId.plus("|isFromGlobalSearch_$isFromGlobalSearch")
    }

    fun setTracked(isToggleTracked : Boolean) {
        this.isToggleTracked = isToggleTracked
    }

    //endregion
    //region Is from IsmPage
    fun isFromIsmPage() : Boolean{
        return isFromIsm
    }

    //endregion
    // Returns the public featured property, so null means the flag was never supplied.
    fun isFeatured(): Boolean? = featured

    // This nested type is separate from the outer zone's data. @Parcelize generates its parcel
    // code, unlike AEMZoneUiModel's hand-written format, and aemZoneAnalytics defaults to an empty
    // string rather than null.
    @Parcelize
    data class AEMPromoBannerUiModel(
        val image: String? = null,
        val aemZoneAnalytics: String? = ""
    ):Parcelable

    // Compares constructor properties one at a time and stops at the first difference. Body
    // properties such as uniqueId, actions or the headline flags play no part, so two zones that
    // differ only there are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AEMZoneUiModel) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (segmentId != other.segmentId) return false
        if (transparent != other.transparent) return false
        if (ctaText != other.ctaText) return false
        if (fontColor != other.fontColor) return false
        if (ctaLinkType != other.ctaLinkType) return false
        if (ctaLandingPgTitle != other.ctaLandingPgTitle) return false
        if (displayRows != other.displayRows) return false
        if (productList != other.productList) return false
        if (bannerImage != other.bannerImage) return false
        if (blur != other.blur) return false
        if (showCarouselTab != other.showCarouselTab) return false
        if (backgroundColor != other.backgroundColor) return false
        if (displayTextPlate != other.displayTextPlate) return false
        if (ctaLink != other.ctaLink) return false
        if (ctaAltText != other.ctaAltText) return false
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
        // uiType is compared after init has resolved it, so zones built from the same inputs end
        // up with the same value.
        if (uiType != other.uiType) return false
        if (displaySubscribeAndSaveLink != other.displaySubscribeAndSaveLink) return false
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
        if (globalSearchWeeklyAdData != other.globalSearchWeeklyAdData) return false
        if (bannerFontColor != other.bannerFontColor) return false
        if (bannerBackgroundColor != other.bannerBackgroundColor) return false
        if (priceBugHeader != other.priceBugHeader) return false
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
        // The remaining properties follow in groups. Reaching return true means every field matched.
        if (sponsorshipInfo != other.sponsorshipInfo) return false
        // Each side's fields are packed into a list in the same order. List equality then calls
        // equals position by position, so this line fails as soon as one pair differs.
        if (listOf(position, items, isExpanded, isSelected, adUnitId, description, layoutRes, isLoading, id, name, imageUrl, products, isVisible, analyticsId, isSponsored, metrics, isDismissible, errorMessage, deepLink, zoneId, version, price, deals, isDisabled, dataList, isPlaceholder, containerId) !=
            listOf(other.position, other.items, other.isExpanded, other.isSelected, other.adUnitId, other.description, other.layoutRes, other.isLoading, other.id, other.name, other.imageUrl, other.products, other.isVisible, other.analyticsId, other.isSponsored, other.metrics, other.isDismissible, other.errorMessage, other.deepLink, other.zoneId, other.version, other.price, other.deals, other.isDisabled, other.dataList, other.isPlaceholder, other.containerId)) return false
        if (listOf(bannerTextColor, ctaType, imageCarousel, sponsoredTag, gamAnalyticsPrefixForDesignType, modelPersonalisationHeader, isGamSlot, targetingKey, isHeroCardsVisible, bgImageModel, isFilterVisible, productModel, bannerContentAlignment, logoAltText, isCarousel, bannerItems, carouselCardsTitle, parentType, modelIdentifier, moduleType, couponsList, isInteractionEnabled, body, bannerUrl, editorialContentAlignment, bannerName, analyticsTagOverride, sponsoredType, bannerVerticalPosition, imageGroup, segmentationGroup, rank, ctaColor, taxonomyID, featuredChannel) !=
            listOf(other.bannerTextColor, other.ctaType, other.imageCarousel, other.sponsoredTag, other.gamAnalyticsPrefixForDesignType, other.modelPersonalisationHeader, other.isGamSlot, other.targetingKey, other.isHeroCardsVisible, other.bgImageModel, other.isFilterVisible, other.productModel, other.bannerContentAlignment, other.logoAltText, other.isCarousel, other.bannerItems, other.carouselCardsTitle, other.parentType, other.modelIdentifier, other.moduleType, other.couponsList, other.isInteractionEnabled, other.body, other.bannerUrl, other.editorialContentAlignment, other.bannerName, other.analyticsTagOverride, other.sponsoredType, other.bannerVerticalPosition, other.imageGroup, other.segmentationGroup, other.rank, other.ctaColor, other.taxonomyID, other.featuredChannel)) return false
        if (listOf(isApcSdkSponsoredEnabled, gemAdContentType, contentAlignment, gemAdLocationIdentifier, altTitle, groupType, ctaDeeplink, gamCTAGroup, url, overlayAlignment, adobeAnalytics, contentDescription, imagePath, carouselItems, recipeItems, hasGradient, isExpressStore, isSwipeToCloseNeededInNative, enableDashedLine, isAllCapsEnabled, childItemList, parentItemIndex, isEventDataEmpty, isDisplayXperienceOfferLInk, sponsorLogoAnalyticsTag, placementBeacons, isDataLoadedFomApi, isMultiTab, pageName, sysEvent, linkCTA) !=
            listOf(other.isApcSdkSponsoredEnabled, other.gemAdContentType, other.contentAlignment, other.gemAdLocationIdentifier, other.altTitle, other.groupType, other.ctaDeeplink, other.gamCTAGroup, other.url, other.overlayAlignment, other.adobeAnalytics, other.contentDescription, other.imagePath, other.carouselItems, other.recipeItems, other.hasGradient, other.isExpressStore, other.isSwipeToCloseNeededInNative, other.enableDashedLine, other.isAllCapsEnabled, other.childItemList, other.parentItemIndex, other.isEventDataEmpty, other.isDisplayXperienceOfferLInk, other.sponsorLogoAnalyticsTag, other.placementBeacons, other.isDataLoadedFomApi, other.isMultiTab, other.pageName, other.sysEvent, other.linkCTA)) return false
        if (listOf(viewType, content, isFreeStandingTool, checkboxVisible, model, promoOfferIDs, mdi, apiData, apiConfig, heroType, adType, strategyType, mappingId, adPosition, areProductsSurrogates, cardBgColor) !=
            listOf(other.viewType, other.content, other.isFreeStandingTool, other.checkboxVisible, other.model, other.promoOfferIDs, other.mdi, other.apiData, other.apiConfig, other.heroType, other.adType, other.strategyType, other.mappingId, other.adPosition, other.areProductsSurrogates, other.cardBgColor)) return false
        return true
    }

    // Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
    // a field on one side shifts every later read. Fields after sponsorshipInfo, plus
    // globalSearchWeeklyAdData and launchDugArrivalFlow, take their defaults, and init runs again
    // with the stored uiType.
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        subTitle = parcel.readString(),
        segmentId = parcel.readString(),
        transparent = parcel.readBoolean(),
        ctaText = parcel.readString(),
        fontColor = parcel.readInt(),
        ctaLinkType = parcel.readString(),
        ctaLandingPgTitle = parcel.readString(),
        displayRows = parcel.readString(),
        productList = parcel.createTypedArrayList(parcelableCreator<ProductModel>()) as MutableList<ProductModel>,
        bannerImage = parcel.readString(),
        blur = parcel.readBoolean(),
        showCarouselTab = parcel.readBoolean(),
        backgroundColor = parcel.readInt(),
        displayTextPlate = parcel.readString(),
        ctaLink = parcel.readParcelable(AEMCTALinkModel::class.java.classLoader),
        ctaAltText = parcel.readString(),
        aemZoneAnalytics = parcel.readString(),
        ctaTextDietPref = parcel.readString(),
        ctaLinkTypeDietaryPref = parcel.readString(),
        ctaLinkDietaryPref = parcel.readString(),
        dataDriven = parcel.readString(),
        isImpTrackEnabled = parcel.readBoolean(),
        carouselTypeMobile = parcel.readString(),
        p13NPersonalizationAdobeMetrics = parcel.readParcelable(PersonalizationAdobeMetrics::class.java.classLoader),
        collectionsImage = parcel.readString(),
        image = parcel.readString(),
        imageAltText = parcel.readString(),
        zoneNumber = parcel.readInt(),
        spot = parcel.readInt(),
        showDietaryPrefRetryBanner = parcel.readBoolean(),
        productListNull = parcel.readBoolean(),
        firstTimeDietaryPrefUser = parcel.readBoolean(),
        error = parcel.readParcelable(AEMParityError::class.java.classLoader),
        backgroundImage = parcel.readString(),
        designType = parcel.readString(),
        carouselType = parcel.readParcelable(CarouselTypes::class.java.classLoader),
        adId = parcel.readString(),
        bannerType = parcel.readString(),
        modelType = parcel.readString(),
        categoryModelList = parcel.createTypedArrayList(CREATOR),
        tileName = parcel.readString(),
        tileImage = parcel.readString(),
        type = parcel.readString(),
        disclaimerUiModel = parcel.readParcelable(AEMZoneUiModel::class.java.classLoader),
        recipeModelList = parcel.createTypedArrayList(MealsRecipeUiModel.CREATOR),
        playListId = parcel.readString(),
        layout = parcel.readString(),
        videoCount = parcel.readString(),
        preferences = parcel.readString(),
        preferencesType = parcel.readString(),
        isFromDfta = parcel.readBoolean(),
        isGAMBanner = parcel.readBoolean(),
        taxonomyPath = parcel.readString(),
        fulfillmentChannels = parcel.createStringArrayList()?.toMutableList(),
        runtimeContext = parcel.readString(),
        googleAdObject = parcel.readParcelable<Parcelable>(NativeCustomFormatAd::class.java.classLoader) as? NativeCustomFormatAd,
        cards = parcel.createTypedArrayList(CREATOR)?.toMutableList() ?: mutableListOf(),
        containerItems = parcel.createTypedArrayList(CREATOR)?.toMutableList() ?: mutableListOf(),
        itemName = parcel.readString(),
        brand = parcel.readString(),
        showFilters = parcel.readBoolean(),
        showDepartments = parcel.readBoolean(),
        showDeals = parcel.readBoolean(),
        offerType = parcel.readBoolean(),
        openInNewTab = parcel.readBoolean(),
        setUpForMobileApp = parcel.readBoolean(),
        dropdownOptions = parcel.readString(),
        displayType = parcel.readString(),
        programType = parcel.readString(),
        bannerViewType = parcel.readString(),
        headerTitle = parcel.readString(),
        componentType = parcel.readString(),
        segmentedUiModel = parcel.createTypedArrayList(CREATOR) ?: mutableListOf(),
        segmentTabTitle = parcel.readString(),
        titleAlignmentType = parcel.readString(),
        eyebrow = parcel.readString(),
        isToggleTracked = parcel.readBoolean(),
        placement = parcel.readString(),
        showShimmer = parcel.readBoolean(),
        sellerId = parcel.readString(),
        sellerName = parcel.readString(),
        coupons = parcel.createStringArrayList() ?: mutableListOf(),
        backgroundImgAltText = parcel.readString(),
        rawCouponFilters = parcel.readString(),
        marketingTile = parcel.readParcelable<Parcelable>(AEMZoneUiModel::class.java.classLoader) as? BaseUiModel,
        appCtaProps = parcel.readParcelable(AEMZoneUiModel::class.java.classLoader),
        dealList = parcel.createTypedArrayList(parcelableCreator<DealUiModel>()) ?: mutableListOf(),
        dealInfo = parcel.createTypedArrayList(parcelableCreator<DealUiModel>()) ?: mutableListOf(),
        uiType = parcel.readInt(),
        displaySubscribeAndSaveLink = parcel.readBoolean(),
        isForUDealsCarousel = parcel.readBoolean(),
        isBoostYourPointsCarousel = parcel.readBoolean(),
        numberOfDeals = parcel.readString(),
        dataSource = parcel.readString(),
        analyticsTag = parcel.readString(),
        isFromL2Aisles = parcel.readBoolean(),
        isFromIsm = parcel.readBoolean(),
        anchorLink = parcel.readString(),
        anchorTag = parcel.readString(),
        headlineImpressionTracked = parcel.readBoolean(),
        heroImpressionTracked = parcel.readBoolean(),
        useImageAsTitle = parcel.readString(),
        titleAsImage = parcel.readString(),
        titleAsImageAltText = parcel.readString(),
        isFromGlobalSearch = parcel.readBoolean(),
        globalSearchWeeklyAdData = null,
        bannerFontColor = parcel.readString(),
        bannerBackgroundColor = parcel.readString(),
        priceBugHeader = parcel.readString() ?: "",
        priceBugDollar = parcel.readInt(),
        priceBugCent = parcel.readInt(),
        showPriceBugSponsoredLabel = parcel.readBoolean(),
        badgeBackgroundColor = parcel.readInt(),
        eventTracking = parcel.readParcelable(EventTracking::class.java.classLoader),
        featured = parcel.readByte() != 0.toByte(),
        externalBrowser = parcel.readBoolean(),
        universalBeacons = parcel.readParcelable(PlacementBeacons::class.java.classLoader),
        modelConfigurationId = parcel.readString(),
        widgetId = parcel.readString(),
        modelId = parcel.readString(),
        displaySmartBasketSplitView = parcel.readBoolean(),
        displayBuyItAgainLink = parcel.readBoolean(),
        allDealsBannerPosition = parcel.readInt(),
        sponsorshipInfo = parcel.readParcelable(SponsorshipInfo::class.java.classLoader)
    )

    /**
     * Describes the kinds of special objects contained in this [Parcelable].
     *
     * @return 0, as no special objects such as file descriptors are contained
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here defines the format, and each write pairs with the read at the same
        // position in the parcel constructor. Null Int and Boolean fields are written as 0 or
        // false, so a null zoneNumber reads back as 0 and a null transparent as false.
        // googleAdObject and marketingTile are written as null unless they are Parcelable.
        with (dest) {
            writeString(title)
            writeString(subTitle)
            writeString(segmentId)
            writeBoolean(transparent ?: false)
            writeString(ctaText)
            writeInt(fontColor ?: 0)
            writeString(ctaLinkType)
            writeString(ctaLandingPgTitle)
            writeString(displayRows)
            // writeTypedList writes the length before the items, or -1 for a null list.
            // createTypedArrayList turns -1 back into null.
            writeTypedList(productList)
            writeString(bannerImage)
            writeBoolean(blur)
            writeBoolean(showCarouselTab)
            writeInt(backgroundColor ?: 0)
            writeString(displayTextPlate)
            writeParcelable(ctaLink, flags)
            writeString(ctaAltText)
            writeString(aemZoneAnalytics)
            writeString(ctaTextDietPref)
            writeString(ctaLinkTypeDietaryPref)
            writeString(ctaLinkDietaryPref)
            writeString(dataDriven)
            writeBoolean(isImpTrackEnabled)
            writeString(carouselTypeMobile)
            writeParcelable(p13NPersonalizationAdobeMetrics, flags)
            writeString(collectionsImage)
            writeString(image)
            writeString(imageAltText)
            writeInt(zoneNumber ?: 0)
            writeInt(spot ?: 0)
            writeBoolean(showDietaryPrefRetryBanner ?: false)
            writeBoolean(productListNull ?: false)
            writeBoolean(firstTimeDietaryPrefUser ?: false)
            writeParcelable(error, flags)
            writeString(backgroundImage)
            writeString(designType)

            writeParcelable(carouselType, flags)
            writeString(adId)
            writeString(bannerType)
            writeString(modelType)
            writeTypedList(categoryModelList)
            writeString(tileName)
            writeString(tileImage)
            writeString(type)
            writeParcelable(disclaimerUiModel, flags)
            writeTypedList(recipeModelList)
            writeString(playListId)
            writeString(layout)
            writeString(videoCount)
            writeString(preferences)
            writeString(preferencesType)
            writeBoolean(isFromDfta)
            writeBoolean(isGAMBanner)
            writeString(taxonomyPath)
            writeStringList(fulfillmentChannels)
            writeString(runtimeContext)
            writeParcelable(googleAdObject as? Parcelable, flags)
            // Reading back, a null cards, containerItems, segmentedUiModel, dealList or dealInfo
            // becomes an empty list through the ?: in the constructor, while categoryModelList and
            // recipeModelList stay null.
            writeTypedList(cards)
            writeTypedList(containerItems)
            writeString(itemName)
            writeString(brand)
            writeBoolean(showFilters)
            writeBoolean(showDepartments)
            writeBoolean(showDeals)
            writeBoolean(offerType)
            writeBoolean(openInNewTab)
            writeBoolean(setUpForMobileApp)
            writeString(dropdownOptions)
            writeString(displayType)
            writeString(programType)
            writeString(bannerViewType)
            writeString(headerTitle)
            writeString(componentType)
            writeTypedList(segmentedUiModel)
            writeString(segmentTabTitle)
            writeString(titleAlignmentType)
            writeString(eyebrow)
            writeBoolean(isToggleTracked)
            writeString(placement)
            writeBoolean(showShimmer)
            writeString(sellerId)
            writeString(sellerName)
            // coupons may hold null entries; writeStringList and createStringArrayList carry them,
            // and a null list comes back as an empty one.
            writeStringList(coupons)
            writeString(backgroundImgAltText)
            writeString(rawCouponFilters)
            writeParcelable(marketingTile as? Parcelable, flags)
            writeParcelable(appCtaProps, flags)
            writeTypedList(dealList)
            writeTypedList(dealInfo)
            writeInt(uiType)
            writeBoolean(displaySubscribeAndSaveLink)
            writeBoolean(isForUDealsCarousel)
            writeBoolean(isBoostYourPointsCarousel)
            writeString(numberOfDeals)
            writeString(dataSource)
            writeString(analyticsTag)
            writeBoolean(isFromL2Aisles)
            writeBoolean(isFromIsm)
            writeString(anchorLink)
            writeString(anchorTag)
            writeBoolean(headlineImpressionTracked)
            writeBoolean(heroImpressionTracked)
            writeString(useImageAsTitle)
            writeString(titleAsImage)
            writeString(titleAsImageAltText)
            writeBoolean(isFromGlobalSearch)
            writeString(bannerFontColor)
            writeString(bannerBackgroundColor)
            writeString(priceBugHeader)
            writeInt(priceBugDollar)
            writeInt(priceBugCent)
            writeBoolean(showPriceBugSponsoredLabel)
            writeInt(badgeBackgroundColor ?: 0)
            writeParcelable(eventTracking, flags)
            // featured is stored as one byte, 1 only when it is true, so both null and false read
            // back as false.
            writeByte(if (featured == true) 1 else 0)
            writeBoolean(externalBrowser ?: false)
            writeParcelable(universalBeacons, 0)
            writeString(modelConfigurationId)
            writeString(widgetId)
            writeString(modelId)
            writeBoolean(displaySmartBasketSplitView)
            writeBoolean(displayBuyItAgainLink)
            writeInt(allDealsBannerPosition ?: 0)
            // sponsorshipInfo is the last field in the format; constructor properties declared
            // after it are not written.
            writeParcelable(sponsorshipInfo, flags)
        }
    }


    /**
     * to check if price bug having more than 2 digits
     */
    fun isPriceBugMoreThanTwoDigit(): Boolean = priceBugDollar > 99

    // Prints the constructor properties up to sponsorshipInfo. Later constructor properties and
    // the body properties do not appear.
    override fun toString(): String {
        return "AEMZoneUiModel(title=$title, subTitle=$subTitle, segmentId=$segmentId, transparent=$transparent, ctaText=$ctaText, fontColor=$fontColor, ctaLinkType=$ctaLinkType, ctaLandingPgTitle=$ctaLandingPgTitle, displayRows=$displayRows, productList=$productList, bannerImage=$bannerImage, blur=$blur, showCarouselTab=$showCarouselTab, backgroundColor=$backgroundColor, displayTextPlate=$displayTextPlate, ctaLink=$ctaLink, ctaAltText=$ctaAltText, aemZoneAnalytics=$aemZoneAnalytics, ctaTextDietPref=$ctaTextDietPref, ctaLinkTypeDietaryPref=$ctaLinkTypeDietaryPref, ctaLinkDietaryPref=$ctaLinkDietaryPref, dataDriven=$dataDriven, isImpTrackEnabled=$isImpTrackEnabled, carouselTypeMobile=$carouselTypeMobile, p13NPersonalizationAdobeMetrics=$p13NPersonalizationAdobeMetrics, collectionsImage=$collectionsImage, image=$image, imageAltText=$imageAltText, zoneNumber=$zoneNumber, spot=$spot, showDietaryPrefRetryBanner=$showDietaryPrefRetryBanner, productListNull=$productListNull, firstTimeDietaryPrefUser=$firstTimeDietaryPrefUser, error=$error, backgroundImage=$backgroundImage, designType=$designType, carouselType=$carouselType, adId=$adId, bannerType=$bannerType, modelType=$modelType, categoryModelList=$categoryModelList, tileName=$tileName, tileImage=$tileImage, type=$type, disclaimerUiModel=$disclaimerUiModel, recipeModelList=$recipeModelList, playListId=$playListId, layout=$layout, videoCount=$videoCount, preferences=$preferences, preferencesType=$preferencesType, isFromDfta=$isFromDfta, isGAMBanner=$isGAMBanner, taxonomyPath=$taxonomyPath, fulfillmentChannels=$fulfillmentChannels, runtimeContext=$runtimeContext, googleAdObject=$googleAdObject, cards=$cards, containerItems=$containerItems, itemName=$itemName, brand=$brand, showFilters=$showFilters, showDepartments=$showDepartments, showDeals=$showDeals, offerType=$offerType, openInNewTab=$openInNewTab, setUpForMobileApp=$setUpForMobileApp, dropdownOptions=$dropdownOptions, displayType=$displayType, programType=$programType, bannerViewType=$bannerViewType, headerTitle=$headerTitle, componentType=$componentType, segmentedUiModel=$segmentedUiModel, segmentTabTitle=$segmentTabTitle, titleAlignmentType=$titleAlignmentType, eyebrow=$eyebrow, isToggleTracked=$isToggleTracked, placement=$placement, showShimmer=$showShimmer, sellerId=$sellerId, sellerName=$sellerName, coupons=$coupons, backgroundImgAltText=$backgroundImgAltText, rawCouponFilters=$rawCouponFilters, marketingTile=$marketingTile, appCtaProps=$appCtaProps, dealList=$dealList, dealInfo=$dealInfo, uiType=$uiType, displaySubscribeAndSaveLink=$displaySubscribeAndSaveLink, launchDugArrivalFlow=$launchDugArrivalFlow, isForUDealsCarousel=$isForUDealsCarousel, isBoostYourPointsCarousel=$isBoostYourPointsCarousel, numberOfDeals=$numberOfDeals, dataSource=$dataSource, analyticsTag=$analyticsTag, isFromL2Aisles=$isFromL2Aisles, isFromIsm=$isFromIsm, anchorLink=$anchorLink, anchorTag=$anchorTag, headlineImpressionTracked=$headlineImpressionTracked, heroImpressionTracked=$heroImpressionTracked, useImageAsTitle=$useImageAsTitle, titleAsImage=$titleAsImage, titleAsImageAltText=$titleAsImageAltText, isFromGlobalSearch=$isFromGlobalSearch, globalSearchWeeklyAdData=$globalSearchWeeklyAdData, bannerFontColor=$bannerFontColor, bannerBackgroundColor=$bannerBackgroundColor, priceBugHeader=$priceBugHeader, priceBugDollar=$priceBugDollar, priceBugCent=$priceBugCent, showPriceBugSponsoredLabel=$showPriceBugSponsoredLabel, badgeBackgroundColor=$badgeBackgroundColor, eventTracking=$eventTracking, featured=$featured, externalBrowser=$externalBrowser, universalBeacons=$universalBeacons, modelConfigurationId=$modelConfigurationId, widgetId=$widgetId, modelId=$modelId, displaySmartBasketSplitView=$displaySmartBasketSplitView, displayBuyItAgainLink=$displayBuyItAgainLink, allDealsBannerPosition=$allDealsBannerPosition, sponsorshipInfo=$sponsorshipInfo)"
    }

    // Intro headline experiences: while either is on, the collapsing toolbar takes the sponsored
    // label from formattedSponsoredDisclaimerText (label first, then the disclaimer text) instead
    // of the plain string resource.
    var isStandardIntroHeadlineChanged: Boolean = false
    var isHeroIntroHeadlineChanged: Boolean = false
    var formattedSponsoredDisclaimerText: Pair<String, String> = Pair("", "")

    // The zone's CTA in the action form and its analytics labels, which the smart basket banner
    // reads (the first action's text and link); the zone parsers don't fill them, so they stay null.
    var actions: List<AEMZoneAction>? = null
    var analytics: AEMZoneActionAnalytics? = null

    /** Actions that a zone's click asks for: CART opens the cart. */
    enum class ActionType {
        CART,
    }

    /** Handed to the zone's Compose product carousel; the zone parsers don't fill it, so it stays null. */
    var analyticsNotificationPreference: String? = null

    /** The landing page's collapsing toolbar shows for the hero and standard intro designs. */
    fun showCollapsingToolbar(): Boolean =
        designType != null && (isHeroIntro() || isStandardIntro())

    /** The landing page's titles row shows when there is a toolbar title or a subtitle to show. */
    fun showTitlesLayout(): Boolean =
        showToolBarTitle() || showCollapsingToolbarSubTitle()
}
