package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Turns AEM zone items into AEMZoneUiModel entries for the zone list.
 */
class AEMZoneDataMapper {

    /**
     * Picks a parser by items.type, then by items.designType. An unsupported combination is logged
     * and throws IllegalAccessError. A segmented carousel whose building fails, or a non-sponsored
     * heroCanvas, instead returns an AEMZoneUiModel with an empty item list.
     */
    private fun parseZoneItem(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean,
        screenName: HandleFetchAEMZone.ScreenName?,
        isShowTabCarousel: Boolean,
        isFromIsm: Boolean)
    : AEMZoneUiModel? {
        // Every matched type either returns or throws. Only a type not listed here falls through
        // to the designType dispatch below. meal-carousel, web-stories, utility-bar and
        // shopbycategory map the same way whatever their designType.
        when (items.type) {
            "mobile-banner-unit" -> when (items.designType) {
                "smallBannerTextPlateWithBG",
                "smallBannerTextPlateWithTransparent" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        // Sponsored GAM variants are parsed without screenName. The GAM check here
                        // takes no screen name, unlike the heroCanvas check below.
                        parseSmallBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseSmallBannerTextPlate(items, zoneNumber, spot)
                    }

                "smallBannerImageOnly" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        parseSmallBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseSmallBannerImageOnly(items, zoneNumber, spot)
                    }

                "skinnyBannerImageOnly" ->
                    return if (AEMZoneUtil.isSponsoredGAM(items)) {
                        parseSkinnyBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseSkinnyBannerImageOnly(items, zoneNumber, spot)
                    }
                "mediumBannerImageOnly" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        parseMediumBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseMediumBannerImageOnly(items, zoneNumber,spot, screenName)
                    }

                "mediumBanner" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        parseMediumBannerSponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseMediumBanner(items, zoneNumber,spot, screenName)
                    }

                "skinnyBannerTextPlateWithTransparent",
                "skinnyBannerTextPlateWithBG" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        parseSkinnyBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseSkinnyBannerTextPlate(items, zoneNumber, spot)
                    }

                "largeBannerImageOnly" ->
                    return parseLargeBannerImageOnly(items, zoneNumber, spot, screenName)

                "mediumBannerTextPlateWithTransparent",
                "mediumBannerTextPlateWithBG" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        parseMediumBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseMediumBannerTextPlate(items, zoneNumber, spot, screenName)
                    }

                "homeHeroBannerImageOnly" ->
                    return if (AEMZoneUtil.isSponsoredGAM(items)) {
                        parseHomeHeroBannerImageOnlySponsoredGAM(items, zoneNumber, spot)
                    } else {
                        // isFromIsm is forwarded only to the home hero and hero canvas parsers.
                        parseHomeHeroBannerImageOnly(items, zoneNumber, spot, isFromIsm)
                    }

                "largeBannerTextPlateWithBG",
                "largeBannerTextPlateWithTransparent" ->
                    return parseLargeBannerTextPlate(items, zoneNumber, spot, screenName)

                "largeBanner" ->
                    return parseLargeBanner(items, zoneNumber, spot, screenName)
                "homeHeroBannerTextPlateWithTransparent" ->
                    return if (AEMZoneUtil.isSponsoredGAM(items)) {
                        parseHomeHeroBannerTextPlateSponsoredGAM(items, zoneNumber, spot)
                    } else {
                        parseHomeHeroBannerTextPlate(items, zoneNumber, spot, isFromIsm)
                    }
                else -> {
                    ZoneLogger.log(
                        "DesignType Error for ${items.type} design ${items.designType}",
                        ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
                    )
                    // IllegalAccessError is an Error, not an Exception, so a caller's catch (e:
                    // Exception) will not stop it. A type listed above with an unlisted designType
                    // ends here and never reaches the designType-only fallback.
                    throw IllegalAccessError(
                        "DesignType Error for ${items.type} design ${items.designType}"
                    )
                }
            }

            "title-header" -> when (items.designType) {
                "standardIntroHeadlineTextPlateWithTransparent",
                "heroIntroHeadlineTextPlateWithTransparent",
                "heroIntroHeadlineTextPlateWithBG",
                "standardIntroHeadlineTextPlateWithBG" ->
                    return parseHeroAndStandardHeadlineTextPlate(items, zoneNumber, spot, screenName)

                "headlineTextPlateWithBG",
                "headlineTextPlateWithTransparent" ->
                    return parseHeadlineTextPlate(items, zoneNumber, spot, screenName)

                "heroIntroHeadlineImageOnly" ->
                    return parseHeroIntroHeadlineImageOnly(items, zoneNumber, spot, screenName)

                else -> {
                    // Same rule as for banners: a title-header with an unlisted designType is
                    // logged and throws.
                    ZoneLogger.log(
                        "DesignType Error for ${items.type} design ${items.designType}",
                        ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
                    )
                    throw IllegalAccessError(
                        "DesignType Error for ${items.type} design ${items.designType}"
                    )
                }
            }
            "meal-carousel" -> return parseAEMRecipeCarousel(items, zoneNumber, spot, screenName)

            "deals-module" -> when (items.designType) {
                "dealsCarousel" ->
                    return parseDealsCarousel(items, zoneNumber, spot)

                "dealsCarouselWithFullInfo" ->
                    return parseDealsCarouselWithFullInfo(items, zoneNumber, spot)

                else -> {
                    // A deals-module with an unlisted designType is logged and throws.
                    ZoneLogger.log(
                        "DesignType Error for ${items.type} design ${items.designType}",
                        ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
                    )
                    throw IllegalAccessError(
                        "DesignType Error for ${items.type} design ${items.designType}"
                    )
                }
            }

            "web-stories" ->
                return parseWebStories(items, zoneNumber, spot)

            "utility-bar" -> return parseUtilityBar(items,zoneNumber,spot)

            "shopbycategory" ->
                return parseShopByCategory(items, zoneNumber, spot, screenName)
        }

        // Types without a dedicated mapping are resolved by their design type
        when (items.designType) {
            "simple" -> return parseSimpleDesignType(items,zoneNumber,spot,screenName,firstTimeDietPrefUser,isGetDietaryPreferenceAPIFail)

            "image" -> return parseImageDesignType(items, zoneNumber)

            "text" -> return parseTextDesignType(items, zoneNumber,screenName)

            "collectionTextPlateWithBG",
            "collectionTextPlateWithTransparent" ->
                return parseCollectionTextPlate(items, zoneNumber, spot)

            "flexModule4EqualTextPlateWithTransparent",
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent",
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent",

            "flexModule3EqualTextPlateWithTransparent",
            "flexModule2EqualTextPlateWithTransparent",
            "flexModule2EqualMediumTextPlateWithTransparent",
            "flexModule2EqualMediumColorTextPlate",
            "flexModule2MixedLrgSkinnyTextPlateWithTransparent",
            "flexModule2MixedSkinnyLrgTextPlateWithTransparent",
            "flexModule1EqualTextPlateWithTransparent" ->
                return parseFlexModuleTextPlate(items, zoneNumber, spot)

            "simpleCarouselWithColorTextPlate",
            "simpleCarouselWithTransTextPlate" ->
                return parseSimpleCarousel(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail)

            "gridViewCarousel" ->
                return parseGridViewCarousel(items, zoneNumber, spot, screenName)

            "containerTabbedProductCarouselTextPlateWithTransparent" ->
                return parseTabbedProductCarouselTextPlate(items, zoneNumber, spot,screenName)

            "heroCanvasWithTransparent",
            "heroCanvasTextPlateWithBG" ->
                return parseHeroCanvas(items, zoneNumber, spot, isFromIsm)

            "simpleCarouselWithImageTransTextPlate",
            "simpleCarouselWithImageColorTextPlate" ->
                return parseSimpleCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail)

            "carouselLargeBanner",
            "carouselMediumBanner",
            "carouselSkinnyBanner" ->
                return parseCarouselBanner(items, zoneNumber, spot)

            "simpleWithIntroCarouselColorTextPlate",
            "simpleWithIntroCarouselTransTextPlate" ->
                return parseSimpleWithIntroCarouselTextPlate(
                    items,
                    zoneNumber,
                    spot,
                    screenName,
                    firstTimeDietPrefUser,
                    isGetDietaryPreferenceAPIFail)

            "smartBasket" ->
                return parseSmartBasket(items, zoneNumber, spot, screenName)

            // Carousel with multiple segments, one tab per segment
            "segmentedCarousel" -> {
                // Stays null unless segmentedItems is present. The check after the try relies on
                // that.
                var model: AEMZoneUiModel? = null
                try {
                    items.segmentedItems?.let { segmentedZoneItems ->
                        val segmentedAemItemList = ArrayList<AEMZoneUiModel>()
                        // zip pairs segments with segmented items by index and stops at the
                        // shorter list. For example, 3 segments and 2 item groups give 2 pairs,
                        // and the third segment is dropped.
                        items.segments?.zip(segmentedZoneItems)?.forEach { pair ->
                            if (!pair.second?.productInfo.isNullOrEmpty()) {
                                segmentedAemItemList.add(
                                    AEMZoneUiModel(
                                        modelHeaderTitle = pair.second?.carouselTitle,
                                        modelSubHeaderTitle = pair.second?.carouselSubTitle,
                                        modelPersonalisationHeader = pair.first?.title,
                                        ctaLinkType = pair.first?.ctaLinkType,
                                        ctaText = pair.first?.ctaText,
                                        ctaLink = AEMZoneUtil.ctaLinkParse(pair.first?.ctaLink),
                                        items = pair.second?.productInfo?.let { productInfo ->
                                            val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(pair.second)

                                            // Each parsed product is marked with whether its
                                            // segment is a dynamic carousel and is given an
                                            // analytics tag.
                                            parseProducts(
                                                productInfo, zoneNumber, spot,
                                                pair.second?.carouselTitle, screenName
                                            ) { product: ProductModel ->
                                                product.isDynamicCarousel = isDynamicCarousel
                                                // Each product takes the segment's analytics tag and
                                                // falls back to the zone's tag. The segment model's
                                                // own analyticsTag below has no such fallback.
                                                product.analyticsTag =
                                                    getAnalyticsTag(pair.second?.analyticsTag ?: items.analyticsTag)
                                            }
                                        } ?: emptyList(),
                                        atcMetrics = AEMZoneUtil.setAEMZoneAnalytics(
                                            zoneNumber,
                                            spot,
                                            items.title,
                                            "view"
                                        ),
                                        carouselTypeMobile = pair.second?.carouselTypeMobile,
                                        isImpTrackEnabled = pair.second?.isImpTrackEnabled ?: false,
                                        productInfoEmpty = GeoExt.isNull(pair.second?.productInfo),
                                        carouselType = AEMZoneUtil.getCarouselType(),
                                        modelType = pair.second?.modelType,
                                        designType = pair.second?.designType,
                                        preferences = pair.second?.preferences,
                                        preferenceType = pair.second?.preferenceType,
                                        p13NPersonalizationAdobeMetrics = pair.second?.p13NPersonalizationAdobeMetrics,
                                        displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                                        analyticsTag = getAnalyticsTag(pair.second?.analyticsTag),
                                        modelConfigurationId = pair.second?.modelConfigurationId,
                                        widgetId = pair.second?.widgetId,
                                        modelId = pair.second?.modelId,
                                        modelDataDriven = pair.second?.dataDriven,
                                        dataSource = pair.second?.dataSource,
                                        zoneNumber = zoneNumber
                                    )
                                )
                            }
                        }

                        // The parent model carries no products of its own: its items list is empty
                        // and the content lives in modelSegments. Its carousel type, impression
                        // flag and CTA are copied from the first kept segment. If no segment was
                        // kept, first() throws NoSuchElementException, and the catch below turns
                        // that into an empty model.
                        model = AEMZoneUiModel(
                            modelHeaderTitle = items.title,
                            designType = items.designType,
                            modelSegmentId = items.segmentId,
                            items = emptyList(),
                            carouselTypeMobile = segmentedAemItemList.first().carouselTypeMobile,
                            isImpTrackEnabled = segmentedAemItemList.first().isImpTrackEnabled,
                            ctaLinkType = segmentedAemItemList.first().ctaLinkType,
                            ctaText = segmentedAemItemList.first().ctaText,
                            ctaLink = segmentedAemItemList.first().ctaLink,
                            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
                            displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                            analyticsTag = getAnalyticsTag(items.analyticsTag),
                            anchorTag = items.anchorTag,
                            modelConfigurationId = items.modelConfigurationId,
                            widgetId = items.widgetId,
                            modelId = items.modelId,
                            modelDataDriven = items.dataDriven,
                            dataSource = items.dataSource,
                            showTabCarousel = isShowTabCarousel,
                            modelSegments = segmentedAemItemList,
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while building the segments, including an empty segment list,
                    // yields an empty placeholder model instead of an error.
                    return AEMZoneUiModel(
                        items = emptyList(),
                    )
                }
                // model is still null here only when segmentedItems was null, because the let
                // block never ran. That case throws, whereas an empty segment list returns a
                // placeholder.
                return model ?: throw IllegalAccessError(
                    "DesignType Error for ${items.type} design ${items.designType}"
                )
            }

            "heroCanvas" -> {
                // A null screenName is passed as an empty string. Only a sponsored hero canvas
                // produces a real model here.
                if (AEMZoneUtil.isSponsoredGAM(items, screenName?.screenName ?: "")) {
                    return AEMZoneUiModel(
                        items = emptyList(),
                        bannerType = items.bannerType,
                        designType = items.designType,
                        fulfillmentChannels = items.fulfillmentChannels,
                        runtimeContext = items.runtimeContext,
                        taxonomyPath = items.taxonomyPath,
                        position = items.position ?: "zone0c$spot",
                        p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
                        analyticsTag = getAnalyticsTag(items.analyticsTag),
                        anchorTag = items.anchorTag,
                        modelConfigurationId = items.modelConfigurationId,
                        widgetId = items.widgetId,
                        modelId = items.modelId,
                        modelDataDriven = items.dataDriven,
                        dataSource = items.dataSource,
                        zoneNumber = zoneNumber,
                        spot = spot,
                        isSponsoredGAM = true,
                        viewType = R.layout.viewholder_aem_hero_canvas_item,
                        isFromIsm = isFromIsm,
                    )
                }
                // A non-sponsored heroCanvas is logged and replaced with an empty placeholder.
                // Unlike other unknown design types, it does not throw.
                ZoneLogger.log(
                    "DesignType Error for ${items.type} design ${items.designType}",
                    ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
                )
                return AEMZoneUiModel(
                    items = emptyList(),
                )
            }
        }

        // Reached only when neither the type nor the designType matched any mapping. The
        // combination is logged first so it is recorded even if the thrown Error is not handled.
        ZoneLogger.log(
            "DesignType Error for ${items.type} design ${items.designType}",
            ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
        )
        throw IllegalAccessError(
            "DesignType Error for ${items.type} design ${items.designType}"
        )
    }
}
