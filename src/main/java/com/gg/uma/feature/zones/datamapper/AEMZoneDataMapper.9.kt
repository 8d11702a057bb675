package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class AEMZoneDataMapper {
    companion object {
        /**
         * bannerName shared by every large banner variant built here.
         */
        private const val LARGE_BANNER = "largeBanner"
    }

    private fun parseLargeBanner(items: ZoneItems, zoneNumber: Int, spot: Int,
                                 screenName: HandleFetchAEMZone.ScreenName): AEMZoneUiModel {

        val title = items.bannerTitle
        val body = items.bannerBody
        val segmentId = items.segmentId
        // A missing value counts as not transparent.
        val transparent = items.transparent?.toBoolean() ?: false
        val ctaText = items.ctaText
        val fontColor = parseColor(items.fontColor ?: "")
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            true -> items.bannerImage + "?wid=1032&hei=690"
            false -> Settings.bannerHostURL + items.bannerImage
        }
        // A blank background colour becomes 0 without calling parseColor. A blank font colour, by
        // contrast, is still passed to parseColor as "".
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank())
            parseColor(items.backgroundColor ?: "") else 0
        // A missing productInfo gives an empty list, so spoonProducts is never null.
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()
        val contentAlignment = items.bannerContentAlignment ?: ""
        // The result may be null; the model takes the nullable link as is.
        val parsed: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        // The analytics label uses the raw bannerTitle with type "banner" and subtype
        // "large-banner". All three large variants report the same subtype.
        val analytics =
            AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner",
                "large-banner", getAnalyticsTag(items.analyticsTag))
        val imageAltText = items.imageAltText
        val disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "large-banner")
        val parseP13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val analyticsTagOverride = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val dataDriven = items.dataDriven
        val dataSource = items.dataSource
        // All three large banner variants use the medium banner layout and share the LARGE_BANNER
        // name.
        val aemZoneData =
            AEMZoneUiModel(zoneNumber = zoneNumber, title = title, body = body, segmentId = segmentId, isTransparent = transparent,
                ctaText = ctaText, ctaFontColor = fontColor, ctaLinkType = ctaLinkType, ctaLandingPgTitle = ctaLandingPgTitle,
                spoonProducts = products, bannerUrl = bannerUrl, backgroundColor = backgroundColor,
                editorialContentAlignment = contentAlignment, parsedLink = parsed, zoneAnalytics = analytics,
                imageAltTxt = imageAltText, dataDriven = dataDriven,
                p13NAdobeMetrics = parseP13NAdobeMetrics, bannerName = LARGE_BANNER, disclaimerUIModel = disclaimer,
                programType = programType, sellerId = sellerId, sellerName = sellerName, dataSource = dataSource,
                analyticsTag = analyticsTag, analyticsTagOverride = analyticsTagOverride,
                modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId,
                viewType = R.layout.viewholder_aem_zone_medium_banner
            )
        // This must run after construction because it writes the price bug fields into the model
        // it is given.
        parsePriceBugAttribute(items, aemZoneData)
        return aemZoneData
    }

    /**
     * Image-only variant: no title, body, colours or content alignment are passed, so those keep
     * the model defaults.
     */
    private fun parseLargeBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int,
                                          screenName: HandleFetchAEMZone.ScreenName): AEMZoneUiModel {
        val ctaLinkType = items.ctaLinkType
        val parsed: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            true -> items.bannerImage + "?wid=1032&hei=690"
            false -> Settings.bannerHostURL + items.bannerImage
        }
        val imageAltText = items.imageAltText
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()
        val analytics =
            AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner",
                "large-banner", getAnalyticsTag(items.analyticsTag))
        val disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "large-banner")
        val parseP13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val analyticsTagOverride = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val dataDriven = items.dataDriven
        val dataSource = items.dataSource
        // spotNumber is not set here, unlike the skinny variants.
        val aemZoneData =
            AEMZoneUiModel(ctaLinkType = ctaLinkType, parsedLink = parsed,
                ctaLandingPgTitle = ctaLandingPgTitle, bannerUrl = bannerUrl, zoneAnalytics = analytics,
                imageAltTxt = imageAltText, spoonProducts = products, dataDriven = dataDriven,
                p13NAdobeMetrics = parseP13NAdobeMetrics, disclaimerUIModel = disclaimer, bannerName = LARGE_BANNER,
                programType = programType, sellerId = sellerId, sellerName = sellerName, dataSource = dataSource,
                analyticsTag = analyticsTag, analyticsTagOverride = analyticsTagOverride,
                modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId,
                zoneNumber = zoneNumber, viewType = R.layout.viewholder_aem_zone_medium_banner
            )
        parsePriceBugAttribute(items, aemZoneData)
        return aemZoneData
    }

    /**
     * Parses AEM zone item for Large Banner Text Plate design type
     */
    private fun parseLargeBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int,
                                          screenName: HandleFetchAEMZone.ScreenName): AEMZoneUiModel {
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank())
            parseColor(items.backgroundColor ?: "") else 0
        // Transparency here comes from the design type name, not from items.transparent. Only
        // "largeBannerTextPlateWithTransparent" sets it.
        val transparent = items.designType == "largeBannerTextPlateWithTransparent"
        val fontColor = parseColor(items.fontColor ?: "")
        val ctaLinkType = items.ctaLinkType
        val parsed: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val ctaText = items.ctaText
        val title = items.bannerTitle
        val body = items.bannerBody
        val segmentId = items.segmentId

        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            true -> items.bannerImage + "?wid=1032&hei=690"
            false -> Settings.bannerHostURL + items.bannerImage
        }
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()

        val analytics =
            AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner",
                "large-banner", getAnalyticsTag(items.analyticsTag))
        val imageAltText = items.imageAltText
        val disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "large-banner")
        val parseP13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val analyticsTagOverride = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val dataDriven = items.dataDriven
        val dataSource = items.dataSource

        // No editorialContentAlignment is passed, unlike parseLargeBanner, so it keeps the model
        // default.
        val aemZoneData =
            AEMZoneUiModel(zoneNumber = zoneNumber, title = title, body = body, segmentId = segmentId, isTransparent = transparent,
                ctaText = ctaText, ctaFontColor = fontColor, ctaLinkType = ctaLinkType, ctaLandingPgTitle = ctaLandingPgTitle,
                spoonProducts = products, bannerUrl = bannerUrl, backgroundColor = backgroundColor,
                parsedLink = parsed, zoneAnalytics = analytics, imageAltTxt = imageAltText,
                p13NAdobeMetrics = parseP13NAdobeMetrics, bannerName = LARGE_BANNER, disclaimerUIModel = disclaimer,
                programType = programType, sellerId = sellerId, sellerName = sellerName, dataSource = dataSource,
                analyticsTag = analyticsTag, analyticsTagOverride = analyticsTagOverride,
                modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataDriven = dataDriven,
                viewType = R.layout.viewholder_aem_zone_medium_banner,
            )

        parsePriceBugAttribute(items, aemZoneData)
        return aemZoneData
    }

    /**
     * Mutates aemZoneUiModel in place. A missing bundle price becomes 0 cents, so dollar and cent
     * always get overwritten.
     */
    fun parsePriceBugAttribute(zoneItems: ZoneItems, aemZoneUiModel: AEMZoneUiModel) {
        val priceBugPrice = zoneItems.bundlePrice?.price?.price ?: 0
        val (dollar, cent) = Util.convertCentsToDollars(priceBugPrice)
        // A null or blank badge title leaves priceBugHeader as it was, so a header set earlier is
        // not cleared.
        zoneItems.badgeTitle?.takeIf { it.isNotBlank() }?.apply {
            aemZoneUiModel.priceBugHeader = this
        }
        aemZoneUiModel.priceBugDollar = dollar
        aemZoneUiModel.priceBugCent = cent
        // A null sponsored flag or a missing bundlePrice both count as not sponsored.
        aemZoneUiModel.showPriceBugSponsoredLabel = zoneItems.bundlePrice?.sponsored == true
        aemZoneUiModel.badgeBackgroundColor = parseColor(zoneItems.badgeBackgroundColor ?: "")
    }

    /**
     * Parses AEM skinny banner image only (sponsored GAM).
     */
    private fun parseSkinnyBannerImageOnlySponsoredGAM(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
    ): AEMZoneUiModel {
        val sponsoredType = items.bannerType
        val fulfillmentChannels = items.fulfillmentChannels
        val runtimeContext = items.runtimeContext
        val taxonomyPath = items.taxonomyPath
        // If no position is given, it falls back to the zone number, e.g. zone 3 gives "zone3".
        val position = items.position ?: "zone$zoneNumber"
        val parseP13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val analyticsTagOverride = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val dataDriven = items.dataDriven
        val dataSource = items.dataSource

        // GAM ads carry no banner URL, CTA, disclaimer or price bug. gamAd marks the content for
        // the Google layout, and the product list is always empty.
        return AEMZoneUiModel(
            zoneNumber = zoneNumber,
            spotNumber = spot,
            bannerName = "skinnyBannerImageOnly",
            sponsoredType = sponsoredType,
            fulfillmentChannels = fulfillmentChannels,
            runtimeContext = runtimeContext,
            position = position,
            gamAd = true,
            taxonomyPath = taxonomyPath,
            viewType = R.layout.viewholder_aem_zone_ultra_skinny_banner_google,
            p13NAdobeMetrics = parseP13NAdobeMetrics,
            dataDriven = dataDriven,
            dataSource = dataSource,
            analyticsTag = analyticsTag,
            analyticsTagOverride = analyticsTagOverride,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            spoonProducts = emptyList(),
        )
    }

    /**
     * Parses AEM skinny banner image only.
     */
    private fun parseSkinnyBannerImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
    ): AEMZoneUiModel {
        val parsed: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            // Skinny banners request a different size than the large variants (1029 by 528 instead
            // of 1032 by 690). A relative path still goes under the host URL with no size query.
            true -> items.bannerImage + "?wid=1029&hei=528"
            false -> Settings.bannerHostURL + items.bannerImage
        }
        val imageAltText = items.imageAltText
        val sponsoredType = items.bannerType
        val analytics =
            AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner",
                "skinny-banner", getAnalyticsTag(items.analyticsTag))
        val disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "skinny-banner")
        val parseP13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val sellerId = items.sellerId
        val sellerName = items.sellerName
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val analyticsTagOverride = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val dataDriven = items.dataDriven
        val dataSource = items.dataSource

        // Products are always empty here even when productInfo is present. parsePriceBugAttribute
        // is not applied, so the price bug fields keep their defaults.
        val aemZoneData = AEMZoneUiModel(
            parsedLink = parsed,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            bannerUrl = bannerUrl,
            zoneAnalytics = analytics,
            imageAltTxt = imageAltText,
            spoonProducts = emptyList(),
            sponsoredType = sponsoredType,
            dataDriven = dataDriven,
            p13NAdobeMetrics = parseP13NAdobeMetrics,
            disclaimerUIModel = disclaimer,
            zoneNumber = zoneNumber,
            spotNumber = spot,
            bannerName = "skinnyBannerImageOnly",
            viewType = R.layout.viewholder_aem_zone_skinny_banner,
            programType = programType,
            sellerId = sellerId,
            sellerName = sellerName,
            dataSource = dataSource,
            analyticsTag = analyticsTag,
            analyticsTagOverride = analyticsTagOverride,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
        return aemZoneData
    }

    /**
     * Parses AEM skinny banner with text plate (sponsored GAM).
     */
    private fun parseSkinnyBannerTextPlateSponsoredGAM(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
    ): AEMZoneUiModel {
        val sponsoredType = items.bannerType
        val fulfillmentChannels = items.fulfillmentChannels
        val runtimeContext = items.runtimeContext
        val taxonomyPath = items.taxonomyPath
        val position = items.position ?: "zone$zoneNumber"
        val parseP13NAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val analyticsTagOverride = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val dataDriven = items.dataDriven
        val dataSource = items.dataSource

        // The result matches parseSkinnyBannerImageOnlySponsoredGAM field for field, including
        // bannerName "skinnyBannerImageOnly" and the Google layout. A caller cannot tell the text
        // plate variant apart from the returned model.
        return AEMZoneUiModel(
            zoneNumber = zoneNumber,
            spotNumber = spot,
            bannerName = "skinnyBannerImageOnly",
            sponsoredType = sponsoredType,
            fulfillmentChannels = fulfillmentChannels,
            runtimeContext = runtimeContext,
            position = position,
            gamAd = true,
            taxonomyPath = taxonomyPath,
            viewType = R.layout.viewholder_aem_zone_ultra_skinny_banner_google,
            p13NAdobeMetrics = parseP13NAdobeMetrics,
            dataDriven = dataDriven,
            dataSource = dataSource,
            analyticsTag = analyticsTag,
            analyticsTagOverride = analyticsTagOverride,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            spoonProducts = emptyList(),
        )
    }
}
