package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AEMZoneDataMapper {

    /**
     * Builds the deals carousel model, with an optional marketing tile placed ahead of the offer
     * cards.
     */
    private fun parseDealsCarouselWithFullInfo(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
        val backgroundColor = items.backgroundColor
        // A null or blank background colour becomes 0 without being parsed. The font colour is
        // always passed to parseColor, with a null value sent as an empty string.
        val bgColor = if (!backgroundColor.isNullOrBlank()) parseColor(backgroundColor) else 0
        val fontColor = parseColor(items.fontColor ?: "")

        // Resolve the card image URL of every offer before building the deal models
        items.dealsInfo?.let { dealsInfo ->
            for (offer in dealsInfo) {
                // The image URL is written back onto each offer object in place, so it has to be
                // set before the deal models below are built from the same list. A missing imageId
                // is passed on as an empty string.
                offer.image = OfferImageDimension.CARD.getImageUrl(offer.imageId ?: "")
            }
        }
        // couponsList and dealsList are built from the same dealsInfo with identical
        // "carousel-deals" analytics, so both hold the same offers.
        val couponsList = AEMZoneUtil.getDealUiModelForSmartOffers(
            items.dealsInfo,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title, "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )
        val dealsList = AEMZoneUtil.getDealUiModelForSmartOffers(
            items.dealsInfo,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title, "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )
        val ctaText = items.appCtaProps?.ctaText
        val ctaLandingPgTitle = items.appCtaProps?.ctaLandingPgTitle
        val ctaAltText = items.appCtaProps?.ctaAltText
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.appCtaProps?.ctaLink)
        val ctaLinkType = items.appCtaProps?.ctaLinkType

        // Optional marketing tile shown as the first card of the carousel
        var marketingTile: BaseUiModel? = null
        // A null includeMarketingTile counts as false. The tile is also skipped when its
        // background image is null or empty, so it never exists without an image.
        if (items.includeMarketingTile == true && items.marketingTile?.backgroundImage.isNotNullOrEmpty()) {
            val tileImage = items.marketingTile?.backgroundImage
            val tileCtaLink = AEMZoneUtil.ctaLinkParse(items.marketingTile?.appCtaProps?.ctaLink)
            val tileCtaLandingPgTitle = items.marketingTile?.appCtaProps?.ctaLandingPgTitle
            val tileCtaLinkType = items.marketingTile?.appCtaProps?.ctaLinkType
            val tileImageAltText = items.marketingTile?.backgroundImgAltText
            // Tile analytics use "banner" and "deal-card" instead of the carousel names.
            val tileAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title, "banner", "deal-card", getAnalyticsTag(items.analyticsTag)
            )
            // Coupons and raw coupon filters reach the tile only when its own link type is exactly
            // "sheet". Any other type, or a null one, leaves both null.
            val isSheet = items.marketingTile?.appCtaProps?.ctaLinkType == "sheet"
            val tileCoupons = if (isSheet) items.coupons else null
            val tileRawCouponFilters = if (isSheet) items.rawCouponFilters else null
            // The tile uses a fixed id and is never clipped, so it is never taken for a real
            // offer.
            marketingTile = DealUiModel(
                id = "DEALS_MODULE_CARD",
                image = tileImage,
                title = items.title,
                isClipped = false,
                imageAltText = tileImageAltText,
                ctaLink = tileCtaLink,
                ctaLinkType = tileCtaLinkType,
                ctaLandingPgTitle = tileCtaLandingPgTitle,
                zoneAnalytics = tileAnalytics,
                coupons = tileCoupons,
                rawCouponFilters = tileRawCouponFilters,
                layout = R.layout.deals_module_card
            )
        }

        // A deals carousel carries no products. Its zone-level analytics use
        // "carousel-deals:see-all", which keeps them apart from the per-card "carousel-deals" tag.
        return AEMZoneUiModel(
            title = items.title,
            subTitle = items.subTitle,
            segmentId = items.segmentId,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            productsList = emptyList(),
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            ctaAltText = ctaAltText,
            zoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title, "carousel-deals:see-all",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            dataDriven = items.dataDriven,
            designType = items.designType,
            moduleType = "deals-module",
            displayType = items.displayType,
            coupons = items.coupons,
            rawCouponFilters = items.rawCouponFilters,
            marketingTile = marketingTile,
            couponsList = couponsList,
            dealsList = dealsList,
            layout = R.layout.viewholder_aem_zone_deal_carousel,
            isForUDealsCarousel = items.isForUDealsCarousel,
            numberOfDeals = items.numberOfDeals,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId
        )
    }

    /**
     * Hero and standard headline zones share this mapping. designType comes straight from the item
     * and no layout is set, so the model's default layout applies.
     */
    private fun parseHeroAndStandardHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val backgroundColor = items.backgroundColor
        val bgColor = if (!backgroundColor.isNullOrBlank()) parseColor(backgroundColor) else 0
        val fontColor = parseColor(items.fontColor ?: "")
        val ctaLinkType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val ctaText = items.ctaText
        val title = items.title
        val titleAlignmentType = items.titleAlignmentType
        val subTitle = items.subTitle
        val segmentId = items.segmentId
        val eyebrow = items.eyebrow
        val titleAsImageAltText = items.titleAsImageAltText
        val titleAsImage = items.titleAsImage
        val useImageAsTitle = items.useImageAsTitle
        // Relative image paths are served from the banner host
        val backgroundImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }
        val products = items.productInfo?.let {
            // Products are labelled with bannerTitle rather than title. A null productInfo gives
            // an empty list, never null.
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()
        val imageAltText = items.imageAltText
        val designType = items.designType
        val disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot)
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            title = title,
            subTitle = subTitle,
            segmentId = segmentId,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            productsList = products,
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            dataDriven = items.dataDriven,
            personalizationAdobeMetrics = adobeMetrics,
            imageAltText = imageAltText,
            zoneNumber = zoneNumber,
            backgroundImage = backgroundImage,
            designType = designType,
            moduleType = "title-header",
            disclaimerUIModel = disclaimerUIModel,
            programType = programType,
            titleAlignmentType = titleAlignmentType,
            eyebrow = eyebrow,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            useImageAsTitle = useImageAsTitle,
            titleAsImage = titleAsImage,
            titleAsImageAltText = titleAsImageAltText,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId
        )
    }

    /**
     * This is the image-only hero. Title, subtitle, eyebrow, landing page title and title-as-image
     * fields are not passed, so the model keeps its defaults for them.
     */
    private fun parseHeroIntroHeadlineImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val backgroundColor = items.backgroundColor
        val bgColor = if (!backgroundColor.isNullOrBlank()) parseColor(backgroundColor) else 0
        val fontColor = parseColor(items.fontColor ?: "")
        val ctaLinkType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val ctaText = items.ctaText
        // Relative image paths are served from the banner host
        val backgroundImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()
        val imageAltText = items.imageAltText
        val designType = items.designType
        val disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot)
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)

        return AEMZoneUiModel(
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            productsList = products,
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            dataDriven = items.dataDriven,
            personalizationAdobeMetrics = adobeMetrics,
            imageAltText = imageAltText,
            zoneNumber = zoneNumber,
            backgroundImage = backgroundImage,
            designType = designType,
            moduleType = "title-header",
            disclaimerUIModel = disclaimerUIModel,
            programType = programType,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId
        )
    }

    private fun parseHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName
    ): AEMZoneUiModel {
        val backgroundColor = items.backgroundColor
        val bgColor = if (!backgroundColor.isNullOrBlank()) parseColor(backgroundColor) else 0
        val fontColor = parseColor(items.fontColor ?: "")
        val ctaLinkType = items.ctaLinkType
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val ctaText = items.ctaText
        val title = items.title
        val titleAlignmentType = items.titleAlignmentType
        val subTitle = items.subTitle
        val segmentId = items.segmentId
        val eyebrow = items.eyebrow
        // Relative image paths are served from the banner host
        val backgroundImage = items.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) it else Settings.getBannerHostURL() + it
        }
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()
        val imageAltText = items.imageAltText
        val disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot)
        val adobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag
        // Headline zone analytics use an empty component name, unlike the "carousel-deals" names
        // used for the deals carousel.
        val zoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber, spot, items.title, "",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        // designType is always "headline" here, whatever items.designType says, and the layout is
        // fixed to the headline section header.
        return AEMZoneUiModel(
            title = title,
            subTitle = subTitle,
            segmentId = segmentId,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            productsList = products,
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            zoneAnalytics = zoneAnalytics,
            dataDriven = items.dataDriven,
            personalizationAdobeMetrics = adobeMetrics,
            imageAltText = imageAltText,
            zoneNumber = zoneNumber,
            backgroundImage = backgroundImage,
            designType = "headline",
            moduleType = "title-header",
            disclaimerUIModel = disclaimerUIModel,
            programType = programType,
            titleAlignmentType = titleAlignmentType,
            eyebrow = eyebrow,
            layout = R.layout.viewholder_aem_zone_headline_section_header,
            dataSource = items.dataSource,
            analyticsTag = analyticsTag,
            anchorTag = anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId
        )
    }
}
