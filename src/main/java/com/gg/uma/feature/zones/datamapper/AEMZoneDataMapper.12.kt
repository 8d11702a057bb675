package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Turns zone items into AEM zone UI models.
 */
class AEMZoneDataMapper {

    /**
     * Parses a [ZoneItems] grid view carousel into an [AEMZoneUiModel].
     */
    private fun parseGridViewCarousel(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName? = null
    ): AEMZoneUiModel {
        // A null productInfo yields an empty list rather than null. The banner title is the title
        // handed to each parsed product.
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName) }
                ?: emptyList()
        // The express flag is computed from the raw productInfo, not from productList. An empty
        // productList from a present but empty productInfo is therefore handled separately from a
        // missing one.
        val isExpress = GeoExt.isNull(items.productInfo)

        // designType is always the fixed "gridViewCarousel", whatever items.designType holds.
        // Unlike the other parsers, no resourceID or aemZoneAnalytics is set here, so those keep
        // the model's defaults.
        return AEMZoneUiModel(
            designType = "gridViewCarousel",
            productList = productList,
            isExpressStore = isExpress,
            programType = items.programType,
            adobeP13NMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            analyticsScreenTag = getAnalyticsTag(items.analyticsTag),
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            zoneNumber = zoneNumber,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource
        )
    }

    /**
     * Parses a [ZoneItems] collection text plate into an [AEMZoneUiModel].
     * Handles 'Regular Collection' banner types.
     */
    private fun parseCollectionTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel = AEMZoneUiModel(
        modelType = items.type,
        designType = items.designType,
        bgColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor) ?: Color.TRANSPARENT,
        textColor = parseColor(items.fontColor ?: "") ?: 0,
        bannerUrl = if(URLUtil.isValidUrl(items.collectionsImage)) items.collectionsImage else Settings.bannerHostURL + items.collectionsImage,
        bannerTextAlt = items.imageAltText,
        bannerHeadingText = items.bannerTitle,
        bannerSubHeadingText = items.bannerSubTitle,
        segmentId = items.segmentId,
        ctaLinkType = items.ctaLinkType,
        ctaLandingUrl = AEMZoneUtil.ctaLinkParse(items.ctaLink),
        ctaLandingUrlTextAlt = items.ctaAltText,
        ctaLandingUrlTitle = items.ctaLandingPgTitle,
        programType = items.programType,
        productList = emptyList(),
        // needed integers
        resourceID = R.layout.viewholder_aem_zone_regular_collection,
        // Analytics Screen Info
        aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "collections", "collections-banner", getAnalyticsTag(items.analyticsTag)),
        // Disclaimer UIModel object
        disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
        cardList = items.cards?.let { parseCards(it, zoneNumber, spot, items).take(4) },
        adobeP13NMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
        analyticsScreenTag = getAnalyticsTag(items.analyticsTag),
        anchorTag = items.anchorTag,
        modelConfigurationId = items.modelConfigurationId,
        widgetId = items.widgetId,
        modelId = items.modelId,
        dataDriven = items.dataDriven,
        dataSource = items.dataSource
    )

    /**
     * Parses a [ZoneItems] flex module text plate into an [AEMZoneUiModel].
     * Handles 'Flex Module' rendering types.
     */
    private fun parseFlexModuleTextPlate(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel = AEMZoneUiModel(
        modelType = items.type,
        designType = items.designType,
        bgColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
        headingText = items.headerTitle,
        isTransparent = items.transparent?.toBoolean() ?: false,
        displayType = items.displayType,
        programType = items.programType,
        bannerViewType = items.bannerViewType,
        componentType = items.componentType,
        productList = emptyList(),
        containerUIModelList = items.containerItems?.let { parseContainerItems(it, items, zoneNumber, spot, true) },
        // needed integers, the layout depends on the flex module design type
        resourceID = when (items.designType) {
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block
            "flexModule2EqualMediumTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal
            "flexModule4EqualTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_four_equal
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg
            else -> R.layout.viewholder_aem_zone_flex_module
        },
        adobeP13NMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
        analyticsScreenTag = getAnalyticsTag(items.analyticsTag),
        anchorTag = items.anchorTag,
        modelConfigurationId = items.modelConfigurationId,
        widgetId = items.widgetId,
        modelId = items.modelId,
        zoneNumber = zoneNumber,
        dataDriven = items.dataDriven,
        dataSource = items.dataSource
    )

    /**
     * Parses a [ZoneItems] banner carousel into an [AEMZoneUiModel].
     * Handles 'Carousel Banner' rendering types.
     */
    private fun parseCarouselBanner(
        items: ZoneItems, zoneNumber: Int, spot: Int
    ): AEMZoneUiModel {
        // Container items are parsed without the trailing flag the flex module passes as true. A
        // null containerItems leaves containerUIModelList null, not empty. zoneNumber is not
        // stored on this model, although the analytics call below still receives it. A blank or
        // missing backgroundColor gives Color.TRANSPARENT. Otherwise the parseColor result is used
        // as is, with no transparent fallback as in the collection text plate.
        val zoneUIModel = AEMZoneUiModel(
            modelType = items.type,
            designType = items.designType,
            bgColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
            headingText = items.headerTitle,
            isTransparent = items.transparent?.toBoolean() ?: false,
            displayType = items.displayType,
            programType = items.programType,
            bannerViewType = items.bannerViewType,
            componentType = items.componentType,
            productList = emptyList(),
            // needed integers
            resourceID = R.layout.viewholder_aem_zone_banner_carousel,
            containerUIModelList = items.containerItems?.let { parseContainerItems(it, items, zoneNumber, spot) },
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, "", "", analyticsScreenTag = getAnalyticsTag(items.analyticsTag)),
            adobeP13NMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            analyticsScreenTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource
        )

        return zoneUIModel
    }

    /**
     * Parses a [ZoneItems] smart basket into an [AEMZoneUiModel].
     */
    fun parseSmartBasket(
        zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName? = null
    ): AEMZoneUiModel = run {
        // The carousel title, not the banner title, is passed to product parsing. When productInfo
        // is null the list is empty, and that empty list still replaces the store's contents
        // below.
        val productList = zoneItems.productInfo?.let { parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) } ?: emptyList()
        // The store is overwritten with a fresh mutable copy of this call's products, replacing
        // whatever an earlier call left there. The store is shared state, so building this model
        // has a side effect beyond returning it.
        QuickBasketLocalStore.qscHpProductList = productList.toMutableList()
        // This must run after the assignment above and before the model is built. The model takes
        // its products from qscHpFilteredProductList, not from the local productList, so it shows
        // only what this filter step leaves.
        QuickBasketLocalStore.filterQSConHP()
        // isSwipeToCloseNeededInNative is true only for the LANDING_PAGE screen. A null or any
        // other screenName leaves it false.
        AEMZoneUiModel(
            //dynamic layout properties
            modelType = zoneItems.type,
            designType = zoneItems.designType,
            bgColor = if (zoneItems.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(zoneItems.backgroundColor),
            headingText = zoneItems.headerTitle,
            isTransparent = zoneItems.transparent?.toBoolean() ?: false,
            displayType = zoneItems.displayType,
            programType = zoneItems.programType,
            bannerViewType = zoneItems.bannerViewType,
            componentType = zoneItems.componentType,
            //shared properties
            bannerHeadingText = zoneItems.carouselTitle,
            bannerSubHeadingText = zoneItems.carouselSubTitle,
            segmentId = zoneItems.segmentId,
            ctaText = zoneItems.ctaText,
            ctaLinkType = zoneItems.ctaLinkType,
            ctaLandingUrl = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink),
            // Carousel Items
            productList = QuickBasketLocalStore.qscHpFilteredProductList,
            //analytics
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "banner", analyticsScreenTag = getAnalyticsTag(zoneItems.analyticsTag)),
            adobeP13NMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems),
            analyticsScreenTag = getAnalyticsTag(zoneItems.analyticsTag),
            anchorTag = zoneItems.anchorTag,
            // Needed Integers
            resourceID = R.layout.viewholder_aem_zone_smart_basket,
            modelConfigurationId = zoneItems.modelConfigurationId,
            widgetId = zoneItems.widgetId,
            modelId = zoneItems.modelId,
            isSwipeToCloseNeededInNative = screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE || false,
            dataDriven = zoneItems.dataDriven,
            dataSource = zoneItems.dataSource
        )
    }

    /**
     * Parses a [ZoneItems] hero canvas banner into an [AEMZoneUiModel].
     * Handles 'Home Hero Banner' types.
     */
    private fun parseHeroCanvas(
        items: ZoneItems, zoneNumber: Int, spot: Int, isFromIsm: Boolean = false
    ): AEMZoneUiModel {

        // Transparency here follows only designType being exactly "heroCanvasWithTransparent".
        // items.transparent is ignored. A valid URL in collectionsImage is used unchanged.
        // Anything else is treated as a path under Settings.bannerHostURL; for example,
        // "img/hero.png" becomes bannerHostURL followed by "img/hero.png". A missing fontColor is
        // parsed as an empty string. Here, unlike the collection text plate, the result is not
        // defaulted to 0. campaignId is filled from adId and impressionType from bannerType.
        // isFromISM is false unless the caller passes true.
        return AEMZoneUiModel(
            //dynamic layout properties
            designType = items.designType,
            // Needed integers
            resourceID = R.layout.viewholder_aem_hero_canvas_item,
            isTransparent = items.designType == "heroCanvasWithTransparent",
            bgColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
            textColor = parseColor(items.fontColor ?: ""),
            //shared properties
            bannerHeadingText = items.bannerTitle,
            bannerSubHeadingText = items.bannerSubTitle,
            segmentId = items.segmentId,
            ctaText = items.ctaText,
            ctaLinkType = items.ctaLinkType,
            ctaLandingUrl = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            ctaLandingUrlTextAlt = items.ctaAltText,
            ctaLandingUrlTitle = items.ctaLandingPgTitle,
            imageUrl = if(URLUtil.isValidUrl(items.collectionsImage)) items.collectionsImage else Settings.bannerHostURL + items.collectionsImage,
            bannerTextAlt = items.imageAltText,
            productList = emptyList(),
            programType = items.programType,
            //Analytics Screen Info
            zoneNumber = zoneNumber,
            // Disclaimer UIModel object
            disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
            adobeP13NMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner", "home-hero-banner", getAnalyticsTag(items.analyticsTag)),
            dataDriven = items.dataDriven,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            sellerId = items.sellerId,
            sellerName = items.sellerName,
            campaignId = items.adId,
            impressionType = items.bannerType,
            isFromISM = isFromIsm,
            dataSource = items.dataSource
        )
    }
}
