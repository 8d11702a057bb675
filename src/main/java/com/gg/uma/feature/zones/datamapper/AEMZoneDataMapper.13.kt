package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.Settings

/**
 * Maps AEM zone items into [AEMZoneUiModel]s for the simple carousel layouts, including the
 * text plate and intro variants, along with their products, colors, links and analytics tags.
 */
class AEMZoneDataMapper {

    /**
     * Builds the intro carousel with a text plate. Unlike the other two mappers, it sets no view
     * analytics or personalization metrics, and it does not mark products as dynamic.
     */
    fun parseSimpleWithIntroCarouselTextPlate(
        zoneItems: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel? {
        val sponsorLiteText = zoneItems.designType
        // A null or blank background colour becomes 0, and parseColor is never called with it.
        val colorInt = if(zoneItems.backgroundColor?.isNotBlank() == true) parseColor(zoneItems.backgroundColor) else 0

        // Relative image paths are resolved against the banner host
        val backgroundImageURL = zoneItems.backgroundImage?.let {
            // A size query is appended to the image path whether or not it is already an absolute
            // URL. For example, "/img/a.jpg" becomes "<banner host>/img/a.jpg?wid=1029&hei=528".
            if (URLUtil.isValidUrl(it)) "$it?wid=1029&hei=528" else "${Settings.getBannerHostURL()}$it?wid=1029&hei=528"
        }
        // A missing font colour is passed to parseColor as an empty string rather than skipped, so
        // parseColor decides the fallback.
        val textColor = parseColor(zoneItems.fontColor ?: "")
        val carouselTitle = zoneItems.carouselTitle
        val subLabel = zoneItems.carouselSubTitle
        val legalLabel: String? = zoneItems.segmentId
        val buttonText = zoneItems.ctaText
        val ctaLinkType = zoneItems.ctaLinkType
        val deeplinkURL = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink)
        val programType = zoneItems.programType
        val carouselTypeMobile = zoneItems.carouselTypeMobile
        val isViewReached = zoneItems.isImpTrackEnabled
        // The marketing card's analytics use the marketing tile's own CTA tag, not the zone-level
        // analytics tag that the products and the model use.
        val mktCardAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "mkt-card", analyticsTag = getAnalyticsTag(zoneItems.marketingTile?.appCtaProps?.analyticsTag))
        val marketingCardUIModel = AEMZoneUtil.getProductModelForMarketingCard(zoneItems, mktCardAnalytics)
        // A null productInfo gives an empty product list. Each product is stamped with the
        // zone-level analytics tag.
        val products = zoneItems.productInfo?.let { productModelList ->
            parseProducts(productModelList, zoneNumber, spot, zoneItems.carouselTitle, screenName) { productModel ->
                productModel.analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)
            }
        } ?: emptyList()
        // First-time dietary-preference users get ctaTextDietaryPref1, and everyone else gets
        // ctaTextDietaryPref2.
        val dietaryPrefText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2
        val dietaryPrefCtaType = zoneItems.ctaLinkTypeDietaryPref
        val dietaryPrefCtaLink = zoneItems.ctaLinkDietaryPref
        // This reads the raw productInfo rather than products, because products falls back to an
        // empty list and cannot tell an absent list from an empty one.
        val enableDashedLine = zoneItems.productInfo.isNull()
        // Only the first error is kept. It is null when the error list is null or empty.
        val aemError = zoneItems.error?.firstOrNull()
        val carouselType = AEMZoneUtil.getCarouselType()
        val preferences = zoneItems.preferences
        val preferenceType = zoneItems.preferenceType
        val modelType = zoneItems.modelType
        val displaySubscribeAndSaveButton = zoneItems.displaySubscribeAndSaveLink
        val subSponsorLabel = getAnalyticsTag(zoneItems.analyticsTag)
        val anchorTag = zoneItems.anchorTag
        val modelConfigurationId = zoneItems.modelConfigurationId
        val widgetId = zoneItems.widgetId
        val modelId = zoneItems.modelId
        val dataDriven = zoneItems.dataDriven
        val dataSource = zoneItems.dataSource

        return AEMZoneUiModel(
            carouselTitle = carouselTitle,
            carouselSubTitle = subLabel,
            segmentId = legalLabel,
            ctaText = buttonText,
            fontColor = textColor,
            ctaLinkType = ctaLinkType,
            products = products,
            backgroundColor = colorInt,
            ctaLink = deeplinkURL,
            ctaTextDietaryPref = dietaryPrefText,
            ctaLinkTypeDietaryPref = dietaryPrefCtaType,
            ctaLinkDietaryPref = dietaryPrefCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isViewReached,
            carouselTypeMobile = carouselTypeMobile,
            zoneNumber = zoneNumber,
            isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
            enableDashedLine = enableDashedLine,
            firstTimeDietPrefUser = firstTimeDietPrefUser,
            aemError = aemError,
            backgroundImage = backgroundImageURL,
            designType = sponsorLiteText,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferenceType = preferenceType,
            programType = programType,
            marketingCardUIModel = marketingCardUIModel,
            displaySubscribeAndSaveLink = displaySubscribeAndSaveButton,
            dataSource = dataSource,
            analyticsTag = subSponsorLabel,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /**
     * Builds the simple carousel with a text plate. It adds view analytics, personalization
     * metrics and the dynamic-carousel flag on products, none of which the intro variant sets.
     */
    fun parseSimpleCarouselTextPlate(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName, firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean): AEMZoneUiModel? {
        val sponsorLiteText = zoneItems.designType
        val colorInt = if(zoneItems.backgroundColor?.isNotBlank() == true) parseColor(zoneItems.backgroundColor) else 0

        // Relative image paths are resolved against the banner host
        val backgroundImageURL = zoneItems.backgroundImage?.let {
            // Absolute URLs get the 1125x1687 size query. Relative paths only get the banner host
            // prepended, with no size query.
            if (URLUtil.isValidUrl(it)) "$it?wid=1125&hei=1687" else "${Settings.getBannerHostURL()}$it"
        }
        val textColor = parseColor(zoneItems.fontColor ?: "")
        val carouselTitle = zoneItems.carouselTitle
        val subLabel = zoneItems.carouselSubTitle
        val legalLabel: String? = zoneItems.segmentId
        val buttonText = zoneItems.ctaText
        val ctaLinkType = zoneItems.ctaLinkType
        val deeplinkURL = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink)
        val programType = zoneItems.programType
        val carouselTypeMobile = zoneItems.carouselTypeMobile
        val isViewReached = zoneItems.isImpTrackEnabled
        val mktCardAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "mkt-card", analyticsTag = getAnalyticsTag(zoneItems.marketingTile?.appCtaProps?.analyticsTag))
        val marketingCardUIModel = AEMZoneUtil.getProductModelForMarketingCard(zoneItems, mktCardAnalytics)
        val products = zoneItems.productInfo?.let { productModelList ->
            val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(zoneItems)
            parseProducts(productModelList, zoneNumber, spot, zoneItems.carouselTitle, screenName) { productModel ->
                productModel.isDynamicCarousel = isDynamicCarousel
                productModel.analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)
            }
        } ?: emptyList()
        // The "view" event is tagged with the zone-level analytics tag, separate from the
        // "mkt-card" event above.
        val viewAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "view", analyticsTag = getAnalyticsTag(zoneItems.analyticsTag))
        val dietaryPrefText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2
        val dietaryPrefCtaType = zoneItems.ctaLinkTypeDietaryPref
        val dietaryPrefCtaLink = zoneItems.ctaLinkDietaryPref
        // Keyed on the raw productInfo, as in parseSimpleWithIntroCarouselTextPlate, so an empty
        // list does not enable the dashed line.
        val enableDashedLine = zoneItems.productInfo.isNull()
        val aemError = zoneItems.error?.firstOrNull()
        val carouselType = AEMZoneUtil.getCarouselType()
        val preferences = zoneItems.preferences
        val preferenceType = zoneItems.preferenceType
        val modelType = zoneItems.modelType
        val personalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems)
        val displaySubscribeAndSaveButton = zoneItems.displaySubscribeAndSaveLink
        val subSponsorLabel = getAnalyticsTag(zoneItems.analyticsTag)
        val anchorTag = zoneItems.anchorTag
        val modelConfigurationId = zoneItems.modelConfigurationId
        val widgetId = zoneItems.widgetId
        val modelId = zoneItems.modelId
        val dataDriven = zoneItems.dataDriven
        val dataSource = zoneItems.dataSource

        return AEMZoneUiModel(
            carouselTitle = carouselTitle,
            carouselSubTitle = subLabel,
            segmentId = legalLabel,
            ctaText = buttonText,
            fontColor = textColor,
            ctaLinkType = ctaLinkType,
            products = products,
            backgroundColor = colorInt,
            ctaLink = deeplinkURL,
            aemZoneAnalytics = viewAnalytics,
            ctaTextDietaryPref = dietaryPrefText,
            ctaLinkTypeDietaryPref = dietaryPrefCtaType,
            ctaLinkDietaryPref = dietaryPrefCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isViewReached,
            carouselTypeMobile = carouselTypeMobile,
            personalizationAdobeMetrics = personalizationAdobeMetrics,
            zoneNumber = zoneNumber,
            isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
            enableDashedLine = enableDashedLine,
            firstTimeDietPrefUser = firstTimeDietPrefUser,
            aemError = aemError,
            backgroundImage = backgroundImageURL,
            designType = sponsorLiteText,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferenceType = preferenceType,
            programType = programType,
            marketingCardUIModel = marketingCardUIModel,
            displaySubscribeAndSaveLink = displaySubscribeAndSaveButton,
            dataSource = dataSource,
            analyticsTag = subSponsorLabel,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /**
     * Builds the plain simple carousel. It sets no background image, and it is the only mapper
     * here that passes ctaLandingPgTitle and sponsorshipInfo through.
     */
    fun parseSimpleCarousel(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName, firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean): AEMZoneUiModel? {
        val sponsorLiteText = zoneItems.designType
        // Same rule as the text-plate variants: a null or blank colour becomes 0 without calling
        // parseColor.
        val colorInt = if(zoneItems.backgroundColor.isNullOrBlank()) 0 else parseColor(zoneItems.backgroundColor)
        val textColor = parseColor(zoneItems.fontColor ?: "")
        val carouselTitle = zoneItems.carouselTitle
        val subLabel = zoneItems.carouselSubTitle
        val legalLabel: String? = zoneItems.segmentId
        val buttonText = zoneItems.ctaText
        val ctaLinkType = zoneItems.ctaLinkType
        val deeplinkURL = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink)
        val programType = zoneItems.programType
        val ctaLandingPgTitle = zoneItems.ctaLandingPgTitle
        val carouselTypeMobile = zoneItems.carouselTypeMobile
        val isViewReached = zoneItems.isImpTrackEnabled
        val mktCardAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "mkt-card", analyticsTag = getAnalyticsTag(zoneItems.marketingTile?.appCtaProps?.analyticsTag))
        // The marketing card gets the analytics built just above, which carry the marketing tile's
        // tag.
        val marketingCardUIModel = AEMZoneUtil.getProductModelForMarketingCard(zoneItems, mktAEMZoneAnalytics = mktCardAnalytics)
        // A null productInfo gives an empty list. Each product gets the shared dynamic-carousel
        // flag and the zone-level analytics tag.
        val products = zoneItems.productInfo?.let { productModelList ->
            val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(zoneItems)
            parseProducts(productModelList, zoneNumber, spot, zoneItems.carouselTitle, screenName) { productModel ->
                productModel.isDynamicCarousel = isDynamicCarousel
                productModel.analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)
            }
        } ?: emptyList()
        val viewAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "view", analyticsTag = getAnalyticsTag(zoneItems.analyticsTag))
        val dietaryPrefText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2
        val dietaryPrefCtaType = zoneItems.ctaLinkTypeDietaryPref
        val dietaryPrefCtaLink = zoneItems.ctaLinkDietaryPref
        // An empty but present productInfo leaves the dashed line off, even though products is
        // then empty.
        val enableDashedLine = zoneItems.productInfo.isNull()
        val aemError = zoneItems.error?.firstOrNull()
        val carouselType = AEMZoneUtil.getCarouselType()
        val preferences = zoneItems.preferences
        val preferenceType = zoneItems.preferenceType
        val modelType = zoneItems.modelType
        val personalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems)
        val displaySubscribeAndSaveButton = zoneItems.displaySubscribeAndSaveLink
        val subSponsorLabel = getAnalyticsTag(zoneItems.analyticsTag)
        val anchorTag = zoneItems.anchorTag
        val modelConfigurationId = zoneItems.modelConfigurationId
        val widgetId = zoneItems.widgetId
        val modelId = zoneItems.modelId
        val dataDriven = zoneItems.dataDriven
        val dataSource = zoneItems.dataSource
        val sponsorshipInfo = zoneItems.sponsorshipInfo

        return AEMZoneUiModel(
            carouselTitle = carouselTitle,
            carouselSubTitle = subLabel,
            segmentId = legalLabel,
            ctaText = buttonText,
            fontColor = textColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            products = products,
            backgroundColor = colorInt,
            ctaLink = deeplinkURL,
            aemZoneAnalytics = viewAnalytics,
            ctaTextDietaryPref = dietaryPrefText,
            ctaLinkTypeDietaryPref = dietaryPrefCtaType,
            ctaLinkDietaryPref = dietaryPrefCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isViewReached,
            carouselTypeMobile = carouselTypeMobile,
            personalizationAdobeMetrics = personalizationAdobeMetrics,
            zoneNumber = zoneNumber,
            isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
            enableDashedLine = enableDashedLine,
            firstTimeDietPrefUser = firstTimeDietPrefUser,
            aemError = aemError,
            designType = sponsorLiteText,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferenceType = preferenceType,
            programType = programType,
            marketingCardUIModel = marketingCardUIModel,
            displaySubscribeAndSaveLink = displaySubscribeAndSaveButton,
            dataSource = dataSource,
            analyticsTag = subSponsorLabel,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            sponsorshipInfo = sponsorshipInfo
        )
    }
}
