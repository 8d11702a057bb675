package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Locale

class AEMZoneDataMapper {

    // Builds one zone view model for each container item of the zone.
    fun parseContainerItems(
        containerItemsList: List<ZoneItems?>,
        zoneItems: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        isFlexModule: Boolean,
        screenName: HandleFetchAEMZone.ScreenName?
    ): List<AEMZoneUiModel> {
        // One model is built per list entry, null entries included, so the result always has the
        // same size and order as containerItemsList. A null entry takes the regular branch and
        // gets a model whose item-derived fields are null, false or empty.
        return containerItemsList.mapIndexed { index, containerItem ->
            val cardNumber: Int = index + 1
            var aemZoneUiModel: AEMZoneUiModel
            // The sponsored GAM card is built only inside a flex module at zone 0. A
            // "sponsored-GAM" item anywhere else falls through to the regular banner path.
            if (isFlexModule
                && zoneNumber == 0
                && containerItem?.bannerType == "sponsored-GAM"
            ) {
                // Sponsored GAM card shown in the top flex module
                aemZoneUiModel = AEMZoneUiModel(
                    headerTitle = zoneItems.headerTitle,
                    carouselTypeMobile = containerItem?.carouselTypeMobile,
                    products = emptyList(),
                    bannerType = containerItem?.bannerType,
                    p13nAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(containerItem),
                    designType = containerItem?.designType ?: zoneItems.designType,
                    fulfillmentChannels = containerItem?.fulfillmentChannels,
                    runtimeContext = containerItem?.runtimeContext,
                    taxonomyPath = containerItem?.taxonomyPath,
                    position = containerItem?.position ?: "zone$zoneNumber",
                    analyticsTag = getAnalyticsTag(containerItem?.analyticsTag),
                    modelConfigurationId = zoneItems.modelConfigurationId,
                    widgetId = zoneItems.widgetId,
                    modelId = zoneItems.modelId,
                    dataDriven = zoneItems.dataDriven,
                    dataSource = zoneItems.dataSource,
                    zoneNumber = zoneNumber,
                    spot = spot,
                    isHeroCardsVisible = true,
                    layoutId = R.layout.flex_module_two_equal_horizontal_aem_card,
                )
            } else {
                val departmentName: String? = containerItem?.itemName
                val backgroundImageTitle: String? = containerItem?.type
                // Banner designs take bannerTitle. Other cards are titled by the zone design, and
                // the mixed vertical flexModule3 zones show no title.
                val bannerTitle: String? = when (containerItem?.designType) {
                    "mediumBannerTextPlateWithTransparent",
                    "skinnyBannerTextPlateWithTransparent",
                    "mediumBannerTextPlateWithBG",
                    "skinnyBannerTextPlateWithBG",
                    "largeBannerTextPlateWithBG",
                    "largeBannerTextPlateWithTransparent" -> containerItem?.bannerTitle
                    else -> when (zoneItems.designType) {
                        "containerTabbedProductCarouselTextPlateWithTransparent" -> containerItem?.carouselTitle
                        "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
                        "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> ""
                        "flexModule2EqualMediumTextPlateWithTransparent" -> containerItem?.title
                        else -> containerItem?.title
                    }
                }
                // A card whose own design is a mixed vertical flexModule3 gets an empty subtitle
                // before the zone design is checked. Those zone designs and flexModule2EqualMedium
                // also blank it.
                val subTitleKey: String? = when (containerItem?.designType) {
                    "mediumBannerTextPlateWithTransparent",
                    "skinnyBannerTextPlateWithTransparent",
                    "mediumBannerTextPlateWithBG",
                    "skinnyBannerTextPlateWithBG",
                    "largeBannerTextPlateWithBG",
                    "largeBannerTextPlateWithTransparent" -> containerItem?.bannerBody
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> ""
                    else -> when (zoneItems.designType) {
                        "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
                        "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
                        "flexModule2EqualMediumTextPlateWithTransparent" -> ""
                        else -> containerItem?.subTitle
                    }
                }
                val btnText: String? = containerItem?.ctaText
                var bgImgModel: String? = null
                if (containerItem?.backgroundImage != null) {
                    // A full URL is used as is. A relative path such as "img/a.png" becomes
                    // getBannerHostURL() + "img/a.png".
                    bgImgModel = if (URLUtil.isValidUrl(
                            containerItem.backgroundImage
                        )
                    )
                        containerItem.backgroundImage
                    else
                        Settings.getBannerHostURL() + containerItem.backgroundImage
                }
                var bgColorModel: Int? = 0
                val backgroundColor: String? = containerItem?.backgroundColor
                val zoneDesignType: String? = zoneItems.designType
                // Curated content in the flexModule2EqualMedium overlay zone gets no background band
                val isCuratedOverlayBackgroundBand: Boolean =
                    zoneDesignType == "flexModule2EqualMediumTextPlateWithTransparent"
                        && containerItem?.bannerType == "curated"
                // Background colour is 0 for curated cards in the overlay zone and for missing or
                // blank colours. Only the remaining cards parse their colour string.
                bgColorModel = if (isCuratedOverlayBackgroundBand) {
                    0
                } else if (!backgroundColor.isNullOrBlank()) {
                    parseColor(
                        backgroundColor
                    )
                } else {
                    0
                }
                // A missing font colour passes "" to parseColor rather than skipping the call.
                val fontColorModel: Int? = parseColor(
                    containerItem?.fontColor ?: ""
                )
                val ctaType: String? = containerItem?.ctaLinkType
                val ctaUrl: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(containerItem?.ctaLink)
                val imageAltText: String? = containerItem?.ctaAltText
                val imageTitle: String? = containerItem?.ctaLandingPgTitle
                val altText: String? = containerItem?.imageAltText
                var fullWidthBlockImageUrl: String? = null
                // A flexModule2EqualMedium zone design overrides each card's own design type.
                // Layout selection below still reads the card's design type.
                val designTypeResolved: String? =
                    if (zoneItems.designType == "flexModule2EqualMediumTextPlateWithTransparent") {
                        zoneItems.designType
                    } else {
                        containerItem?.designType
                    }
                val partnersRewardsImage: String? = containerItem?.bannerType
                if (containerItem?.bannerImage != null) {
                    // Same rule as the background image: full URLs kept, relative paths prefixed
                    // with the banner host.
                    fullWidthBlockImageUrl = if (URLUtil.isValidUrl(
                            containerItem.bannerImage
                        )
                    ) {
                        containerItem.bannerImage
                    } else {
                        Settings.getBannerHostURL() + containerItem.bannerImage
                    }
                }

                // The disclaimer model is built only for non-null items and stays null otherwise.
                var disclaimerUiModel: AEMZoneUiModel? = null
                if (containerItem != null) {
                    disclaimerUiModel =
                        AEMZoneUtil.setDisclaimerUIModel(containerItem, zoneNumber, spot)
                }

                var programType: String? = containerItem?.programType
                var product: ProductModel? = null
                // The marketing card product uses its own analytics string with section "mkt-card"
                // and the tile's CTA analytics tag, separate from the card's analytics below.
                if (containerItem != null) {
                    product =
                        AEMZoneUtil.getProductModelForMarketingCard(
                            containerItem,
                            AEMZoneUtil.setAEMZoneAnalytics(
                                zoneNumber, spot,
                                containerItem.carouselTitle, "mkt-card",
                                analyticsTag = getAnalyticsTag(containerItem.marketingTile?.appCtaProps?.analyticsTag)
                            )
                        )
                }

                // Products are parsed only for simpleCarouselWithTransTextPlate cards, and missing
                // productInfo gives an empty list. The title passed is the card's carousel title
                // in tabbed carousel zones, otherwise the zone banner title.
                val simpleCarouselProducts =
                    if (containerItem?.designType == "simpleCarouselWithTransTextPlate") {
                        containerItem?.productInfo?.let {
                            parseProducts(
                                it, zoneNumber, spot,
                                if (zoneItems.designType.equals("containerTabbedProductCarouselTextPlateWithTransparent")) {
                                    containerItem?.carouselTitle
                                } else {
                                    zoneItems.bannerTitle
                                },
                                screenName
                            )
                        } ?: emptyList()
                    } else {
                        emptyList()
                    }

                // flexModule2EqualMedium zones report each card's 1-based position as the
                // analytics spot. Every other zone reports the zone's own spot for all cards.
                val snapShotSpot: Int = if (zoneDesignType != null
                    && zoneDesignType.contains("flexModule2EqualMedium")
                ) {
                    cardNumber
                } else {
                    spot
                }
                // Image-only banners carry no banner title, so outside flex modules their
                // analytics title is the zone header title prefixed with ":", or "" when there is
                // no header.
                val analyticsBannerTitle: String? = if (!isFlexModule) {
                    if (containerItem?.designType != "skinnyBannerImageOnly"
                        && containerItem?.designType != "mediumBannerImageOnly"
                        && containerItem?.designType != "largeBannerImageOnly"
                    ) {
                        if (zoneItems.designType != "containerTabbedProductCarouselTextPlateWithTransparent") {
                            containerItem?.bannerTitle
                        } else {
                            // Tabbed product carousels report the zone header title, and a blank
                            // header becomes "".
                            zoneItems.headerTitle?.takeIf { it.isNotBlank() } ?: ""
                        }
                    } else {
                        if (!zoneItems.headerTitle.isNullOrEmpty()) {
                            ":" + AEMZoneUtil.formatCarouselTilePrefix(zoneItems.headerTitle)
                        } else {
                            ""
                        }
                    }
                } else {
                    // In flex modules, flexModule2EqualMedium zones report each card's own title.
                    // Other flex zones report the zone header title.
                    if (zoneDesignType == null || !zoneDesignType.contains("flexModule2EqualMedium")) {
                        zoneItems.headerTitle
                    } else {
                        containerItem?.title
                    }
                }
                // Flex modules always report section "flex", whatever their zone design.
                val sectionValue: String = if (isFlexModule) {
                    "flex"
                } else if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                    "tbd-prd-crsl"
                } else {
                    "banner-carousel"
                }
                // A flexModule2EqualMedium zone always gets "flex-card-2". Any other flex zone
                // uses card number and title with spaces turned to dashes and lowercased, e.g.
                // card 1 titled "Fresh Deals" gives "flex-card-1:fresh-deals".
                val prefixValue: String? = if (isFlexModule) {
                    val cardSuffix: Any =
                        if (zoneDesignType != null && zoneDesignType.contains("flexModule2EqualMedium")) {
                            2
                        } else {
                            "$cardNumber:${containerItem?.title ?: ""}"
                        }
                    "flex-card-$cardSuffix".replace(" ", "-").lowercase(Locale.ROOT)
                } else if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                    ""
                } else {
                    AEMZoneUtil.formatBannerCarouselPrefix(containerItem?.designType, zoneItems.headerTitle)
                }
                val aemTag: String? = getAnalyticsTag(containerItem?.analyticsTag)
                // This is true only in tabbed carousel zones, and only when the CTA link type is
                // not "sheet"; a null link type counts as not "sheet".
                val isCarouselInfo = containerItem?.ctaLinkType != "sheet" && zoneItems.
                    designType == "containerTabbedProductCarouselTextPlateWithTransparent"
                val ctaMobileLabel: String? = containerItem?.ctaText
                val carouselTitle: String =
                    if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent"
                        && containerItem != null
                    ) {
                        // Outside tabbed carousel zones, or for a blank carousel title, "" is
                        // sent.
                        containerItem.carouselTitle?.takeIf { it.isNotBlank() } ?: ""
                    } else {
                        ""
                    }
                val aemZoneAnalytics: String? =
                    AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, snapShotSpot, analyticsBannerTitle, sectionValue, prefixValue,
                        aemTag, isCarouselInfo, ctaMobileLabel, carouselTitle)

                val asBannerContentAlignment: String = containerItem?.bannerContentAlignment ?: ""

                // An unknown or null design type falls back to the medium banner layout.
                val layoutId: Int = when (containerItem?.designType) {
                    "skinnyBannerTextPlateWithTransparent",
                    "skinnyBannerTextPlateWithBG",
                    "skinnyBannerImageOnly" -> R.layout.viewholder_aem_zone_skinny_banner
                    "flexModule2EqualMediumTextPlateWithTransparent" -> R.layout.flex_module_two_equal_horizontal_aem_card
                    else -> R.layout.viewholder_aem_zone_medium_banner
                }
                // Hero cards are shown when any container item is a sponsored GAM banner
                val isHomeHeroCarouselEnabled: Boolean =
                    UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()
                        && containerItemsList.any { it?.bannerType == "sponsored-GAM" }

                aemZoneUiModel = AEMZoneUiModel(
                    headerTitle = zoneItems.headerTitle,
                    carouselTypeMobile = containerItem?.carouselTypeMobile,
                    itemName = departmentName,
                    type = backgroundImageTitle,
                    title = bannerTitle,
                    subTitle = subTitleKey,
                    ctaText = btnText,
                    bgImageModel = bgImgModel,
                    backgroundColor = bgColorModel,
                    fontColor = fontColorModel,
                    ctaLinkType = ctaType,
                    ctaLink = ctaUrl,
                    ctaAltText = imageAltText,
                    ctaLandingPgTitle = imageTitle,
                    brand = containerItem?.brand,
                    showFilters = containerItem?.showFilters ?: false,
                    showDepartments = containerItem?.showDepartments ?: false,
                    showDeals = containerItem?.showDeals ?: false,
                    offerType = containerItem?.offerType ?: false,
                    openInNewTab = containerItem?.openInNewTab ?: false,
                    isFilterVisible = containerItem?.showFilters ?: false,
                    imageAltText = altText,
                    dropdownOptions = containerItem?.dropdownOptions,
                    designType = designTypeResolved,
                    bannerType = partnersRewardsImage,
                    bannerImage = fullWidthBlockImageUrl,
                    disclaimerUiModel = disclaimerUiModel,
                    programType = programType,
                    productModel = product,
                    products = simpleCarouselProducts,
                    aemZoneAnalytics = aemZoneAnalytics,
                    bannerContentAlignment = asBannerContentAlignment,
                    layoutId = layoutId,
                    analyticsTag = getAnalyticsTag(containerItem?.analyticsTag),
                    isHeroCardsVisible = isHomeHeroCarouselEnabled,
                    modelConfigurationId = zoneItems.modelConfigurationId,
                    widgetId = zoneItems.widgetId,
                    modelId = zoneItems.modelId,
                    dataDriven = zoneItems.dataDriven,
                    dataSource = zoneItems.dataSource,
                )
                // The price bug is applied after the model exists because it works on the built
                // model. Only large banners from non-null items get it.
                if (aemZoneUiModel.isLargeBanner() && containerItem != null) {
                    parsePriceBugAttribute(containerItem, aemZoneUiModel)
                }
            }
            // Both branches assign the model, so each entry always maps to exactly one model.
            aemZoneUiModel
        }
    }

}
