package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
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
 * A UI model for a home or zone component. It can nest itself through categoryModelList, cards,
 * containerItems, segmentedUiModel, disclaimerUiModel and appCtaProps, so parceling recurses
 * through CREATOR for those members. Any new constructor property needs both a write and a read at
 * matching positions.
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
    var displayRows: String? = null,
    var productList: MutableList<ProductModel?> = mutableListOf(),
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
    val productListNull: Boolean? = null,
    val firstTimeDietaryPrefUser: Boolean? = null,
    val error: AEMParityError? = null,
    val backgroundImage: String? = null,
    val designType: String? = null,
    val carouselType: CarouselTypes? = null,
    val adId: String? = null,
    val bannerType: String? = null,
    val modelType: String? = null,
    val categoryModelList: MutableList<AEMZoneUiModel>? = null,
    val tileName: String? = null,
    val tileImage: String? = null,
    var type: String? = null,
    val disclaimerUiModel: AEMZoneUiModel? = null,
    val recipeModelList: MutableList<MealsRecipeUiModel>? = null,
    val playListId: String? = null,
    val layout: String? = null,
    val videoCount: String? = null,
    val preferences: String? = null,
    val preferencesType: String? = null,
    val isFromDfta: Boolean = false,
    val isGAMBanner: Boolean = false,
    val taxonomyPath: String? = null,
    val fulfillmentChannels: MutableList<String>? = null,
    val runtimeContext: String? = null,
    val googleAdObject: NativeCustomFormatAd? = null,
    val cards: MutableList<AEMZoneUiModel>? = null,
    val containerItems: MutableList<AEMZoneUiModel>? = null,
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
    var coupons: MutableList<String>? = null,
    val backgroundImgAltText: String? = null,
    val rawCouponFilters: String? = null,
    val marketingTile: BaseUiModel? = null,
    val appCtaProps: AEMZoneUiModel? = null,
    var dealList: MutableList<DealUiModel>? = null,
    var dealInfo: MutableList<DealUiModel>? = null,
    var uiType: Int = 0,
    var displaySubscribeAndSaveLink: Boolean = false,
    var launchDugArrivalFlow: ((userInSplitTreatment: Boolean) -> Unit)? = {},
    var isForUDealsCarousel: Boolean = false,
    var isBoostYourPointsCarousel: Boolean = false,
    var numberOfDeals: String? = null,
    var dataSource: String? = null,
    var analyticsTag: String? = null,
    var isFromL2Aisles: Boolean = false,
    var isFromIsm: Boolean = false,
    val anchorLink: String? = null,
    val anchorTag: String? = null,
    var headlineImpressionTracked: Boolean = false,
    var heroImpressionTracked: Boolean = false,
    var useImageAsTitle: String? = null,
    var titleAsImage: String? = null,
    var titleAsImageAltText: String? = null,
    var isFromGlobalSearch: Boolean = false,
    var globalSearchWeeklyAdData: Pair<String, String>? = null,
    var bannerFontColor: String? = null,
    var bannerBackgroundColor: String? = null,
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
    var allDealsBannerPosition: Int? = null,
    val sponsorshipInfo: SponsorshipInfo? = null,
) : BaseUiModel, Parcelable {
    // Each read must take the value written at the same position in writeToParcel.
    // launchDugArrivalFlow is never read and keeps its default empty lambda, and
    // globalSearchWeeklyAdData is always set to null, so neither survives parceling.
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
        productList = parcel.createTypedArrayList(ProductModel.CREATOR) as MutableList<ProductModel?>,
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
        marketingTile = parcel.readParcelable(DfMarketingBannerDataModel::class.java.classLoader),
        appCtaProps = parcel.readParcelable(AEMZoneUiModel::class.java.classLoader),
        dealList = parcel.createTypedArrayList(CREATOR) as? MutableList<DealUiModel> ?: mutableListOf(),
        dealInfo = parcel.createTypedArrayList(CREATOR) as? MutableList<DealUiModel> ?: mutableListOf(),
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
        // Parcel keeps no field names or types, only a flat stream, so each value here is matched
        // purely by position to a read in the Parcel constructor. Inserting, removing or
        // reordering one write shifts every later field unless the constructor changes in step.
        with (dest) {
            writeString(title)
            writeString(subTitle)
            writeString(segmentId)
            // Nullable Boolean properties are stored as false when null. A null transparent
            // therefore reads back as false, never null.
            writeBoolean(transparent ?: false)
            writeString(ctaText)
            // Nullable Int properties are stored as 0 when null, and the constructor reads them
            // back with readInt. For example, a null fontColor comes back as 0, so after parceling
            // there is no way to tell "no colour" from a colour value of 0.
            writeInt(fontColor ?: 0)
            writeString(ctaLinkType)
            writeString(ctaLandingPgTitle)
            writeString(displayRows)
            // writeTypedList writes a length prefix and then each element, using -1 for a null
            // list. createTypedArrayList reads that prefix and returns null for -1.
            writeTypedList(productList)
            writeString(bannerImage)
            writeBoolean(blur)
            writeBoolean(showCarouselTab)
            writeInt(backgroundColor ?: 0)
            writeString(displayTextPlate)
            // Nested Parcelables record their class name. The reader passes that class's
            // classLoader so the class can be resolved when unparceled.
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

            // carouselType is read with readParcelable, so CarouselTypes has to be Parcelable for
            // this value to come back.
            writeParcelable(carouselType, flags)
            writeString(adId)
            writeString(bannerType)
            writeString(modelType)
            writeTypedList(categoryModelList)
            writeString(tileName)
            writeString(tileImage)
            writeString(type)
            // disclaimerUiModel is written as a whole nested AEMZoneUiModel, so it carries its own
            // complete field sequence inside this one.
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
            // A null list is written as a -1 length. On read, createStringArrayList returns null
            // and the safe call keeps fulfillmentChannels null.
            writeStringList(fulfillmentChannels)
            writeString(runtimeContext)
            // Written only if the ad object is Parcelable. Otherwise the cast yields null and a
            // null marker is written, so the reader gets null for googleAdObject.
            writeParcelable(googleAdObject as? Parcelable, flags)
            writeString(backgroundImgAltText)
            writeString(rawCouponFilters)
            // On read, a null or missing cards list becomes an empty mutable list rather than
            // null.
            writeTypedList(cards)
            writeTypedList(dealList)
            writeTypedList(dealInfo)
            writeInt(uiType)
            writeBoolean(displaySubscribeAndSaveLink)
            writeString(containerItems.toString())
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
            // On read, a null segmentedUiModel becomes an empty list rather than null.
            writeTypedList(segmentedUiModel)
            writeString(segmentTabTitle)
            writeString(titleAlignmentType)
            writeString(eyebrow)
            writeBoolean(isToggleTracked)
            writeString(placement)
            writeBoolean(showShimmer)
            writeString(sellerId)
            writeString(sellerName)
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
            // priceBugHeader is non-null, and the constructor falls back to "" if the string read
            // is null.
            writeString(priceBugHeader)
            writeInt(priceBugDollar)
            writeInt(priceBugCent)
            writeBoolean(showPriceBugSponsoredLabel)
            writeInt(badgeBackgroundColor ?: 0)
            writeParcelable(eventTracking, flags)
            // Stored as one byte, 1 for true and 0 otherwise. The constructor maps any nonzero
            // byte to true, so a null featured reads back as false.
            writeByte(if (featured == true) 1 else 0)
            writeBoolean(externalBrowser ?: false)
            writeParcelable(universalBeacons, 0)
            writeString(modelConfigurationId)
            writeString(widgetId)
            writeString(modelId)
            writeBoolean(displaySmartBasketSplitView)
            writeBoolean(displayBuyItAgainLink)
            // A null position is stored as 0, so "no position" and position 0 look the same to the
            // reader.
            writeInt(allDealsBannerPosition ?: 0)
            writeParcelable(sponsorshipInfo, flags)
        }
    }

    // The companion is named CREATOR so Kotlin emits a static CREATOR field on AEMZoneUiModel,
    // which is where Android looks for a Parcelable's creator. The same object is passed to
    // createTypedArrayList for nested lists of this type.
    companion object CREATOR : Parcelable.Creator<AEMZoneUiModel> {
        /**
         * Delegates to the Parcel constructor, which reads every field in stream order.
         */
        override fun createFromParcel(parcel: Parcel): AEMZoneUiModel = AEMZoneUiModel(parcel)

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill as
         * it unparcels an array.
         */
        override fun newArray(size: Int): Array<AEMZoneUiModel?> = arrayOfNulls(size)
    }
}
