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
    val title: String?,
    var subTitle: String?,
    var segmentId: String?,
    var transparent: Boolean?,
    var ctaText: String?,
    val fontColor: Int?,
    var ctaLinkType: String?,
    var ctaLandingPgTitle: String?,
    var displayRows: String?,
    var productList: List<ProductModel>,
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
    val categoryModelList: List<AEMZoneUiModel?>?,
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
    val googleAdObject: @RawValue NativeCustomFormatAd?,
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
    val segmentedUiModel: List<AEMZoneUiModel?>?,
    val segmentTabTitle: String?,
    val titleAlignmentType: String?,
    val eyebrow: String?,
    var isToggleTracked: Boolean,
    val placement: String?,
    val showShimmer: Boolean,
    val sellerId: String?,
    val sellerName: String?,
    var coupons: List<String?>?,
    val backgroundImgAltText: String?,
    val rawCouponFilters: String?,
    val marketingTile: BaseUiModel?,
    val appCtaProps: AEMZoneUiModel?,
    var dealList: List<DealUiModel?>?,
    var dealInfo: List<DealUiModel?>?,
    var uiType: Int,
    var displaySubscribeAndSaveLink: Boolean,
    var launchDugArrivalFlow: @RawValue ((Boolean) -> Unit)?,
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
    var priceBugHeader: String,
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
    val sponsorshipInfo: SponsorshipInfo?,
) : BaseUiModel, Parcelable{
    // Shared string values and card positions for flex modules.
    companion object {
        const val FLEX_MODULE_IMAGE_TYPE_BLOCK = "block"
        const val FLEX_MODULE_IMAGE_TYPE_TALL = "tall"
        const val FLEX_MODULE_IMAGE_TYPE_SKINNY = "skinny"
        const val FLEX_MODULE_IMAGE_TYPE_LARGE = "large"

        /**
         * Card positions count from 1, so a zero-based list index i corresponds to position i + 1;
         * index 0 is FLEX_MODULE_FIRST_CARD.
         */
        const val FLEX_MODULE_FIRST_CARD = 1
        const val FLEX_MODULE_SECOND_CARD = 2
        const val FLEX_MODULE_THIRD_CARD = 3
        const val FLEX_MODULE_FOURTH_CARD = 4
    }
}
