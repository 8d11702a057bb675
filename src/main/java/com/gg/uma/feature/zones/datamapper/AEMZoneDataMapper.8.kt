package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Maps one ZoneItems entry to an AEMZoneUiModel for the medium banner variants: full banner, image
 * only and text plate, each with a SponsoredGAM counterpart. The SponsoredGAM builders always use
 * the viewholder_aem_zone_medium_banner_google layout, while the others always use
 * viewholder_aem_zone_medium_banner.
 */
class AEMZoneDataMapper {

    /*   This method is for parsing data related to Medium Banner with Sponsored */
    private fun parseMediumBannerSponsoredGAM(
        items: ZoneItems,
        position: Int,
        spotPosition: Int
    ): AEMZoneUiModel {
        // No products are mapped for this variant, and interaction is always enabled. The
        // targeting fields (taxonomyPath, fulfillmentChannels, runtimeContext and the model ids)
        // are passed through unchanged.
        return AEMZoneUiModel(
            productList = emptyList(),
            zoneId = position,
            position = spotPosition,
            anchorTag = items.anchorTag,
            bannerType = items.bannerType,
            templateType = "mediumBanner",
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            taxonomyPath = items.taxonomyPath,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            // Falls back to the zone number when the item carries no ad position
            adPosition = items.position ?: "zone$position",
            layoutId = R.layout.viewholder_aem_zone_medium_banner_google,
            isInteractionEnabled = true,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

    /**
     * Here id is used both as the zoneId and as the id passed to the analytics and disclaimer
     * builders, together with spotPosition.
     */
    private fun parseMediumBanner(
        items: ZoneItems,
        id: Int,
        spotPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            bannerTitle = items.bannerTitle,
            bannerSubtitle = items.bannerBody,
            segmentId = items.segmentId,
            isLabelDisplay = items.transparent.orEmpty().toBoolean(),
            adId = items.adId,
            bannerType = items.bannerType,
            ctaButtonText = items.ctaText,
            ctaButtonTextColor = parseColor(items.fontColor.orEmpty()),
            ctaLinkType = items.ctaLinkType,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            productList = items.productInfo?.let {
                // A null productInfo gives an empty list rather than null. The banner title is
                // passed along as the product list title.
                parseProducts(
                    it,
                    id,
                    spotPosition,
                    title = items.bannerTitle,
                    screenName = screenName
                )
            } ?: emptyList(),
            imageURL = if (URLUtil.isValidUrl(items?.bannerImage)) "${items?.bannerImage}?wid=1032&hei=528" else "${Settings.getBannerHostURL()}${items?.bannerImage}",
            isBlur = items.blur.orEmpty().toBoolean(),
            zoneId = id,
            position = spotPosition,
            disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, id, spotPosition, "banner"),
            templateType = "mediumBanner",
            imageAltText = items.imageAltText,
            ctaLinkParser = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            zoneAdobeAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                id = id,
                spotPosition = spotPosition,
                itemName = if (items.bannerType.equals("marketplace")) items.ctaLandingPgTitle else if (items.bannerType == "p13n-segmented-banners") items.segmentId else items.bannerTitle,
                linkName = "banner",
                linkTrackingEvents = "banner",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(
                items.backgroundColor
            ) else 0,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            sellerId = items.sellerId,
            sellerName = items.sellerName,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            bannerContentAlignment = items.bannerContentAlignment,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            programType = items.programType
        )
    }


    /**
     * Here position is the zone number and goes into zoneId. spotPosition is the slot inside the
     * zone.
     */
    private fun parseMediumBannerImageOnlySponsoredGAM(
        items: ZoneItems,
        position: Int,
        spotPosition: Int
    ): AEMZoneUiModel {
        // Built the same way as parseMediumBannerSponsoredGAM: an empty product list and the same
        // google layout, so the image-only content is not mapped here.
        return AEMZoneUiModel(
            productList = emptyList(),
            zoneId = position,
            position = spotPosition,
            anchorTag = items.anchorTag,
            bannerType = items.bannerType,
            templateType = "mediumBanner",
            taxonomyPath = items.taxonomyPath,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            // Falls back to the zone number when the item carries no ad position
            adPosition = items.position ?: "zone$position",
            layoutId = R.layout.viewholder_aem_zone_medium_banner_google,
            isInteractionEnabled = true,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
        )
    }


    private fun parseMediumBannerImageOnly(
        items: ZoneItems,
        id: Int,
        spotPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        // The image URL follows the same rules as parseMediumBanner. The analytics item name has
        // no "marketplace" case here, so marketplace banners report bannerTitle. templateType
        // comes from designType rather than being fixed to "mediumBanner".
        return AEMZoneUiModel(
            ctaLinkType = items.ctaLinkType,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            imageURL = if (URLUtil.isValidUrl(items?.bannerImage)) "${items?.bannerImage}?wid=1032&hei=528" else "${Settings.getBannerHostURL()}${items?.bannerImage}",
            imageAltText = items.imageAltText,
            productList = items.productInfo?.let {
                // A null productInfo gives an empty list. The banner title is still passed as the
                // list title, even though this variant does not map the title onto the model.
                parseProducts(
                    it,
                    id,
                    spotPosition,
                    title = items.bannerTitle,
                    screenName = screenName
                )
            } ?: emptyList(),
            zoneId = id,
            position = spotPosition,
            zoneAdobeAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                id = id,
                spotPosition = spotPosition,
                itemName = if (items.bannerType == "p13n-segmented-banners") items.segmentId else items.bannerTitle,
                linkName = "banner",
                linkTrackingEvents = "banner",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            adId = items.adId,
            bannerType = items.bannerType,
            templateType = items.designType,
            disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, id, spotPosition, "banner"),
            ctaLinkParser = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            sellerName = items.sellerName,
            sellerId = items.sellerId,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            programType = items.programType
        )
    }

    /**
     * Here position is the zone number. It is also the source of the "zone$position" fallback when
     * the item has no ad position.
     */
    private fun parseMediumBannerTextPlateSponsoredGAM(
        items: ZoneItems,
        position: Int,
        spotPosition: Int
    ): AEMZoneUiModel {
        // Built the same way as parseMediumBannerSponsoredGAM. The text plate fields such as the
        // title, body and colors are not mapped for this variant.
        return AEMZoneUiModel(
            productList = emptyList(),
            zoneId = position,
            position = spotPosition,
            anchorTag = items.anchorTag,
            bannerType = items.bannerType,
            templateType = "mediumBanner",
            taxonomyPath = items.taxonomyPath,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            // Falls back to the zone number when the item carries no ad position
            adPosition = items.position ?: "zone$position",
            layoutId = R.layout.viewholder_aem_zone_medium_banner_google,
            isInteractionEnabled = true,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
        )
    }

    private fun parseMediumBannerTextPlate(
        items: ZoneItems,
        id: Int,
        spotPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        // The image URL follows the same rules as parseMediumBanner. The analytics item name has
        // no "marketplace" case here. templateType comes from designType, and a null or blank
        // backgroundColor gives 0.
        return AEMZoneUiModel(
            bannerTitle = items.bannerTitle,
            bannerSubtitle = items.bannerBody,
            segmentId = items.segmentId,
            ctaButtonText = items.ctaText,
            ctaButtonTextColor = parseColor(items.fontColor.orEmpty()),
            ctaLinkType = items.ctaLinkType,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            productList = items.productInfo?.let {
                // A null productInfo gives an empty list rather than null.
                parseProducts(
                    it,
                    id,
                    spotPosition,
                    title = items.bannerTitle,
                    screenName = screenName
                )
            } ?: emptyList(),
            imageURL = if (URLUtil.isValidUrl(items?.bannerImage)) "${items?.bannerImage}?wid=1032&hei=528" else "${Settings.getBannerHostURL()}${items?.bannerImage}",
            zoneId = id,
            position = spotPosition,
            disclaimer = AEMZoneUtil.setDisclaimerUIModel(items, id, spotPosition, "banner"),
            templateType = items.designType,
            imageAltText = items.imageAltText,
            ctaLinkParser = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            zoneAdobeAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                id = id,
                spotPosition = spotPosition,
                itemName = if (items.bannerType == "p13n-segmented-banners") items.segmentId else items.bannerTitle,
                linkName = "banner",
                linkTrackingEvents = "banner",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(
                items.backgroundColor
            ) else 0,
            adId = items.adId,
            bannerType = items.bannerType,
            p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            sellerId = items.sellerId,
            sellerName = items.sellerName,
            layoutId = R.layout.viewholder_aem_zone_medium_banner,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            bannerContentAlignment = items.bannerContentAlignment,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            programType = items.programType
        )
    }
}
