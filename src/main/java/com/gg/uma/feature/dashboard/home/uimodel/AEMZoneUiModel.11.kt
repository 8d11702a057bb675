package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.Nullable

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

import java.io.Serializable

/**
 * Data class built from AEM zone data for the home dashboard. Every constructor property,
 * including the callback, the ad object and the var fields, takes part in equals, hashCode and
 * copy. Two models that differ only in their launchDugArrivalFlow lambda compare unequal. Changing
 * a var after the model is placed in a hash-based collection changes its hashCode.
 */
data class AEMZoneUiModel(
    @Nullable
    val title: String? = null,
    @Nullable
    var subTitle: String? = null,
    @Nullable
    var segmentId: String? = null,
    @Nullable
    var transparent: Boolean? = null,
    @Nullable
    var ctaText: String? = null,
    @Nullable
    var fontColor: Int? = null,
    @Nullable
    var ctaLinkType: String? = null,
    @Nullable
    var ctaLandingPgTitle: String? = null,
    @Nullable
    var displayRows: String? = null,
    var productList: List<ProductModel> = ArrayList(),
    @Nullable
    var bannerImage: String? = null,
    var blur: Boolean = false,
    var showCarouselTab: Boolean = false,
    @Nullable
    var backgroundColor: Int? = null,
    @Nullable
    val displayTextPlate: String? = null,
    @Nullable
    var ctaLink: AEMCTALinkModel? = null,
    @Nullable
    val ctaAltText: String? = null,
    @Nullable
    var aemZoneAnalytics: String? = null,
    @Nullable
    var ctaTextDietPref: String? = null,
    @Nullable
    val ctaLinkTypeDietaryPref: String? = null,
    @Nullable
    val ctaLinkDietaryPref: String? = null,
    @Nullable
    var dataDriven: String? = null,
    var isImpTrackEnabled: Boolean = false,
    @Nullable
    var carouselTypeMobile: String? = null,
    @Nullable
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    @Nullable
    val collectionsImage: String? = null,
    @Nullable
    val image: String? = null,
    @Nullable
    val imageAltText: String? = null,
    @Nullable
    val zoneNumber: Int? = null,
    @Nullable
    val spot: Int? = null,
    @Nullable
    val showDietaryPrefRetryBanner: Boolean? = null,
    @Nullable
    val productListNull: Boolean? = null,
    @Nullable
    val firstTimeDietaryPrefUser: Boolean? = null,
    @Nullable
    val error: AEMParityError? = null,
    @Nullable
    val backgroundImage: String? = null,
    @Nullable
    val designType: String? = null,
    @Nullable
    val carouselType: CarouselTypes? = null,
    @Nullable
    val adId: String? = null,
    @Nullable
    val bannerType: String? = null,
    @Nullable
    val modelType: String? = null,
    @Nullable
    val categoryModelList: List<AEMZoneUiModel>? = null,
    @Nullable
    val tileName: String? = null,
    @Nullable
    val tileImage: String? = null,
    @Nullable
    var type: String? = null,
    @Nullable
    val disclaimerUiModel: AEMZoneUiModel? = null,
    @Nullable
    val recipeModelList: List<MealsRecipeUiModel>? = null,
    @Nullable
    private val playListId: String? = null,
    @Nullable
    private val layout: String? = null,
    @Nullable
    private val videoCount: String? = null,
    @Nullable
    private val preferences: String? = null,
    @Nullable
    private val preferencesType: String? = null,
    val isFromDfta: Boolean = false,
    val isGAMBanner: Boolean = false,
    @Nullable
    val taxonomyPath: String? = null,
    @Nullable
    val fulfillmentChannels: List<String>? = null,
    @Nullable
    val runtimeContext: String? = null,
    @Nullable
    val googleAdObject: NativeCustomFormatAd? = null,
    @Nullable
    val cards: List<AEMZoneUiModel>? = null,
    @Nullable
    val containerItems: List<AEMZoneUiModel>? = null,
    @Nullable
    val itemName: String? = null,
    @Nullable
    val brand: String? = null,
    var showFilters: Boolean = false,
    var showDepartments: Boolean = false,
    var showDeals: Boolean = false,
    val offerType: Boolean = false,
    val openInNewTab: Boolean = false,
    val setUpForMobileApp: Boolean = false,
    @Nullable
    val dropdownOptions: String? = null,
    @Nullable
    val displayType: String? = null,
    @Nullable
    val programType: String? = null,
    @Nullable
    val bannerViewType: String? = null,
    @Nullable
    var headerTitle: String? = null,
    @Nullable
    val componentType: String? = null,
    @Nullable
    val segmentedUiModel: List<AEMZoneUiModel>? = null,
    @Nullable
    val segmentTabTitle: String? = null,
    @Nullable
    val titleAlignmentType: String? = null,
    @Nullable
    val eyebrow: String? = null,
    var isToggleTracked: Boolean = false,
    @Nullable
    val placement: String? = null,
    val showShimmer: Boolean = false,
    @Nullable
    val sellerId: String? = null,
    @Nullable
    val sellerName: String? = null,
    @Nullable
    var coupons: List<String>? = ArrayList(),
    @Nullable
    val backgroundImgAltText: String? = null,
    @Nullable
    val rawCouponFilters: String? = null,
    @Nullable
    val marketingTile: BaseUiModel? = null,
    @Nullable
    private val appCtaProps: AEMZoneUiModel? = null,
    @Nullable
    var dealList: List<DealUiModel>? = null,
    @Nullable
    var dealInfo: List<DealUiModel>? = null,
    var uiType: Int = 0,
    var displaySubscribeAndSaveLink: Boolean = false,
    @Nullable
    var launchDugArrivalFlow: ((Boolean) -> Unit)? = null,
    var isForUDealsCarousel: Boolean = false,
    var isBoostYourPointsCarousel: Boolean = false,
    @Nullable
    var numberOfDeals: String? = null,
    @Nullable
    var dataSource: String? = null,
    @Nullable
    var analyticsTag: String? = null,
    var isFromL2Aisles: Boolean = false,
    var isFromIsm: Boolean = false,
    @Nullable
    val anchorLink: String? = null,
    @Nullable
    val anchorTag: String? = null,
    var headlineImpressionTracked: Boolean = false,
    var heroImpressionTracked: Boolean = false,
    @Nullable
    var useImageAsTitle: String? = null,
    @Nullable
    var titleAsImage: String? = null,
    @Nullable
    var titleAsImageAltText: String? = null,
    var isFromGlobalSearch: Boolean = false,
    @Nullable
    var globalSearchWeeklyAdData: Pair<String, String>? = null,
    @Nullable
    var bannerFontColor: String? = null,
    @Nullable
    var bannerBackgroundColor: String? = null,
    @Nullable
    var priceBugHeader: String? = null,
    var priceBugDollar: Int = 0,
    var priceBugCent: Int = 0,
    var showPriceBugSponsoredLabel: Boolean = false,
    @Nullable
    @ColorRes
    var badgeBackgroundColor: Int? = null,
    @Nullable
    val eventTracking: EventTracking? = null,
    @Nullable
    val featured: Boolean? = null,
    @Nullable
    val externalBrowser: Boolean? = null,
    @Nullable
    val universalBeacons: PlacementBeacons? = null,
    @Nullable
    var modelConfigurationId: String? = null,
    @Nullable
    var widgetId: String? = null,
    @Nullable
    var modelId: String? = null,
    var displaySmartBasketSplitView: Boolean = false,
    var displayBuyItAgainLink: Boolean = false,
    @Nullable
    var allDealsBannerPosition: Int? = null,
    @Nullable
    val sponsorshipInfo: SponsorshipInfo? = null
) : BaseUiModel, Parcelable {
    // Field order here is the parcel layout: each value is written in turn with no names or tags.
    // Anything reading it back must consume the same fields in the same order and the same way.
    // Adding, removing or moving a write shifts every later field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(segmentId)
        // Nullable scalars use a presence int: 0 for null with nothing after it, or 1 followed by
        // the value. A Boolean then takes a second int, 1 for true and 0 for false. For example,
        // transparent = false writes 1 then 0, and null writes just 0.
        if (transparent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (transparent as Boolean) 1 else 0)
        }
        out.writeString(ctaText)
        // The !! is needed because fontColor is a var, which Kotlin will not smart-cast after the
        // null check. Val fields such as zoneNumber are smart-cast instead.
        if (fontColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fontColor!!)
        }
        out.writeString(ctaLinkType)
        out.writeString(ctaLandingPgTitle)
        out.writeString(displayRows)
        // productList is non-null, so it has no presence flag, only the size and then each item.
        // An empty list writes a single 0.
        out.writeInt(productList.size)
        // Items are written inline through their own writeToParcel with no class marker, so a
        // reader must already know the element type.
        for (it in productList) it.writeToParcel(out, flags)
        out.writeString(bannerImage)
        out.writeInt(if (blur) 1 else 0)
        out.writeInt(if (showCarouselTab) 1 else 0)
        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundColor!!)
        }
        out.writeString(displayTextPlate)
        if (ctaLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ctaLink!!.writeToParcel(out, flags)
        }
        out.writeString(ctaAltText)
        out.writeString(aemZoneAnalytics)
        out.writeString(ctaTextDietPref)
        out.writeString(ctaLinkTypeDietaryPref)
        out.writeString(ctaLinkDietaryPref)
        out.writeString(dataDriven)
        out.writeInt(if (isImpTrackEnabled) 1 else 0)
        out.writeString(carouselTypeMobile)
        if (p13NPersonalizationAdobeMetrics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            p13NPersonalizationAdobeMetrics!!.writeToParcel(out, flags)
        }
        out.writeString(collectionsImage)
        out.writeString(image)
        out.writeString(imageAltText)
        if (zoneNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(zoneNumber)
        }
        if (spot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(spot)
        }
        if (showDietaryPrefRetryBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showDietaryPrefRetryBanner as Boolean) 1 else 0)
        }
        if (productListNull == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (productListNull as Boolean) 1 else 0)
        }
        if (firstTimeDietaryPrefUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (firstTimeDietaryPrefUser as Boolean) 1 else 0)
        }
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            error.writeToParcel(out, flags)
        }
        out.writeString(backgroundImage)
        out.writeString(designType)
        // The enum is stored by its constant name, not its ordinal. Renaming a CarouselTypes
        // constant makes parcels written before the rename unreadable by name lookup, while
        // reordering the constants is harmless.
        if (carouselType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(carouselType.name)
        }
        out.writeString(adId)
        out.writeString(bannerType)
        out.writeString(modelType)
        // Nested lists use the presence flag, then the size, then each element inline. The
        // elements are AEMZoneUiModel, so this recurses, and a deep tree of categories, cards or
        // container items makes a correspondingly deep call chain.
        if (categoryModelList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryModelList.size)
            for (it in categoryModelList) it.writeToParcel(out, flags)
        }
        out.writeString(tileName)
        out.writeString(tileImage)
        out.writeString(type)
        if (disclaimerUiModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // disclaimerUiModel is itself an AEMZoneUiModel, so this writes a full nested copy of
            // the whole layout.
            disclaimerUiModel.writeToParcel(out, flags)
        }
        if (recipeModelList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recipeModelList.size)
            for (it in recipeModelList) it.writeToParcel(out, flags)
        }
        out.writeString(playListId)
        out.writeString(layout)
        out.writeString(videoCount)
        out.writeString(preferences)
        out.writeString(preferencesType)
        out.writeInt(if (isFromDfta) 1 else 0)
        out.writeInt(if (isGAMBanner) 1 else 0)
        out.writeString(taxonomyPath)
        // writeStringList records null itself, so fulfillmentChannels and coupons need no separate
        // presence flag.
        out.writeStringList(fulfillmentChannels)
        out.writeString(runtimeContext)
        // writeValue picks a type tag from the runtime class and throws if the object is of a kind
        // Parcel cannot marshal. A null value is written as the null tag, so this is only a
        // constraint when an ad object is present.
        out.writeValue(googleAdObject)
        if (cards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cards.size)
            for (it in cards) it.writeToParcel(out, flags)
        }
        if (containerItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(containerItems.size)
            for (it in containerItems) it.writeToParcel(out, flags)
        }
        out.writeString(itemName)
        out.writeString(brand)
        out.writeInt(if (showFilters) 1 else 0)
        out.writeInt(if (showDepartments) 1 else 0)
        out.writeInt(if (showDeals) 1 else 0)
        out.writeInt(if (offerType) 1 else 0)
        out.writeInt(if (openInNewTab) 1 else 0)
        out.writeInt(if (setUpForMobileApp) 1 else 0)
        out.writeString(dropdownOptions)
        out.writeString(displayType)
        out.writeString(programType)
        out.writeString(bannerViewType)
        out.writeString(headerTitle)
        out.writeString(componentType)
        if (segmentedUiModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(segmentedUiModel.size)
            for (it in segmentedUiModel) it.writeToParcel(out, flags)
        }
        out.writeString(segmentTabTitle)
        out.writeString(titleAlignmentType)
        out.writeString(eyebrow)
        out.writeInt(if (isToggleTracked) 1 else 0)
        out.writeString(placement)
        out.writeInt(if (showShimmer) 1 else 0)
        out.writeString(sellerId)
        out.writeString(sellerName)
        out.writeStringList(coupons)
        out.writeString(backgroundImgAltText)
        out.writeString(rawCouponFilters)
        // marketingTile goes through writeValue, not its own writeToParcel, so its concrete class
        // is tagged in the stream and can differ per instance.
        out.writeValue(marketingTile)
        if (appCtaProps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appCtaProps.writeToParcel(out, flags)
        }
        if (dealList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // dealList and dealInfo are vars, so they need !!, and each !! reads the property
            // again.
            out.writeInt(dealList!!.size)
            for (it in dealList!!) it.writeToParcel(out, flags)
        }
        if (dealInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dealInfo!!.size)
            for (it in dealInfo!!) it.writeToParcel(out, flags)
        }
        out.writeInt(uiType)
        out.writeInt(if (displaySubscribeAndSaveLink) 1 else 0)
        // A non-null callback must implement Serializable, or this cast throws ClassCastException
        // before anything is written. A null callback passes the cast and is written as a null
        // serializable.
        out.writeSerializable(launchDugArrivalFlow as Serializable?)
        out.writeInt(if (isForUDealsCarousel) 1 else 0)
        out.writeInt(if (isBoostYourPointsCarousel) 1 else 0)
        out.writeString(numberOfDeals)
        out.writeString(dataSource)
        out.writeString(analyticsTag)
        out.writeInt(if (isFromL2Aisles) 1 else 0)
        out.writeInt(if (isFromIsm) 1 else 0)
        out.writeString(anchorLink)
        out.writeString(anchorTag)
        out.writeInt(if (headlineImpressionTracked) 1 else 0)
        out.writeInt(if (heroImpressionTracked) 1 else 0)
        out.writeString(useImageAsTitle)
        out.writeString(titleAsImage)
        out.writeString(titleAsImageAltText)
        out.writeInt(if (isFromGlobalSearch) 1 else 0)
        // kotlin.Pair is Serializable, and both of its String parts are too, so a non-null pair
        // passes this cast.
        out.writeSerializable(globalSearchWeeklyAdData as Serializable?)
        out.writeString(bannerFontColor)
        out.writeString(bannerBackgroundColor)
        out.writeString(priceBugHeader)
        out.writeInt(priceBugDollar)
        out.writeInt(priceBugCent)
        out.writeInt(if (showPriceBugSponsoredLabel) 1 else 0)
        // badgeBackgroundColor is a color resource id, not a color value. The parcel stores the
        // id, which only means the same color in a build with the same resource table.
        if (badgeBackgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeBackgroundColor!!)
        }
        if (eventTracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventTracking.writeToParcel(out, flags)
        }
        if (featured == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (featured) 1 else 0)
        }
        if (externalBrowser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (externalBrowser) 1 else 0)
        }
        if (universalBeacons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            universalBeacons.writeToParcel(out, flags)
        }
        out.writeString(modelConfigurationId)
        out.writeString(widgetId)
        out.writeString(modelId)
        out.writeInt(if (displaySmartBasketSplitView) 1 else 0)
        out.writeInt(if (displayBuyItAgainLink) 1 else 0)
        if (allDealsBannerPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(allDealsBannerPosition!!)
        }
        // sponsorshipInfo is the last field and goes through writeValue with a type tag, unlike
        // the other nested models, which use a presence flag.
        out.writeValue(sponsorshipInfo)
    }

    companion object {
    }
}
