/*
 * Decides which screen component a zone item from the AEM content response should render as, and
 * builds the analytics strings, UI models, deal lists and in-app messages that go with it. Most
 * members are predicates that test a ZoneItems' type, designType, bannerType, colors, text and CTA
 * fields against the design-type sets at the top of the object, often combined with screen and
 * zone gates and feature flags. Several carousel predicates also write the shared carouselType
 * field when they accept an item, so callers must read it right after the check that returned
 * true. Deal helpers order and filter CompanionOffer lists before handing them to a lazily built
 * DealsDataMapper, and the in-app marketing helpers choose sticky banner messages while recording
 * seen promotion IDs in UserPreferences.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import com.dornerel.coreui.util.fromHtml
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * A singleton, so carouselType and dealsDataMapper are shared by every caller in the process.
 */
object AEMZoneUtil {
    /**
     * Written by isP13nSegmentedCarousel, isSimpleDftaCarousel, isSimpleCarousel and
     * isDynamicCarousel only when they return true; it is never cleared, so it keeps the result of
     * the last accepting call. Reading it before any of them has succeeded throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var carouselType: CarouselTypes
    /**
     * Built on first use with the application context from Settings and then reused by both deal
     * mapping helpers.
     */
    val dealsDataMapper: DealsDataMapper by lazy { DealsDataMapper(Settings.GetSingltone().appContext) }
    /**
     * Every name here ends in a text-plate variant, but the two flexModule2EqualMedium entries are
     * routed to isFlexModuleCards before this set is consulted in isContainerUnit.
     */
    val flexModuleDesignTypes = setOf(
        "flexModule4EqualTextPlateWithTransparent",
        "flexModule3EqualTextPlateWithTransparent",
        "flexModule2EqualTextPlateWithTransparent",
        "flexModule1EqualTextPlateWithTransparent",
        "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent",
        "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent",
        "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent",
        "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent",
        "flexModule2MixedLrgSkinnyTextPlateWithTransparent",
        "flexModule2MixedSkinnyLrgTextPlateWithTransparent",
        "flexModule2EqualMediumTextPlateWithTransparent",
        "flexModule2EqualMediumColorTextPlate"
    )

    /**
     * Container units with one of these design types need more than one container item to count as
     * a container unit.
     */
    val bannerCarouselDesignTypes = setOf(
        "carouselMediumBanner",
        "carouselLargeBanner",
        "carouselSkinnyBanner"
    )

    /**
     * Lists the simple carousel variants; isSimpleCarousel accepts only six of these names and
     * rejects plain "simple".
     */
    val simpleCarouselDesignTypes = setOf(
        "simpleCarouselWithTransTextPlate",
        "simpleCarouselWithColorTextPlate",
        "simpleCarouselWithImageColorTextPlate",
        "simpleCarouselWithImageTransTextPlate",
        "simpleWithIntroCarouselColorTextPlate",
        "simpleWithIntroCarouselTransTextPlate",
        "simple"
    )

    val largeBannerDesignTypes = setOf(
        "largeBanner",
        "largeBannerImageOnly",
        "largeBannerTextPlateWithBG",
        "largeBannerTextPlateWithTransparent"
    )
    val mediumBannerDesignTypes = setOf(
        "mediumBanner",
        "mediumBannerImageOnly",
        "mediumBannerTextPlateWithBG",
        "mediumBannerTextPlateWithTransparent"
    )
    val smallBannerDesignTypes = setOf(
        "smallBannerTextPlateWithBG",
        "smallBannerTextPlateWithTransparent",
        "smallBannerImageOnly"
    )
    val skinnyBannerDesignTypes = setOf(
        "skinnyBannerImageOnly",
        "skinnyBannerTextPlateWithBG",
        "skinnyBannerTextPlateWithTransparent"
    )
    val heroIntroHeadlineDesignTypes = setOf(
        "heroIntroHeadlineImageOnly",
        "heroIntroHeadlineTextPlateWithBG",
        "heroIntroHeadlineTextPlateWithTransparent"
    )

    val standardIntroHeadlineDesignTypes = setOf(
        "standardIntroHeadlineTextPlateWithBG",
        "standardIntroHeadlineTextPlateWithTransparent"
    )

    val headlineDesignTypes = setOf(
        "headlineTextPlateWithBG",
        "headlineTextPlateWithTransparent"
    )

    val homeHeroBannerDesignTypes = setOf(
        "homeHeroBannerImageOnly",
        "homeHeroBannerTextPlateWithTransparent"
    )

    /**
     * Used by isHeroCanvas, and by isSponsoredGAM whenever it takes its ISM or hero-unit-updates
     * branch.
     */
    val heroCanvasDesignTypes = setOf(
        "heroCanvasWithTransparent",
        "heroCanvasTextPlateWithBG",
        "heroCanvas"
    )

    /**
     * Image-only variants give a bare prefix; text-plate variants append ":" and the slugged
     * header title when one is given. Example: "mediumBannerTextPlateWithBG" with "Fresh & Local
     * Picks!" gives "banner:fresh--local-picks". Any other design type gives "".
     */
    fun formatBannerCarouselPrefix(designType: String?, headerTitle: String? = ""): String {
        return when (designType) {
            "largeBannerImageOnly" -> "large-banner"
            "largeBannerTextPlateWithBG", "largeBannerTextPlateWithTransparent" -> "large-banner${if(!headerTitle.isNullOrEmpty())":${formatCarouselTilePrefix(headerTitle)}" else ""}"

            "mediumBannerImageOnly" -> "banner"
            "mediumBannerTextPlateWithTransparent", "mediumBannerTextPlateWithBG" -> "banner${if(!headerTitle.isNullOrEmpty())":${formatCarouselTilePrefix(headerTitle)}" else ""}"

            "skinnyBannerImageOnly" -> "skinny-banner"
            "skinnyBannerTextPlateWithTransparent", "skinnyBannerTextPlateWithBG" -> "skinny-banner${if(!headerTitle.isNullOrEmpty())":${formatCarouselTilePrefix(headerTitle)}" else ""}"

            else -> ""
        }
    }

    /**
     * Drops every character except ASCII letters, digits, hyphens and spaces, then turns each
     * space into a hyphen and lowercases. Example: "Fresh & Local Picks!" becomes "Fresh  Local
     * Picks", then "Fresh--Local-Picks", then "fresh--local-picks". Null gives "".
     */
    fun formatCarouselTilePrefix(carouselTitle: String?): String {
        val formattedTitle = (carouselTitle ?: "")
            .replace(Regex("[^a-zA-Z0-9- ]"), "")
            .replace(" ", "-")
        return formattedTitle.lowercase(Locale.US)
    }

    /**
     * Fills an AEMZoneAnalytics from the zone, spot and texts and returns its
     * productCarouselString. Title and secondaryTitle are passed through fromHtml first, and null
     * becomes "".
     */
    fun setAEMZoneAnalytics(
        zoneNumber: Int, spot: Int, title: String?,
        action: String = "",
        prefix: String = "",
        analyticsTag: String? = null,
        addNavAnalytics: Boolean = false,
        ctaText: String? = null,
        secondaryTitle: String? = null
    ): String? {
        return AEMZoneAnalytics().apply {
            this.analyticsTag = analyticsTag
            zone = "z${Util.formatToDoubleDigit(zoneNumber)}"
            this.action = action
            this.title = (title?.fromHtml() ?: "").toString()
            this.spot = "sp${Util.formatToDoubleDigit(spot)}"
            // Decides whether the prefix gets a trailing colon. Example: prefix "banner" with
            // title "Deals" gives "banner:", with a null title and action "" gives "banner", and
            // with a null title but action "flex" still gives "banner:". A blank prefix always
            // gives "".
            this.prefix = when {
                prefix.isBlank() -> ""
                title.isNullOrEmpty() && action != "flex" -> prefix
                else -> "$prefix:"
            }
            this.addNavAnalytics = addNavAnalytics
            this.ctaText = ctaText
            this.secondaryTitle = (secondaryTitle?.fromHtml() ?: "").toString()

        }.productCarouselString()
    }

    /**
     * Maps the disclaimer* fields of a zone item onto a UI model with no products; the CTA link
     * goes through ctaLinkParse, and the analytics title comes from getDisclaimerAnalyticsTitle.
     */
    fun setDisclaimerUIModel(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, prefix: String = "") = AEMZoneUiModel(
        backgroundImgAltText = zoneItems.disclaimerAltText.orEmpty(),
        ctaLink = ctaLinkParse(zoneItems.disclaimerCtaLink),
        ctaLinkType = zoneItems.disclaimerCtaLinkType.orEmpty(),
        ctaText = zoneItems.disclaimerCtaText.orEmpty(),
        productList = emptyList(),
        ctaLandingPgTitle = zoneItems.disclaimerPageTitle,
        title = zoneItems.bannerTitle,
        aemZoneAnalytics = setAEMZoneAnalytics(zoneNumber, spot, getDisclaimerAnalyticsTitle(zoneItems), "disclaimer", prefix),
        designType = zoneItems.designType
    )

    /**
     * Prefers the disclaimer page title, then the banner title, and falls back to "" when both are
     * null or empty.
     */
    fun getDisclaimerAnalyticsTitle(zoneItems: ZoneItems): String? = when {
        zoneItems.disclaimerPageTitle.isNotNullOrEmpty() -> zoneItems.disclaimerPageTitle
        zoneItems.bannerTitle.isNotNullOrEmpty() -> zoneItems.bannerTitle
        else -> ""
    }

    /**
     * Requires type "container-unit" and a design type, then applies a per-design rule. A null
     * item returns false.
     */
    fun isContainerUnit(zoneItems: ZoneItems?,screenName: ScreenName?,zoneNumber: Int?) : Boolean {
        zoneItems?.let {
          return  when {
                !zoneItems.type.isNotNullOrEmpty() -> false
                zoneItems.type != "container-unit" -> false
                !it.designType.isNotNullOrEmpty() -> false

              // Must come before the flexModuleDesignTypes check:
              // "flexModule2EqualMediumTextPlateWithTransparent" is also in that set, but here it
              // needs two or more complete cards instead of just any container item.
              it.designType?.contains("flexModule2EqualMedium") == true ->
                  isFlexModuleCards(zoneItems, screenName, zoneNumber)

              flexModuleDesignTypes.contains(zoneItems.designType) ->
                  !zoneItems.containerItems.isNullOrEmpty()

              // Example: a "carouselSkinnyBanner" with one container item is rejected; with two it
              // is accepted.
              bannerCarouselDesignTypes.contains(zoneItems.designType) ->
                  (zoneItems.containerItems?.size ?: 0) > 1

              zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent" ->  {
                  !it.containerItems.isNullOrEmpty()
              }

                else -> false
            }
        }
        return false
    }

    /**
     * Accepts only a "container-unit" with the exact design type "flexModule1EqualMedium" and at
     * least one container item; a null item list counts as size 0.
     */
    fun validateContainerUnitFlexModuleOneEqual(pgmMerchBanner: PgmMerchBanner): Boolean {
        return if (!pgmMerchBanner.type.isNotNullOrEmpty()) false
        else if (pgmMerchBanner.type != "container-unit") false
        else if (!pgmMerchBanner.designType.isNotNullOrEmpty()) false
        else if (pgmMerchBanner.designType != "flexModule1EqualMedium") false
        else if (pgmMerchBanner.containerItems?.size?:0 > 0) true
        else false
    }

    /**
     * Only zone 1 of the landing page can hold this component, and only as a "shopbycategory" item
     * with the "capsuleViewLabelOnly" design. It needs at least one carousel item with a tile
     * name, an anchor link and ctaLinkType "anchorLink"; null carousel items give false.
     */
    fun isAnchorLinkComponent(zoneItems: ZoneItems?, screenName: ScreenName?, zoneNumber: Int): Boolean {

        return if (screenName != ScreenName.LANDING_PAGE ||
            zoneNumber != 1 ||
            zoneItems == null
            ) false
        else if (zoneItems.type != "shopbycategory" ||
            zoneItems.designType != "capsuleViewLabelOnly") false
        else zoneItems.carouselItems?.any { carouselItem ->
            !carouselItem.tileName.isNullOrBlank() &&
                    !carouselItem.anchorLink.isNullOrBlank() &&
                    carouselItem.ctaLinkType == "anchorLink"
        } ?: false

    }

    /**
     * Always false while the home hero cards flag is off. Otherwise it counts container items that
     * pass the rules below and needs at least two; a null item list gives false.
     */
    fun isFlexModuleCards(zoneItems: ZoneItems?, screenName: ScreenName?,zoneNumber: Int?): Boolean {
        zoneItems?.let {
            return UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && zoneItems.containerItems?.filter { containerItem ->
                when {
                    // A regular card needs a banner type, title, background image and CTA text.
                    containerItem?.bannerType.isNotNullOrEmpty()
                            && containerItem?.title.isNotNullOrEmpty()
                            && containerItem?.backgroundImage.isNotNullOrEmpty()
                            && containerItem?.ctaText.isNotNullOrEmpty() -> true
                    // A sponsored-GAM card counts without those fields, but only in zone 0 of the
                    // home screen.
                    containerItem?.bannerType == "sponsored-GAM" && screenName == ScreenName.HOME && zoneNumber == 0 -> true
                    else -> false
                }
            }?.size?.let {
                it >= 2
            } ?: false
        }
        return false
    }

    /**
     * The link is first turned into its string form and parsed as JSON into AEMCTALinkModel.
     */
    fun ctaLinkParse(ctaLink: Any?): AEMCTALinkModel? {
        return try {
            Gson().fromJson("$ctaLink", AEMCTALinkModel::class.java)
        } catch (e: JsonSyntaxException) {
            ((ctaLink as? LinkedTreeMap<String?, String?>)?.let {
                AEMCTALinkModel(
                    query = it.getOrDefault("q", null),
                    deals = it.getOrDefault("deals", null),
                    departmentName = it.getOrDefault("departmentName", null),
                    wineVarietal = it.getOrDefault("wineVarietal", null),
                    wineRegion = it.getOrDefault("wineRegion", null),
                    brand = it.getOrDefault("brand", null),
                    nutrition = it.getOrDefault("nutrition", null),
                    categoryId = it.getOrDefault("category-id", null),
                    offerType = it.getOrDefault("offerType", null),
                    price = it.getOrDefault("price", null),
                    sellerName = it.getOrDefault("sellerName", null)
                )
            }) ?: AEMCTALinkModel(query = ctaLink.toString())
        }
    }

    /**
     * Routes on design type to the matching banner check; isLargeBanner takes no zone number.
     * Unknown or null design types give false.
     */
    fun isContainerDesignTypeBanner(zoneItem: ZoneItems?, zoneNumber: Int?): Boolean  {
        return when (zoneItem?.designType) {
            "skinnyBannerImageOnly", "skinnyBannerTextPlateWithBG", "skinnyBannerTextPlateWithTransparent" -> isSkinnyBanner(zoneItem, zoneNumber)
            "largeBannerImageOnly", "largeBannerTextPlateWithBG", "largeBannerTextPlateWithTransparent" -> isLargeBanner(zoneItem)
            "mediumBannerImageOnly", "mediumBannerTextPlateWithBG", "mediumBannerTextPlateWithTransparent" -> isMediumBanner(zoneItem, zoneNumber)
            else -> false
        }
    }

    /**
     * Accepts a "collections" item only when all of its color, image, title, subtitle, CTA and
     * alt-text fields are present and the design type is one of the two collection text plates.
     */
    fun isAEMRegularCollection(zoneItems: ZoneItems?): Boolean {
        zoneItems?.let {
            return when {
                !zoneItems.type.isNotNullOrEmpty() -> false
                zoneItems.type != "collections" -> false
                !zoneItems.backgroundColor.isNotNullOrEmpty() -> false
                !zoneItems.fontColor.isNotNullOrEmpty() -> false

                !it.collectionsImage.isNotNullOrEmpty() -> false
                !it.bannerTitle.isNotNullOrEmpty() -> false
                !it.bannerSubTitle.isNotNullOrEmpty() -> false

                !zoneItems.ctaLinkType.isNotNullOrEmpty() -> false
                it.ctaLink.isNull() -> false
                // A map-shaped link must have a non-blank first key and value, checked by
                // isValidCtaLink.
                it.ctaLink is LinkedTreeMap<*, *> &&
                        !isValidCtaLink(it.ctaLink as LinkedTreeMap<String?, String?>) -> false
                // Any other link shape is accepted when its string form is not empty.
                it.ctaLink !is LinkedTreeMap<*, *> && !("${it.ctaLink}").isNotNullOrEmpty() -> false

                !zoneItems.ctaAltText.isNotNullOrEmpty() -> false

                !zoneItems.designType.isNotNullOrEmpty() -> false
                zoneItems.designType != "collectionTextPlateWithTransparent" &&
                        zoneItems.designType != "collectionTextPlateWithBG" -> false

                // Needs at least two cards. Example: a single card gives size 1, which is <= 1, so
                // it is rejected.
                it.cards.isNullOrEmpty() || it.cards?.size ?: 0 <= 1 -> false

                else -> true
            }
        }
        return false
    }

    // Only the first entry of the link map is validated.
    private fun isValidCtaLink(ctaLink: LinkedTreeMap<String?, String?>): Boolean {
        // An empty map has no first entry and returns false.
        val iterator = ctaLink.entries.iterator()
        if (iterator.hasNext()) {
            val linkMap = iterator.next()
            return !linkMap.key.isNullOrBlank() && !linkMap.value.isNullOrBlank()
        }
        return false
    }

    /**
     * Only zone 0 of the home or ISM screen qualifies, and a null zone number is rejected.
     */
    fun isHeroCarouselBanner(zoneItems: ZoneItems?, screenName: ScreenName?, zoneNumber: Int?): Boolean {
        return when {
            screenName != ScreenName.HOME &&
                    screenName != ScreenName.ISM -> false
            zoneNumber == null || zoneNumber != 0 -> false
            // A sponsored-GAM item is accepted before any of its content fields are checked.
            isSponsoredGAM(zoneItems) -> true
            zoneItems == null -> false
            // Links of type "external" or "aisles" also need a landing-page title.
            !zoneItems.ctaLinkType.isNotNullOrEmpty() -> false
            (
                    zoneItems.ctaLinkType == "external" ||
                            zoneItems.ctaLinkType == "aisles"
                    ) && !zoneItems.ctaLandingPgTitle.isNotNullOrEmpty() -> false

            !zoneItems.bannerType.isNotNullOrEmpty() -> false
            !zoneItems.bannerImage.isNotNullOrEmpty() -> false

            // The transparent text-plate hero needs full text, alignment and colors. Its CTA is
            // either ctaLinkType "none" in any case, or a link paired with CTA text.
            zoneItems.designType == "homeHeroBannerTextPlateWithTransparent" ->
                zoneItems.bannerTitle.isNotNullOrEmpty()
                        && zoneItems.bannerBody.isNotNullOrEmpty()
                        && zoneItems.bannerContentAlignment.isNotNullOrEmpty()
                        && zoneItems.backgroundColor.isNotNullOrEmpty()
                        && zoneItems.fontColor.isNotNullOrEmpty()
                        && (
                        zoneItems.ctaLinkType.equals("none", ignoreCase = true) ||
                                (!zoneItems.ctaLink.isNull() && zoneItems.ctaText.isNotNullOrEmpty())
                        )

            else -> zoneItems.ctaLinkType.equals("none", ignoreCase = true) ||
                    !zoneItems.ctaLink.isNull()
        }
    }

    /**
     * The first gate passes on the home screen in any zone when the hero unit updates flag is on,
     * or in zone 0 of ISM regardless of the flag; anything else is rejected.
     */
    fun isHeroCanvas(zoneItems: ZoneItems?, screenName: ScreenName?, zoneNumber: Int?): Boolean {
        return when {
            !((UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled() && screenName == ScreenName.HOME)
                    || (screenName == ScreenName.ISM && zoneNumber == 0)) -> false

            zoneItems == null -> false
            // The screen's name is passed so isSponsoredGAM checks the hero canvas design types
            // for ISM.
            isSponsoredGAM(zoneItems, screenName?.screenName.orEmpty()) -> true

            !zoneItems.type.isNotNullOrEmpty() -> false
            zoneItems.type != "collections" -> false
            !zoneItems.bannerType.isNotNullOrEmpty() -> false
            !heroCanvasDesignTypes.contains(zoneItems.designType) -> false

            !zoneItems.collectionsImage.isNotNullOrEmpty() -> false

            !zoneItems.ctaLinkType.isNotNullOrEmpty() -> false
            zoneItems.ctaLink.isNull() -> false
            zoneItems.ctaLink is LinkedTreeMap<*, *> &&
                    !isValidCtaLink(zoneItems.ctaLink as LinkedTreeMap<String?, String?>) -> false

            zoneItems.ctaLink !is LinkedTreeMap<*, *> && !("${zoneItems.ctaLink}").isNotNullOrEmpty() -> false

            !zoneItems.ctaAltText.isNotNullOrEmpty() -> false

            // Sponsored canvases stop here and skip the title, color and CTA text checks that the
            // remaining canvases need.
            zoneItems.bannerType == "sponsored" -> true

            !zoneItems.bannerTitle.isNotNullOrEmpty() -> false
            !zoneItems.backgroundColor.isNotNullOrEmpty() -> false
            !zoneItems.fontColor.isNotNullOrEmpty() -> false
            !zoneItems.ctaText.isNotNullOrEmpty() -> false

            else -> true
        }
    }

    /**
     * Requires bannerType "sponsored-GAM" and a design type from the medium, skinny or small
     * banner sets, or from a screen-dependent set. Example: "heroCanvas" with the default empty
     * screen name and the hero unit updates flag off gives false, because only the home hero and
     * flex module sets apply there.
     */
    @Suppress("DEPRECATION")
    fun isSponsoredGAM(zoneItems: ZoneItems?, screenName: String = ""): Boolean {
        return zoneItems != null
                && zoneItems.designType.isNotNullOrEmpty()
                && (
                mediumBannerDesignTypes.contains(zoneItems.designType)
                        || skinnyBannerDesignTypes.contains(zoneItems.designType)
                        || smallBannerDesignTypes.contains(zoneItems.designType)
                        || (
                        when {
                            // The empty default screen name never matches ISM, so callers that
                            // pass no screen name take this branch whenever the flag is off.
                            screenName != ScreenName.ISM.screenName && !UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled() ->
                                homeHeroBannerDesignTypes.contains(zoneItems.designType) || flexModuleDesignTypes.contains(zoneItems.designType)

                            else -> heroCanvasDesignTypes.contains(zoneItems.designType)
                        }
                        )
                )
                && zoneItems.bannerType.isNotNullOrEmpty()
                && zoneItems.bannerType == "sponsored-GAM"
    }

    /**
     * Needs a non-empty type, playlist ID and layout; null items give false.
     */
    fun isWebStories(zoneItems: ZoneItems?, isHomeScreen: Boolean = false): Boolean {
        if(!zoneItems?.type.isNullOrEmpty()){
            if(!zoneItems?.playListId.isNullOrEmpty()){
                if(!zoneItems?.layout.isNullOrEmpty()){
                    // On the home screen a "grid" layout, in any case, is rejected; elsewhere
                    // every layout is accepted.
                    return !isHomeScreen || !zoneItems?.layout.equals("grid",true)
                }
            }
        }
        return false
    }

    /**
     * Logs the comparison result under this method's tag and returns it; null items give false
     * without logging.
     */
    fun isP13nSegmentedBanner(zoneItems: ZoneItems?, zoneNumber: Int?): Boolean {
        return zoneItems?.let {
            ZoneLogger.log(
                "${it.bannerType == "p13n-segmented-banners"}",
                ZoneLogger.getTag(
                    zoneNumber, AEMZoneDataMapperConstants.TAG, "isP13nSegmentedBanner"
                )
            )
            it.bannerType == "p13n-segmented-banners"
        } ?: false
    }

    /**
     * Needs a non-empty title, at least one segment with a title, and at least one segmented item
     * whose productInfo is not empty. On success it also sets carouselType to SIMPLE_CAROUSEL.
     */
    fun isP13nSegmentedCarousel(zoneItems: ZoneItems?, zoneNumber: Int?): Boolean {

        zoneItems?.let {
            ZoneLogger.log(
                "${it.bannerType == "p13n-segmented-banners"}",
                ZoneLogger.getTag(
                    zoneNumber, AEMZoneDataMapperConstants.TAG, "isP13nSegmentedCarousel"
                )
            )

            val isValidSegments = it.segments?.firstOrNull {segment -> segment?.title.isNotNullOrEmpty() }?.let { segment -> !segment.isNull() } == true &&
                    it.segmentedItems?.filter {segmentedItem -> !segmentedItem?.productInfo.isNullOrEmpty() }.isNullOrEmpty().not()


            if (it.title.isNotNullOrEmpty() && isValidSegments) {
                carouselType = CarouselTypes.SIMPLE_CAROUSEL
                return true
            }

            return false
        } ?: return false

    }

    /**
     * Sponsored-GAM items pass outright; otherwise only a "mobile-banner-unit" with a medium
     * design type and a non-blank banner image is considered.
     */
    fun isMediumBanner(zoneItems: ZoneItems?, zoneNumber: Int?): Boolean {
        return when{
            isSponsoredGAM(zoneItems) -> true
            zoneItems?.type == "mobile-banner-unit" && mediumBannerDesignTypes.contains(zoneItems.designType) -> {
                when {
                    zoneItems.bannerImage.isNullOrBlank() -> false
                    // The text-plate variants must have every text, color, CTA type and alignment
                    // field present.
                    listOf("mediumBannerTextPlateWithBG", "mediumBannerTextPlateWithTransparent").contains(zoneItems.designType) -> {
                        when {
                            zoneItems.bannerTitle.isNullOrBlank() -> false
                            zoneItems.bannerBody.isNullOrBlank() -> false
                            zoneItems.fontColor.isNullOrBlank() -> false
                            !zoneItems.backgroundColor.isNotNullOrEmpty() -> false
                            zoneItems.ctaLinkType.isNullOrBlank() -> false
                            zoneItems.bannerContentAlignment.isNullOrBlank() -> false
                            else -> true
                        }
                    }

                    else -> {
                        // Used by "mediumBanner" and "mediumBannerImageOnly". Example: a title
                        // with no font color or alignment is rejected.
                        when {
                            // Condition 1: All text fields are empty
                            zoneItems.bannerTitle.isNullOrBlank() && zoneItems.bannerBody.isNullOrBlank() && zoneItems.ctaText.isNullOrBlank() -> true
                            // Condition 2: Only some text fields are empty AND required properties are set
                            !zoneItems.fontColor.isNullOrBlank() && !zoneItems.bannerContentAlignment.isNullOrBlank() -> true
                            else -> false
                        }
                    }
                }
            }

            else -> false
        }
    }

    /**
     * Follows the same rules as the non-text-plate branch of isMediumBanner, applied to the small
     * banner design types.
     */
    fun isSmallBanner(zoneItems: ZoneItems?, zoneNumber: Int?): Boolean {
        return if (isSponsoredGAM(zoneItems)) {
            true
        } else {
            if (zoneItems?.type == "mobile-banner-unit" &&
                smallBannerDesignTypes.contains(zoneItems.designType)) {
                if (zoneItems.bannerImage.isNullOrBlank()) {
                    false
                } else {
                    if (zoneItems.bannerTitle.isNullOrBlank() &&
                        zoneItems.bannerBody.isNullOrBlank() &&
                        zoneItems.ctaText.isNullOrBlank()) {
                        true
                    } else {
                        if (!zoneItems.fontColor.isNullOrBlank() &&
                            !zoneItems.bannerContentAlignment.isNullOrBlank()) {
                            true
                        } else
                            false
                    }
                }
            } else {
                false
            }
        }
    }

    /**
     * Unlike the medium and small checks this does not consult isSponsoredGAM, so a sponsored item
     * must still be a "mobile-banner-unit" with a large design type and an image.
     */
    fun isLargeBanner(zoneItems: ZoneItems?): Boolean {

        return when {
            zoneItems?.type != "mobile-banner-unit" -> false
            !largeBannerDesignTypes.contains(zoneItems.designType) -> false
            !zoneItems.bannerImage.isNotNullOrEmpty() -> false
            zoneItems.designType == "largeBannerTextPlateWithBG" || zoneItems.designType == "largeBannerTextPlateWithTransparent" -> {
                when {
                    // Text-plate variants fail here when the background color is blank while a
                    // font color is set, and they also need a non-blank banner title.
                    zoneItems.backgroundColor.isNullOrBlank() && !zoneItems.fontColor.isNullOrBlank() -> false
                    zoneItems.bannerTitle.isNullOrBlank() -> false
                    else -> true
                }
            }

            else -> true
        }
    }

    /**
     * Needs colors, a CTA link type, and at least one of banner title or body; a null item fails
     * the first check.
     */
    fun isDesignTypeText(zoneItems: ZoneItems?): Boolean {
        return when {
            zoneItems?.backgroundColor.isNullOrBlank() -> false
            zoneItems?.fontColor.isNullOrBlank() -> false
            zoneItems?.bannerTitle.isNullOrBlank() && zoneItems?.bannerBody.isNullOrBlank() -> false
            zoneItems?.ctaLinkType.isNullOrBlank() -> false
            else -> true
        }
    }

    /**
     * Needs a banner body and a CTA link type; a null item gives false.
     */
    fun isDismissiblePriorityBanner(zoneItems: ZoneItems?): Boolean {
        return when {
            zoneItems?.bannerBody.isNullOrBlank() -> false
            zoneItems?.ctaLinkType.isNullOrBlank() -> false
            else -> true
        }
    }

    /**
     * Never true on the home screen; elsewhere any non-blank banner image qualifies.
     */
    fun isDesignTypeImage(zoneItems: ZoneItems?,screenName: ScreenName?): Boolean {
        return screenName != ScreenName.HOME && !zoneItems?.bannerImage.isNullOrBlank()
    }

    /**
     * With the MTO flag off, items whose programType is "mto-ism" in any case are ignored.
     * Example: when every item is "MTO-ISM" the result is false; with the flag on, the same list
     * gives true.
     */
    fun isCategoryTiles(zoneItems: ZoneItems?): Boolean {
        val filteredCarouselItems = zoneItems?.carouselItems?.filter { carouselItem ->
            !carouselItem.programType.equals("mto-ism", true)
        }
        val isCarouselItems = !zoneItems?.carouselItems.isNullOrEmpty()

        return if (!Utils.isMtoFFEnabled()) {
            isCarouselItems && !filteredCarouselItems.isNullOrEmpty()
        } else {
            isCarouselItems
        }
    }

    /**
     * Needs a type, a carousel title and at least one variant.
     */
    fun isAEMRecipeCarousel(zoneItems: ZoneItems?): Boolean {
        return when {
            zoneItems == null -> false
            zoneItems.type.isNullOrEmpty() -> false
            !zoneItems.carouselTitle.isNotNullOrEmpty() -> false
            zoneItems.variants.isNullOrEmpty() -> false
            else -> true
        }
    }

    /**
     * Changes the item before checking it: CTA text and background image are cleared and fromDfta
     * is set, even when the result is false. It passes with any productInfo or as a p13n featured
     * carousel, and then sets carouselType to SIMPLE_CAROUSEL.
     */
    fun isSimpleDftaCarousel(zoneItems: ZoneItems?, zoneNumber: Int?): Boolean {
        zoneItems?.let {
            it.ctaText = null
            it.backgroundImage = null
            it.fromDfta = true
            if (!it.productInfo.isNullOrEmpty() || it.isP13FeaturedCarousel()) {
                carouselType = CarouselTypes.SIMPLE_CAROUSEL
                ZoneLogger.log(
                    "true",
                    ZoneLogger.getTag(
                        zoneNumber, AEMZoneDataMapperConstants.TAG, "isSimpleCarousel"
                    )
                )
                return true
            }
        }
        ZoneLogger.log(
            "false",
            ZoneLogger.getTag(
                zoneNumber, AEMZoneDataMapperConstants.TAG, "isSimpleCarousel"
            )
        )
        return false
    }

    /**
     * True only when productInfo is non-null and not empty.
     */
    fun isGridViewCarousel(zoneItem: ZoneItems?): Boolean {
        return zoneItem?.productInfo.isNullOrEmpty().not()
    }

    /**
     * The checks run in order and the first failure returns false. Curated or data-driven
     * carousels need products or must be a featured items carousel, and a CTA type other than
     * "none" needs a link and text.
     */
    fun isSimpleCarousel(zoneItems: ZoneItems?): Boolean {
        return when {
            zoneItems == null -> false
            zoneItems.fontColor.isNullOrBlank() -> false
            zoneItems.carouselTitle.isNullOrBlank() -> false
            zoneItems.carouselTypeMobile.isNullOrBlank() -> false
            !(zoneItems.carouselTypeMobile.equals("curated", ignoreCase = true) || !zoneItems.dataDriven.isNullOrBlank()) -> false
            zoneItems.productInfo.isNullOrEmpty() && !zoneItems.isFeaturedItemsCarousel() -> false
            zoneItems.ctaLinkType.isNullOrBlank() -> false
            !zoneItems.ctaLinkType.equals("none", true) && zoneItems.ctaLink.isNull() -> false
            // As in isHeroCarouselBanner, "external" and "aisles" links also need a landing-page
            // title.
            !zoneItems.ctaLinkType.equals("none", true) && (zoneItems.ctaText.isNullOrEmpty() ||
                    (zoneItems.ctaLinkType == "external" || zoneItems.ctaLinkType == "aisles") &&
                    !zoneItems.ctaLandingPgTitle.isNotNullOrEmpty()) -> false
            else -> when (zoneItems.designType) {
                "simpleCarouselWithTransTextPlate", "simpleCarouselWithColorTextPlate" -> {
                    // Sets carouselType as a side effect only when the item passes; image-backed
                    // variants set LARGE_CAROUSEL, the others SIMPLE_CAROUSEL.
                    when {
                        zoneItems.backgroundColor.isNullOrBlank() -> false
                        else -> true.also { carouselType = CarouselTypes.SIMPLE_CAROUSEL }
                    }
                }

                "simpleCarouselWithImageColorTextPlate", "simpleCarouselWithImageTransTextPlate" -> {
                    when {
                        zoneItems.backgroundImage.isNullOrBlank() -> false
                        else -> true.also { carouselType = CarouselTypes.LARGE_CAROUSEL }
                    }
                }

                "simpleWithIntroCarouselTransTextPlate", "simpleWithIntroCarouselColorTextPlate" -> {
                    when {
                        zoneItems.backgroundImage.isNullOrBlank() -> false
                        else -> true.also { carouselType = CarouselTypes.SIMPLE_CAROUSEL }
                    }
                }

                else -> false
            }
        }
    }

    /**
     * Accepts only "p13n-generic" data with carouselTypeMobile "dataDriven", both compared without
     * case, plus a title and colors; it then sets carouselType to SIMPLE_CAROUSEL.
     */
    fun isDynamicCarousel(zoneItems: ZoneItems?): Boolean {
        return when {
            zoneItems == null -> false
            zoneItems.dataDriven.equals("p13n-generic", ignoreCase = true).not() -> false
            zoneItems.carouselTitle.isNullOrBlank() -> false
            zoneItems.backgroundColor.isNullOrBlank() -> false
            zoneItems.fontColor.isNullOrBlank() -> false
            zoneItems.carouselTypeMobile.equals("dataDriven", ignoreCase = true).not() -> false
            else -> true.also {
                carouselType = CarouselTypes.SIMPLE_CAROUSEL
            }
        }
    }

    /**
     * Only "title-header" items with a hero or standard intro design type pass. Text-plate
     * variants need colors, alignment and a title.
     */
    fun isIntroHeadLine(zoneItems: ZoneItems?): Boolean {
        return when {
            zoneItems == null -> false
            zoneItems.type != "title-header" -> false

            !(
                    heroIntroHeadlineDesignTypes.contains(zoneItems.designType)
                            || standardIntroHeadlineDesignTypes.contains(zoneItems.designType)
                    ) -> false

            else -> when (zoneItems.designType) {
                "standardIntroHeadlineTextPlateWithTransparent",
                "standardIntroHeadlineTextPlateWithBG",
                "heroIntroHeadlineTextPlateWithTransparent",
                "heroIntroHeadlineTextPlateWithBG" -> {
                    when {
                        !zoneItems.backgroundColor.isNotNullOrEmpty() -> false
                        !zoneItems.fontColor.isNotNullOrEmpty() -> false
                        !zoneItems.titleAlignmentType.isNotNullOrEmpty() -> false

                        else -> if (standardIntroHeadlineDesignTypes.contains(zoneItems.designType)) {
                            // Only the string "true", in any case, switches standard headlines to
                            // requiring titleAsImage instead of a title.
                            if (zoneItems.useImageAsTitle?.toBoolean() == true) {
                                zoneItems.titleAsImage.isNotNullOrEmpty()
                            } else {
                                zoneItems.title.isNotNullOrEmpty()
                            }
                        } else zoneItems.title.isNotNullOrEmpty()
                    }
                }

                "heroIntroHeadlineImageOnly" -> when {
                    // The image-only hero headline needs just a background image.
                    !zoneItems.backgroundImage.isNotNullOrEmpty() -> false
                    else -> true
                }

                else -> true
            }
        }
    }

    /**
     * A "title-header" with one of the two headline design types needs a title, colors and
     * alignment.
     */
    fun isHeadLine(zoneItems: ZoneItems?): Boolean {

        return when {
            zoneItems == null -> false
            zoneItems.type != "title-header" -> false
            !(zoneItems.designType == "headlineTextPlateWithBG" ||
                    zoneItems.designType == "headlineTextPlateWithTransparent") -> false
            !zoneItems.title.isNotNullOrEmpty() -> false
            !zoneItems.backgroundColor.isNotNullOrEmpty() -> false
            !zoneItems.fontColor.isNotNullOrEmpty() -> false
            !zoneItems.titleAlignmentType.isNotNullOrEmpty() -> false
            else -> true

        }
    }

    /**
     * Sponsored-GAM items pass outright. Others are judged on design type alone, without a check
     * of the item type, and each outcome is logged under this method's tag.
     */
    fun   isSkinnyBanner(zoneItems: ZoneItems?, zoneNumber: Int?): Boolean {
        return when {
            zoneItems == null -> false
            isSponsoredGAM(zoneItems) -> true
            else -> when (zoneItems.designType) {
                "skinnyBannerImageOnly" -> {
                    val result = !zoneItems.bannerImage.isNullOrBlank()
                    ZoneLogger.log("$result", ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "isSkinnyBanner"))
                    result
                }

                "skinnyBannerTextPlateWithTransparent",
                "skinnyBannerTextPlateWithBG" -> {
                    // The same six fields are tested again below to produce the return value, so
                    // the logged result and the returned one match.
                    val result = (
                            !zoneItems.backgroundColor.isNullOrEmpty() &&
                                    !zoneItems.fontColor.isNullOrEmpty() &&
                                    !zoneItems.bannerTitle.isNullOrEmpty() &&
                                    !zoneItems.bannerBody.isNullOrEmpty() &&
                                    !zoneItems.bannerContentAlignment.isNullOrEmpty() &&
                                    !zoneItems.bannerImage.isNullOrBlank()
                            )
                    ZoneLogger.log("$result", ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "isSkinnyBanner"))
                    when {
                        zoneItems.backgroundColor.isNullOrEmpty() -> false
                        zoneItems.fontColor.isNullOrEmpty() -> false
                        zoneItems.bannerTitle.isNullOrEmpty() -> false
                        zoneItems.bannerBody.isNullOrEmpty() -> false
                        zoneItems.bannerContentAlignment.isNullOrEmpty() -> false
                        zoneItems.bannerImage.isNullOrBlank() -> false
                        else -> true
                    }
                }

                else -> {
                    ZoneLogger.log("false", ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "isSkinnyBanner"))
                    false
                }
            }
        }
    }

    /**
     * Returns the metrics carried on the item unchanged.
     */
    fun parseP13NAdobeMetrics(zoneItems: ZoneItems): PersonalizationAdobeMetrics? {
        return zoneItems.p13NPersonalizationAdobeMetrics
    }

    /**
     * Builds Adobe context data for the next screen load. Hero banners contribute their experiment
     * and the zone analytics string, and segmented banners contribute a model string and a
     * server-side tracking call. The map is always merged into the shared additional info, even
     * when it is empty.
     */
    fun addP13nAdobeMetricsInLocalToSendToAdobeAnalyticsInNextScreenLoad(data: AEMZoneUiModel, analyticsPrefix: String, isHeroBanner: Boolean = false) {
        val map = hashMapOf<String, String>()

        if (isHeroBanner) {
            data.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                map["sf.abtestdetails"] = it
            }
            data.aemZoneAnalytics?.let { map["sf.carousel"] = it }
        } else if(data.bannerType == "p13n-segmented-banners") {

            data.p13NPersonalizationAdobeMetrics.apply {
                // Example: prefix "hm" with metricA "m1" gives "hm#m1"; with a null or empty
                // metricA it gives "hm#generic".
                map["sf.xapimodel"] = analyticsPrefix +
                        "#" + if (this != null && this.metricA != null && this.metricA.isNotNullOrEmpty())
                        this.metricA
                    else "generic"
            }

            // Note the asymmetry with the map entry above: here the value is "#m1" or plain
            // "generic".
            val metricA = data.p13NPersonalizationAdobeMetrics?.metricA.let {
                if(it.isNullOrEmpty()) "generic" else "#" + it
            }

            // Example: title "Summer Deals" with no segment ID gives the banner name
            // "summer-deals|no-value".
            val title = data.title?.replace(" ", "-")?.lowercase(
                Locale.ROOT) ?: "no-value"

            val segmentId = data.segmentId ?: "no-value"
            trackUAEMediumBanner(metricA, "$title|$segmentId" )
        }

        // Keeps entries already queued by earlier calls and overwrites only matching keys.
        AdobeAnalytics.additionalInfoForTrackState?.let { it.putAll(map) } ?: run {
            AdobeAnalytics.additionalInfoForTrackState = map
        }
    }

    /**
     * Builds medium banner context data through ServerSideTrackingHelper and sends it as a state
     * event.
     */
    fun trackUAEMediumBanner(msgDetail: String, bannerName: String) {
        val map = ServerSideTrackingHelper.generateUAEContextDataForMediumBanner(msgDetail, bannerName)
        ServerSideTagAgent.trackState(map)
    }

    /**
     * A null list is treated as empty before mapping.
     */
    fun getDealUiModelForOffers(offers: List<CompanionOffer>?, aemZoneAnalytics: String? = null): List<DealUiModel>? {
        return dealsDataMapper.getHomeDealsCarouselUiData(offers.orEmpty(), aemZoneAnalytics)
    }

    /**
     * Same as the method above, for smart offers; the result is never null.
     */
    fun getDealUiModelForSmartOffers(
        offers: List<SmartCompanionOffer>?,
        aemZoneAnalytics: String? = null
    ): List<DealUiModel> {
        return dealsDataMapper.getHomeDealsCarousel(offers.orEmpty(), aemZoneAnalytics)
    }

    /**
     * Returns the offers named in priorityCouponIds first, in that list's order, followed by the
     * rest that pass the filter, sorted by offerId. Priority offers are added without being run
     * through the filter.
     */
    private fun filterDealsList(
        offers : List<CompanionOffer>,
        priorityCouponIds: List<String> = emptyList(),
        primaryFilterFunction : (CompanionOffer) -> Boolean = { true }
    ): List<CompanionOffer> {

        val filteredDataList = mutableListOf<CompanionOffer>()

        if(priorityCouponIds.isNotEmpty()){

            // Every priority ID starts at -1, meaning not found; an offer whose ID matches
            // replaces that value with its index. When offer IDs repeat, the last match wins.
            val indexMap = linkedMapOf(
                *priorityCouponIds.map { it to -1 }.toTypedArray()
            )

            offers.forEachIndexed { index, offer ->
                offer.offerId?.let { couponId ->
                    if(indexMap.containsKey(couponId)) indexMap[couponId] = index
                }
            }

            // IDs still at -1 are dropped. Example: priorities ["b","x"] over offers [a,b,c] yield
            // just [b].
            val priorityOfferList = priorityCouponIds.mapNotNull { couponId ->
                indexMap[couponId]?.takeIf { index ->
                    index > -1 && index < offers.size
                }?.let { index ->
                    offers[index]
                }
            }

            filteredDataList.addAll(priorityOfferList)
        }

        // Skips offers already placed in the priority part so none appears twice; the sort puts
        // offers with a null ID first.
        val primaryFilterList = offers.filter {
            primaryFilterFunction.invoke(it) && !filteredDataList.contains(it)
        }.sortedBy { it.offerId }

        filteredDataList.addAll(primaryFilterList)

        return filteredDataList
    }

    /**
     * Only the "Event" and "Category" keys of the filter map are used; a missing key leaves that
     * condition off.
     */
    fun getDealsWithFilter(
        offers : List<CompanionOffer>,
        offerIdList : List<String>?,
        filterMap : Map<String, String>,
        aemZoneAnalytics: String?
    ): List<DealUiModel> {

        var eventName = ""
        var categoryName = ""

        if (filterMap.isNotEmpty()) {
            if(filterMap.containsKey("Event")) {
                eventName = "${filterMap["Event"]}"
            }

            if(filterMap.containsKey("Category")) {
                categoryName = "${filterMap["Category"]}"
            }
        }

        // Example: with Event "Ultimate Savings Event" and no category, an offer passes when its
        // events contain that name, whatever its category is.
        val applyPredicate: (CompanionOffer) -> Boolean = { offer ->
            (eventName.isEmpty() || offer.events?.contains(eventName) == true) &&
                    (categoryName.isEmpty() || offer.category == categoryName)
        }

        val filterDealsList = filterDealsList(
            offers,
            offerIdList.orEmpty(),
            applyPredicate
        )

        return getDealUiModelForOffers(filterDealsList, aemZoneAnalytics).orEmpty()
    }

    /**
     *  rawCouponFilters sample -> "Category:Meat & Seafood|Event:Ultimate Savings Event"
     **/
    fun getFilterMapFromRawCouponFilters(rawCouponFilters: String?): Map<String, String> {
        // Example: the sample string above gives {Category=Meat & Seafood, Event=Ultimate Savings
        // Event}.
        val filterMap = mutableMapOf<String,String>()

        rawCouponFilters?.split("|")?.forEach {
            if (it.isNotEmpty() && it.contains(":")) {
                val list = it.split(":")
                // Only the text between the first and second colon becomes the value; a repeated
                // key keeps its last value, and null input gives an empty map.
                filterMap[list[0]] = list[1]
            }
        }

        return filterMap
    }

    /**
     * Replaces the second "|"-separated segment with the action. Example: "z01|view|t" with
     * "click" gives "z01|click|t". A string without "|" or a null action leaves the value
     * unchanged, and null input gives null.
     */
    fun editActionNameForAEMZoneAnalytics(aemZoneAnalytics: String?, action: String?): String? {
        if (aemZoneAnalytics == null) return null

        val aemZoneAnalyticsList = aemZoneAnalytics.split("|").toMutableList()
        if (aemZoneAnalyticsList.size > 1) {
            // Modify at index 1 conditionally
            aemZoneAnalyticsList[1] = action ?: aemZoneAnalyticsList[1]
        }

        return aemZoneAnalyticsList.joinToString("|")
    }

    fun generateNavForAEMLandingPage(uiModel: AEMZoneUiModel?, ctaText: String): String {
        // Splits the current page name at its first colon. When the page name is null, the two
        // empty parts give "cta:|link|…" rather than the fallback below.
        val prevPageNameList = AdobeAnalytics.getCurrentPage()?.toString()?.split(":", limit = 2) ?: arrayListOf("", "")
        // Example: page "lp:summer" with CTA "Shop" and tag "t1" gives "cta:summer|link|Shop:t1";
        // a page name without a colon gives "cta:lp:personalized-theme|link|Shop:t1".
        return if (prevPageNameList.size > 1) {
            "cta:${prevPageNameList[1]}" +
                    "|link" +
                    "|$ctaText${if (uiModel?.analyticsTag.isNullOrEmpty()) "" else ":${uiModel?.analyticsTag}"}"
        } else {
            "cta:lp:personalized-theme" +
                    "|link" +
                    "|$ctaText${if (uiModel?.analyticsTag.isNullOrEmpty()) "" else ":${uiModel?.analyticsTag}"}"
        }
    }
    fun getProductModelForMarketingCard(zoneItems: ZoneItems, aemZoneAnalytics: String? = null ) : ProductModel? {
        var productProgramModel :ProductModel ?=null
        // Returns null unless the marketing tile is included and has a non-empty background image.
        // The CTA link type and parsed link are set only when appCtaMarketing is true, while the
        // CTA text fields are copied either way.
        if(zoneItems.includeMarketingTile == true) {
            zoneItems.marketingTile?.backgroundImage?.let { url ->
                if (url.isNotNullOrEmpty()) {
                    val aemZoneUiModel = AEMZoneUiModel(
                        backgroundImage = zoneItems.marketingTile?.backgroundImage,
                        backgroundImgAltText = zoneItems.marketingTile?.backgroundImgAltText,
                        ctaLinkType = zoneItems.marketingTile?.takeIf { it.appCtaMarketing == true }?.appCtaProps?.ctaLinkType,
                        ctaLink = if (zoneItems.marketingTile?.appCtaMarketing == true) ctaLinkParse(zoneItems.marketingTile?.appCtaProps?.ctaLink) else null,
                        ctaText = zoneItems.marketingTile?.appCtaProps?.ctaText,
                        ctaAltText = zoneItems.marketingTile?.appCtaProps?.ctaAltText,
                        ctaLandingPgTitle = zoneItems.marketingTile?.appCtaProps?.ctaLandingPgTitle,
                        showFilters = zoneItems.marketingTile?.showFilters ?: false,
                        showDepartments = zoneItems.marketingTile?.showDepartments ?: false,
                        showDeals = zoneItems.marketingTile?.showDeals ?: false,
                        offerType = zoneItems.marketingTile?.offerType ?:false,
                        productList = emptyList(),
                        dataDriven = zoneItems.dataDriven,
                        dataSource= zoneItems.dataSource,
                        aemZoneAnalytics = aemZoneAnalytics
                    )
                    productProgramModel = ProductModel(
                        itemType = 23,
                        aemZoneUiModel = aemZoneUiModel
                    )
                }
            }
        }
        return productProgramModel
    }

    /**
     * Maps the disclaimer fields onto a sticky banner model, parsing the link with ctaLinkParse.
     */
    fun setStickyBannerDisclaimerUiModel(zoneItems: ZoneItems) = StickyBannerUiModel(
        ctaText = zoneItems.disclaimerCtaText,
        ctaLink = ctaLinkParse(zoneItems.disclaimerCtaLink),
        ctaLinkType = zoneItems.disclaimerCtaLinkType,
        ctaLandingPgTitle = zoneItems.disclaimerPageTitle
    )

    /**
     * Keeps messages shown on the given screen type whose screen information contains screenInfo,
     * then returns the first one whose promotion ID is not in the visited set. A null response
     * gives null.
     */
    fun getInAppMarketingMessagesForScreen(screenType: String, screenInfo: String, inAppMarketingResponse: List<StickyBannerUiModel>?): StickyBannerUiModel? {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val visitedMessageIds = userPreferences.visitedInAppMarketingMessage
        val filteredList = inAppMarketingResponse?.filter { message ->
            message.displayScreen?.any { screen ->
                screen.screenType == screenType && screen.screenInformation?.contains(screenInfo) == true
            } == true
        } ?: return null
        return filteredList.firstOrNull { message ->
            !visitedMessageIds.contains(message.promotionID)
        }
    }

    /**
     * Returns the message with this promotion ID only if that ID has not been visited yet.
     */
    fun getInAppMarketingMessageForPromotionID(promotionID: String?, inAppMarketingResponse: List<StickyBannerUiModel>?): StickyBannerUiModel? {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val visitedMessageIds = userPreferences.visitedInAppMarketingMessage
        return inAppMarketingResponse?.find { it.promotionID == promotionID  && !visitedMessageIds.contains(promotionID) }
    }

    /**
     * Reads the stored set, adds the ID and writes the whole set back; adding an ID twice leaves
     * it unchanged.
     */
    fun saveVisitedInAppMarketingMessage(promotionId: String) {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val visitedMessageIds = userPreferences.visitedInAppMarketingMessage.toMutableSet()
        visitedMessageIds.add(promotionId)
        userPreferences.visitedInAppMarketingMessage = visitedMessageIds
    }

    /**
     * Needs at least one product, titles, and the "smartBasket" design type.
     */
    fun validateSmartBasketZoneResponse(zoneItems: ZoneItems): Boolean {
        val hasProducts = zoneItems.productInfo?.let { products ->
            if (products.isEmpty()) return@let false
            // When BPNS IDs are stored, at least one product must not be among them; with none
            // stored, any non-empty product list passes.
            Settings.getBpnsIds()?.let { bpnsIds ->
                !zoneItems.productInfo?.filter { !bpnsIds.contains(it?.id) }.isNullOrEmpty()
            } ?: true
        } ?: false
        val title = zoneItems.carouselTitle
        val subTitle = zoneItems.carouselSubTitle
        return hasProducts && !title.isNullOrBlank() && !subTitle.isNullOrBlank() && zoneItems.designType == "smartBasket"
    }

    /**
     * Requires "p13n-generic" data with sponsorship info and the universal beacons flag on; a null
     * receiver gives false.
     */
    fun ZoneItems?.isP13FeaturedCarousel(): Boolean {
        return this?.dataDriven == "p13n-generic" && this?.sponsorshipInfo != null && UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }

    /**
     * Parsed as (featured-products and flag on) or a p13n featured carousel, so either path alone
     * is enough.
     */
    fun ZoneItems?.isFeaturedItemsCarousel(): Boolean {
        return this?.dataDriven == "featured-products" && UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()
                || (this != null && this.isP13FeaturedCarousel())
    }

}
