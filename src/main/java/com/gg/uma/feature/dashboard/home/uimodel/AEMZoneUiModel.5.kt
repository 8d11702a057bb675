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
import kotlin.Pair
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class AEMZoneUiModel(
    val title:String?,
    var subTitle:String?,
    var segmentId:String?,
    var transparent:Boolean?,
    var ctaText:String?,
    val fontColor:Int?,
    var ctaLinkType:String?,
    var ctaLandingPgTitle:String?,
    var displayRows:String?,
    var productList: MutableList<ProductModel>,
    val bannerImage: String?,
    var blur:Boolean,
    var showCarouselTab:Boolean,
    var backgroundColor: Int?,
    val displayTextPlate:String?,
    var ctaLink: AEMCTALinkModel?,
    val ctaAltText:String?,
    var aemZoneAnalytics:String?,
    var ctaTextDietPref:String?,
    val ctaLinkTypeDietaryPref:String?,
    val ctaLinkDietaryPref:String?,
    var dataDriven:String?,
    var isImpTrackEnabled:Boolean,
    var carouselTypeMobile:String?,
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics?,
    private val collectionsImage:String?,
    private val image:String?,
    private val imageAltText:String?,
    private val zoneNumber:Int?,
    private val spot:Int?,
    private val showDietaryPrefRetryBanner:Boolean?,
    private val productListNull:Boolean?,
    private val firstTimeDietaryPrefUser:Boolean?,
    private val error: AEMParityError?,
    private val backgroundImage:String?,
    private val designType:String?,
    private val carouselType: CarouselTypes?,
    private val adId:String?,
    private val bannerType:String?,
    private val modelType: String?,
    private val categoryModelList: MutableList<AEMZoneUiModel>?,
    private val tileName: String?,
    private val tileImage:String?,
    private var type:String?,
    private val disclaimerUiModel: AEMZoneUiModel?,
    private val recipeModelList: MutableList<MealsRecipeUiModel>?,
    private val playListId:String?,
    private val layout:String?,
    private val videoCount:String?,
    private val preferences:String?,
    private val preferencesType:String?,
    private val isFromDfta: Boolean,
    private val isGAMBanner: Boolean,
    private val taxonomyPath:String?,
    private val fulfillmentChannels: MutableList<String>?,
    private val runtimeContext:String?,
    private val googleAdObject: @RawValue NativeCustomFormatAd? = null,
    private val cards: MutableList<AEMZoneUiModel>?,
    private val containerItems: MutableList<AEMZoneUiModel>?,

    private val itemName:String?,
    private val brand:String?,

    private val showFilters:Boolean,

    private val showDepartments:Boolean,

    private val showDeals:Boolean,

    private val offerType:Boolean,

    private val openInNewTab:Boolean,

    val setUpForMobileApp:Boolean,

    private val dropdownOptions:String?,

    private val displayType:String?,

    private val programType:String?,

    private val bannerViewType:String?,

    private var headerTitle: String?,

    private val componentType:String?,

    private val segmentedUiModel: MutableList<AEMZoneUiModel>?,

    private val segmentTabTitle:String?,

    private val titleAlignmentType: String?,

    private val eyebrow:String?,

    private var isToggleTracked:Boolean,

    private val placement:String?,

    private val showShimmer: Boolean,

    private val sellerId: String? = null,
    private val sellerName: String? = null,
    private var coupons: List<String>? = null,
    private val backgroundImgAltText: String? = null,
    private val rawCouponFilters: String? = null,
    private val marketingTile: BaseUiModel? = null,
    private val appCtaProps: AEMZoneUiModel? = null,
    private var dealList: List<DealUiModel>? = null,
    private var dealInfo: List<DealUiModel>? = null,
    private var uiType: Int = -1,
    private var displaySubscribeAndSaveLink: Boolean = false,
    var launchDugArrivalFlow: @RawValue ((Boolean) -> Unit)? = null,
    var isForUDealsCarousel: Boolean,
    var isBoostYourPointsCarousel: Boolean,
    var numberOfDeals: String? = null,
    var dataSource: String? = null,
    var analyticsTag:String?=null,

    private var isFromL2Aisles: Boolean,
    private var isFromIsm: Boolean,
    val anchorLink: String? = null,

    val anchorTag: String? = null,

    val headlineImpressionTracked: Boolean,

    val heroImpressionTracked: Boolean,

    val useImageAsTitle: String? = null,
    val titleAsImage: String? = null,
    val titleAsImageAltText: String? = null,
    val isFromGlobalSearch:Boolean = false,
    var globalSearchWeeklyAdData : Pair<String, String>? = null,

    val bannerFontColor: String? = null,
    val bannerBackgroundColor: String? = null,

    val priceBugHeader: String = "",
    val priceBugDollar: Int = 0,
    val priceBugCent: Int = 0,
    val showPriceBugSponsoredLabel: Boolean = false,
    val badgeBackgroundColor: Int? = null,

    private val eventTracking: EventTracking? = null,
    val featured: Boolean?= null,
    private val externalBrowser: Boolean? = null,
    private val universalBeacons: PlacementBeacons? = null,
    var modelConfigurationId: String? = null,
    var widgetId: String? = null,
    var modelId: String? = null,
    var displaySmartBasketSplitView: Boolean = false,
    var displayBuyItAgainLink: Boolean = false,

    var allDealsBannerPosition: Int?= null,

    val sponsorshipInfo: SponsorshipInfo? = null,
) : BaseUiModel, Parcelable {

    // Parcelize rebuilds the model through the constructor, so this block runs again after
    // unparcelling. A uiType already set then is kept, because every branch except DFL requires
    // -1.
    init {
        // Derive the model type from carouselType, falling back to the declared modelType
        val modelType: String = when (carouselType) {
            CarouselTypes.StoreDepartmentFeatured -> "StoreDepartmentFeatured"
            CarouselTypes.StoreSafewayDepartmentSpecial -> "StoreSafewayDepartmentSpecial"
            // Both carousel types deliberately share one name.
            CarouselTypes.StoreSafewayFamily, CarouselTypes.StoreSafewayIdenticalPurchase ->  "StoreSafewayFamily"
            // These carousel types get no name of their own, so any classification below has to
            // come from the declared modelType, componentType or taxonomyPath.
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
            // The checks run in a fixed order and the first match wins: slick banner, GAM, weekly
            // ad, DFL, sponsored products, nearby non-essentials, widget data map. For example, a
            // name containing both the slick banner and GAM markers becomes SLICKBANNERCAROUSEL.
            // Reordering these blocks changes the result.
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
            // MyPin carousels are never classified as GAM here, even when taxonomyPath or the name
            // matches.
            uiType = ComponentType.GAM
        }

        // If uiType not set but modelType is WEEKLY_AD, set uiType
        if (uiType == -1 && !isMyPinCarousel && (
                this.modelType.equals(ModelType.WEEKLY_AD, ignoreCase = true) ||
                modelType.contains(ModelType.WEEKLY_AD, ignoreCase = true)
            )) {
            // MyPin carousels are excluded here as well. The declared type must equal WEEKLY_AD,
            // while the derived name only needs to contain it.
            uiType = ComponentType.WEEKLY_AD
        }

        // If uiType not set or already DFL and modelType is DFL, set uiType.
        if ((uiType == -1 || uiType == ComponentType.DFL) && !isMyPinCarousel && (
                this.modelType.equals(ModelType.DFL, ignoreCase = true) ||
                modelType.contains(ModelType.DFL, ignoreCase = true)
            )) {
            // Unlike the other branches, this one also accepts a uiType that is already DFL. The
            // assignment leaves it unchanged, so an explicit DFL survives.
            uiType = ComponentType.DFL
        }

        // If uiType not set but modelType indicates SPONSORED_PRODUCTS, set uiType
        if (uiType == -1 && (
                this.modelType.equals(ModelType.SPONSORED_PRODUCTS, ignoreCase = true) ||
                modelType.contains(ModelType.SPONSORED_PRODUCTS, ignoreCase = true)
            )) {
            // MyPin carousels are not excluded here, so they can still become SPONSORED_PRODUCTS.
            uiType = ComponentType.SPONSORED_PRODUCTS
        }

        // If uiType not set but modelType indicates NEARBY_NON_ESSENTIALS, set uiType
        if (uiType == -1 && (
                this.modelType.equals(ModelType.NEARBY_NON_ESSENTIALS, ignoreCase = true) ||
                modelType.contains(ModelType.NEARBY_NON_ESSENTIALS, ignoreCase = true)
            )) {
            // MyPin carousels can still reach this branch. If nothing matches, uiType stays -1.
            uiType = ComponentType.NEARBY_NON_ESSENTIALS
        }

        // This comparison is case-sensitive and exact, unlike the ignoreCase checks above. A null
        // componentType simply fails to match.
        if (uiType == -1 && (this.componentType == WIDGET_DATA_MAP || modelType == WIDGET_DATA_MAP)) {
            uiType = ComponentType.WidgetDataMapConfig
        }
    }


    //region Collections Image
    fun getCollectionsImage() = collectionsImage
    //endregion

    fun getImage() = image

    //region getImageAltText
    fun getImageAltText() = imageAltText
    //endregion

    //region ctaAltContentDescription
    fun ctaAltContentDescription(): String {
        // A missing alt text yields an empty description rather than null.
        return ctaAltText ?: ""
    }
    //endregion

    //region getZoneNumber
    fun getZoneNumber() = zoneNumber
    //endregion

    //region Spot
    fun getSpot() = spot
    //endregion

    //region Show Dietary Pref Retry Banner
    fun getShowDietaryPrefRetryBanner() = showDietaryPrefRetryBanner
    //endregion

    //region Product List Null
    fun getProductListNull() = productListNull
    //endregion

    //region First Time Dietary Pref User
    fun getFirstTimeDietaryPrefUser() = firstTimeDietaryPrefUser
    //endregion

    //region Error
    fun getError() = error
    //endregion

    //region Background Image
    fun getBackgroundImage() = backgroundImage
    //endregion

    //region Design Type
    fun getDesignType() = designType
    //endregion

    //region Carousal Type
    fun getCarousalType() = carouselType
    //endregion

    //region Ad Id
    fun getAdId() = adId
    //endregion

    //region Banner Type
    fun getBannerType() = bannerType
    //endregion

    //region Category Model List
    fun getCategoryModelList(): MutableList<AEMZoneUiModel>? {
        // Returns the stored list itself, so changes made by callers show up in this model.
        return categoryModelList
    }
    //endregion

    //region Tile Name
    fun getTileName() = tileName
    //endregion

    //region Tile Image
    fun getTileImage() = tileImage
    //endregion

    //region Type
    fun getType() = type
    //endregion

    //region Disclaimer UI Model
    fun getDisclaimerUiModel() = disclaimerUiModel
    //endregion

    //region Recipe Model List
    fun getRecipeModelList(): MutableList<MealsRecipeUiModel>? {
        return recipeModelList
    }
    //endregion

    //region Play List Id
    fun getPlayListId() = playListId
    //endregion

    //region Layout
    fun getLayout() = layout
    //endregion

    //region Video Count
    fun getVideoCount() = videoCount
    //endregion

    //region Preferences
    fun getPreferences() = preferences
    //endregion

    //region Preferences Type
    fun getPreferencesType() = preferencesType
    //endregion

    //region Taxonomy Path
    fun getTaxonmyPath() = taxonomyPath
    //endregion

    //region Fulfillment Channels
    fun getFullFillmentChannels(): MutableList<String>? {
        return fulfillmentChannels
    }
    //endregion

    //region Runtime Context
    fun getRunTimeContext() = runtimeContext
    //endregion

    ///region Google Ad Object
    fun getGoogleAdObject() = googleAdObject
    //endregion

    //region Cards Object
    fun getCards(): MutableList<AEMZoneUiModel>? {
        return cards
    }
    //endregion

    //region Container Items Object
    fun getContainerItems(): MutableList<AEMZoneUiModel>? {
        return containerItems
    }
    //endregion

    //region brandName
    fun getBrandName() = brand
    //endregion

    //region itemName
    fun getItemName() = itemName
    //endregion

    //region Header Title Setter
    fun setHeaderTitle(headerTitle: String) {
        // Only non-null titles can be set here, but the stored value may still be null from
        // construction.
        this.headerTitle = headerTitle
    }
    //endregion

    //region Has Toggle-button Tracked
    fun isToggleTracked() : Boolean{
       return isToggleTracked
    }
    //endregion

    //region Has Toggle-button Tracked
    fun setisToggleTracked(isToggleTracked : Boolean) {
        this.isToggleTracked = isToggleTracked
    }
    fun setFromGlobalSearch(isFromGlobalSearch : Boolean) {
        // Appends to the existing id instead of replacing it, and each call adds another suffix.
        // "abc" becomes "abc|isFromGlobalSearch_true". A null id becomes
        // "null|isFromGlobalSearch_true" through Kotlin's nullable String.plus. The
        // isFromGlobalSearch property is not changed.
        this.modelConfigurationId = this.modelConfigurationId.plus("|isFromGlobalSearch_$isFromGlobalSearch")
    }
    // Writes the same flag as setisToggleTracked.
    fun setTracked(isToggleTracked : Boolean) {
        this.isToggleTracked = isToggleTracked
    }
    //endregion
    //region Is from L2Aisles
    fun isFromL2Aisles() : Boolean{
        return isFromL2Aisles
    }
    //endregion

    //region Is from IsmPage
    fun isFromIsmPage() : Boolean{
        return isFromIsm
    }
    //endregion
    fun getEventTracking(): EventTracking? = eventTracking

    // Returns the public featured property, so null means the flag was never supplied.
    fun isFeatured(): Boolean? = featured

    // Null means not specified, which is distinct from false.
    fun getExternalBrowser(): Boolean? = externalBrowser

    fun getUniversalBeacons(): PlacementBeacons? = universalBeacons
}
