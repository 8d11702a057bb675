package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings

/**
 * Maps one ZoneItems container into an AEMZoneUiModel, with one method per design type. It holds
 * no state, so one instance can serve every zone.
 */
class AEMZoneDataMapper {

    companion object {
        private const val DEFAULT_PRODUCT_CARD_DESIGN_TYPE = "default"
        /**
         * IMAGE_WID and IMAGE_WID_HEIGHT are always used together and form the query
         * "?wid=1125&hei=1687".
         */
        private const val IMAGE_WID = "?wid=1125&hei="
        private const val IMAGE_WID_HEIGHT = "1687"
    }

    /** Active-Content-Container Module: Simple Design Type original*/
    fun parseSimpleDesignType(
        containerItems: ZoneItems,
        parentItemIndex: Int,
        listSpotNumber: Int,
        screenName: HandleFetchAEMZone.ScreenName?,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel {
        val zoneTitle = containerItems.carouselTitle
        val zoneSubTitle = containerItems.carouselSubTitle
        val cacheable = (containerItems.segmentId)
        // Only the string "true" (in any case) turns all-caps on. Null or any other value leaves
        // it off.
        val isAllCapsEnabled = containerItems.transparent?.toBoolean() ?: false
        val carouselCtaTextApi = containerItems.ctaText
        val carouselCtaTextFontColor = (parseColor(containerItems.fontColor ?: ""))
        val carouselCtaLinkType = (containerItems.ctaLinkType)
        val ctaLink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val programType = containerItems.programType
        val carouselCtaLandingPgTitle = containerItems.ctaLandingPgTitle

        /* Setting marketing card data object for Products */
        val analyticsTagForMarkingCard = containerItems.marketingTile?.appCtaProps?.analyticsTag
        // The marketing card gets its own analytics entry with the "mkt-card" action, separate
        // from the zone's "view" entry.
        val setAEMAnalyticsForMarketingCard = AEMZoneUtil.setAEMZoneAnalytics(parentItemIndex, listSpotNumber, zoneTitle, "mkt-card", analyticsTag = getAnalyticsTag(analyticsTagForMarkingCard))
        val marketingTile = AEMZoneUtil.getProductModelForMarketingCard(containerItems, setAEMAnalyticsForMarketingCard)

        // A null productInfo gives an empty product list rather than null.
        val childItemList = containerItems.productInfo?.let {
            val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(containerItems)
            // isDynamicCarousel is worked out once per container and then stamped onto every
            // product.
            parseProducts(it, parentItemIndex, listSpotNumber, containerItems.carouselTitle, screenName) { productModel ->
                productModel.isDynamicCarousel = isDynamicCarousel
            }
        } ?: listOf()
        val setAEMAnalyticsForSimpleDT = AEMZoneUtil.setAEMZoneAnalytics(parentItemIndex, listSpotNumber, containerItems.carouselTitle, "view", analyticsTag = getAnalyticsTag(containerItems.analyticsTag))
        // First-time dietary-preference users see ctaTextDietaryPref1. Everyone else sees
        // ctaTextDietaryPref2.
        val dictaryCtaTextFromApi = if (firstTimeDietPrefUser) containerItems.ctaTextDietaryPref1 else containerItems.ctaTextDietaryPref2
        val dictaryCtaLinkType = containerItems.ctaLinkTypeDietaryPref
        val dictaryCtaLink = containerItems.ctaLinkDietaryPref
        val carouselTypeFromApi = containerItems.carouselTypeMobile
        val isImpressionTrackerEnabled = containerItems.isImpTrackEnabled
        val bgColor = containerItems.backgroundColor
        // A missing or blank background color falls back to 0
        val backgroundColor = if (!bgColor.isNullOrBlank()) parseColor(bgColor) else 0
        val isEventDataEmpty = GeoExt.isNull(containerItems.productInfo)
        val error = containerItems.error?.firstOrNull()
        val bannerImageUrl = containerItems.backgroundImage?.let {
            // An absolute URL gets the size query appended, as in "...img.jpg?wid=1125&hei=1687".
            // A relative path is put after the banner host with no size query. A null
            // backgroundImage leaves the URL null.
            URLUtil.isValidUrl(it).let { isValidUrl ->
                when (isValidUrl) {
                    true -> containerItems.backgroundImage + IMAGE_WID + IMAGE_WID_HEIGHT
                    false -> Settings.getBannerHostURL() + containerItems.backgroundImage
                }
            }
        }
        val bannerImageAltText = containerItems.backgroundImgAltText
        // The carousel type comes from AEMZoneUtil, not from this container.
        val carouselType = AEMZoneUtil.carouselType
        val modelType = containerItems.modelType
        val designType = containerItems.designType
        val preferences = containerItems.preferences
        val preferenceType = containerItems.preferenceType
        val isFromDfta = containerItems.isFromDfta
        val adobeMetricsData = AEMZoneUtil.parseP13NAdobeMetrics(containerItems)
        val isDisplayXperienceOfferLInk = containerItems.displaySubscribeAndSaveLink
        // The sponsor logo uses the same tag as the zone's "view" analytics.
        val sponsorLogoAnalyticsTag = getAnalyticsTag(containerItems.analyticsTag)
        val anchorTag = containerItems.anchorTag
        val placementBeacons = containerItems.sponsorshipInfo?.placementBeacons
        val modelConfigurationId = containerItems.modelConfigurationId
        val widgetId = containerItems.widgetId
        val modelId = containerItems.modelId
        val dataDriven = containerItems.dataDriven
        val displayServer = containerItems.dataSource
        return AEMZoneUiModel(
            zoneTitle = zoneTitle,
            zoneSubTitle = zoneSubTitle,
            segmentId = cacheable,
            isAllCapsEnabled = isAllCapsEnabled,
            carouselCtaTextApi = carouselCtaTextApi,
            carouselCtaTextFontColorInt = carouselCtaTextFontColor,
            carouselCtaLinkType = carouselCtaLinkType,
            carouselCTALandingPgTitle = carouselCtaLandingPgTitle,
            childItemList = childItemList,
            zoneBgColorInt = backgroundColor,
            ctaLink = ctaLink,
            analyticsTag = setAEMAnalyticsForSimpleDT,
            dictaryCtaTextFromApi = dictaryCtaTextFromApi,
            dictaryCtaLinkType = dictaryCtaLinkType,
            dictaryCtaLink = dictaryCtaLink,
            dataDriven = dataDriven,
            isImpressionTrackerEnabled = isImpressionTrackerEnabled,
            carouselTypeFromApi = carouselTypeFromApi,
            adobeMetricsRefForUMAAEMUser = adobeMetricsData,
            backgroundImgAltText = bannerImageAltText,
            parentItemIndex = parentItemIndex,
            isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
            isEventDataEmpty = isEventDataEmpty,
            firstTimeDietPrefUser = firstTimeDietPrefUser,
            error = error,
            bannerImageUrl = bannerImageUrl,
            designType = designType,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferenceType = preferenceType,
            isFromDfta = isFromDfta,
            programType = programType,
            productModelForMarketingCard = marketingTile,
            isDisplayXperienceOfferLInk = isDisplayXperienceOfferLInk,
            dataSource = displayServer,
            sponsorLogoAnalyticsTag = sponsorLogoAnalyticsTag,
            anchorTag = anchorTag,
            placementBeacons = placementBeacons,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /** Active-Content-Container Module: Text Design Type original*/
    private fun parseTextDesignType(
        containerItems: ZoneItems,
        parentItemIndex: Int,
        screenName: HandleFetchAEMZone.ScreenName?,
    ): AEMZoneUiModel {

        // A null or blank title or body becomes "", so the banner text is never null.
        val priorityBannerText = if(containerItems.bannerTitle.isNullOrBlank()) "" else containerItems.bannerTitle
        val priorityBannerDescription = if(containerItems.bannerBody.isNullOrBlank()) "" else containerItems.bannerBody
        val segmentId = (containerItems.segmentId)
        val isAllCapsEnabled = false
        val ctaText = containerItems.ctaText
        // A font colour or background colour of "default" becomes null, so the UI model keeps its
        // own default. Any other value, including null, is parsed.
        val ctaFontColor = if (containerItems.fontColor == DEFAULT_PRODUCT_CARD_DESIGN_TYPE) null else parseColor(containerItems.fontColor ?: "")
        val ctaLinkType = (containerItems.ctaLinkType)
        val ctaLink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val programType = containerItems.programType
        val backgroundColor = if (containerItems.backgroundColor == DEFAULT_PRODUCT_CARD_DESIGN_TYPE) null else parseColor(containerItems.backgroundColor
            ?: "")
        val ctaLandingPgTitle = containerItems.ctaLandingPgTitle
        // Text banners carry no products. They are built with an empty list and isDataLoadedFomApi
        // set to false.
        val definedDynamicProductList = listOf<ProductModel>()

        // On HOME the banner uses the dismissible layout. Every other screen, and a null
        // screenName, get the plain text layout.
        var topLayout: Int =
            if (screenName == HandleFetchAEMZone.ScreenName.HOME) R.layout.dismissible_priority_banner
            else R.layout.priority_banner_text_layout

        /* -----------------Update Analytics----------------- */
        val adobeMetricsData = AEMZoneUtil.parseP13NAdobeMetrics(containerItems)
        val analyticsTag = getAnalyticsTag(containerItems.analyticsTag)
        val modelConfigurationId = containerItems.modelConfigurationId
        val widgetId = containerItems.widgetId
        val modelId = containerItems.modelId
        val dataDriven = containerItems.dataDriven
        val displayServer = containerItems.dataSource
        return AEMZoneUiModel(
            zoneTitle = priorityBannerText,
            zoneSubTitle = priorityBannerDescription,
            segmentId = segmentId,
            isAllCapsEnabled = isAllCapsEnabled,
            carouselCtaTextApi = ctaText,
            carouselCtaTextFontColorInt = ctaFontColor,
            carouselCtaLinkType = ctaLinkType,
            carouselCTALandingPgTitle = ctaLandingPgTitle,
            childItemList = definedDynamicProductList,
            zoneBgColorInt = backgroundColor,
            ctaLink = ctaLink,
            dataDriven = dataDriven,
            adobeMetricsRefForUMAAEMUser = adobeMetricsData,
            parentItemIndex = parentItemIndex,
            isDataLoadedFomApi = false,
            programType = programType,
            layout = topLayout,
            dataSource = displayServer,
            sponsorLogoAnalyticsTag = analyticsTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /** Active-Content-Container Module: Image Design Type original*/
    private fun parseImageDesignType(containerItems: ZoneItems, parentItemIndex: Int): AEMZoneUiModel {
        val bannerTitle = (containerItems.bannerTitle)
        val segmentId = (containerItems.segmentId)
        val bannerBody = containerItems.bannerBody
        val priorityBannerCTAText = containerItems.ctaText
        val priorityBannerFontColorInt = (parseColor(containerItems.fontColor ?: ""))
        val priorityBannerCTALinkType = containerItems.ctaLinkType
        val priorityBannerCTALink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val programType = containerItems.programType
        val definedDynamicProductList = listOf<ProductModel>()
        // A valid URL is used as-is. Anything else is put after the banner host. Unlike the
        // background image path, no size query is added here.
        val bannerImageUrl = if (URLUtil.isValidUrl(containerItems.bannerImage)) {
            containerItems.bannerImage
        } else {
            Settings.getBannerHostURL() + containerItems.bannerImage
        }
        // For the image design type, the alt text comes from imageAltText, not
        // backgroundImgAltText.
        val bannerImageAltText = containerItems.imageAltText

        /* -----------------Update Analytics----------------- */
        val adobeMetricsData = AEMZoneUtil.parseP13NAdobeMetrics(containerItems)
        val analyticsTag = getAnalyticsTag(containerItems.analyticsTag)
        val modelConfigurationId = containerItems.modelConfigurationId
        val widgetId = containerItems.widgetId
        val modelId = containerItems.modelId
        val dataDriven = containerItems.dataDriven
        val displayServer = containerItems.dataSource
        return AEMZoneUiModel(
            zoneTitle = bannerTitle,
            zoneSubTitle = bannerBody,
            segmentId = (segmentId),
            isAllCapsEnabled = false,
            carouselCtaTextApi = priorityBannerCTAText,
            carouselCtaTextFontColorInt = (priorityBannerFontColorInt),
            carouselCtaLinkType = (priorityBannerCTALinkType),
            childItemList = definedDynamicProductList,
            priorityBannerImageUrl = bannerImageUrl,
            ctaLink = (priorityBannerCTALink),
            dataDriven = dataDriven,
            adobeMetricsRefForUMAAEMUser = adobeMetricsData,
            backgroundImgAltText = bannerImageAltText,
            parentItemIndex = parentItemIndex,
            isDataLoadedFomApi = false,
            programType = programType,
            layout = R.layout.priority_banner_image_layout,
            dataSource = displayServer,
            sponsorLogoAnalyticsTag = analyticsTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }
    /**  PRIORITY BANNER Module: Tabbed Product Carousel (Text Plate) design type */
    fun parseTabbedProductCarouselTextPlate(containerItems: ZoneItems, parentItemIndex: Int, parentItemPosition: Int, screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val type = containerItems.type
        // The tabbed carousel keeps no products at this level. They are held in each tab inside
        // containerItemsList.
        val childItemList = listOf<ProductModel>()
        val designType = containerItems.designType
        // The background is always transparent_white from the pharmacy resources. Any
        // backgroundColor sent in the container is ignored.
        val backgroundColor = Settings.GetSingltone().appContext.getColor(com.dornerel.pharmacy.R.color.transparent_white)
        val parentItemTitle = containerItems.headerTitle
        val parentItemSubTitle = containerItems.headerSubtitle
        val cacheable = (containerItems.segmentId)
        val carouselCtaText = containerItems.ctaText
        val carouselCtaAltText = containerItems.ctaAltText
        val carouselCTALinkType = (containerItems.ctaLinkType)
        val carouselCTALink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val carouselCTALandingPgTitle = containerItems.ctaLandingPgTitle
        // Each tab is parsed with its parent container and position. A null containerItems leaves
        // the list null.
        val containerItemsList = containerItems.containerItems?.let {
            parseContainerItems(it, containerItems, parentItemIndex, parentItemPosition, screenName = screenName)
        }
        // A null or blank header title is tracked as "". A CTA link is reported unless ctaLinkType
        // is "sheet", and the action is "tbd-prd-crsl".
        val setAEMAnalyticsForSimpleDT = AEMZoneUtil.setAEMZoneAnalytics(parentItemIndex, parentItemPosition, containerItems.headerTitle?.takeIf { it.isNotBlank() } ?: "", "tbd-prd-crsl", analyticsTag = getAnalyticsTag(containerItems.analyticsTag), hasCtaLink = containerItems.ctaLinkType != "sheet", ctaText = containerItems.ctaText)
        // More than one tab is available
        val isMultiTab = (containerItems.containerItems?.size ?: 0) > 1
        val anchorTag = containerItems.anchorTag
        val modelConfigurationId = containerItems.modelConfigurationId
        val widgetId = containerItems.widgetId
        val modelId = containerItems.modelId
        val dataDriven = containerItems.dataDriven
        val displayServer = containerItems.dataSource
        return AEMZoneUiModel(zoneTitle = parentItemTitle,
            zoneSubTitle = parentItemSubTitle,
            segmentId = cacheable,
            carouselCtaTextApi = carouselCtaText,
            carouselCtaLinkType = carouselCTALinkType,
            carouselCTALandingPgTitle = carouselCTALandingPgTitle,
            childItemList = childItemList,
            isMultiTab = isMultiTab,
            zoneBgColorInt = backgroundColor,
            ctaLink = carouselCTALink,
            carouselCtaAltTxt = carouselCtaAltText,
            analyticsTag = setAEMAnalyticsForSimpleDT,
            dataDriven = dataDriven,
            parentItemIndex = parentItemIndex,
            designType = designType,
            type = type,
            containerItems = containerItemsList,
            isDataLoadedFomApi = false,
            layout = R.layout.viewholder_aem_zone,
            dataSource = displayServer,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId)
    }

}
