/*
 * Turns AEM zone responses, Google native custom ads, spotlight banners and ad UI models into
 * AEMZoneUiModel instances for the zone screens. transformZoneResponseToUiModel first trims the
 * response in place: it drops inactive or out-of-stock products and incomplete tiles, cards,
 * variants and container items. It then keeps the items that ZoneItemsTypeMatcher accepts for the
 * zone and screen, and passes each one to parseZoneItem with a 1-based spot. parseZoneItem
 * dispatches on type, then on designType, to one private parser per layout, and throws
 * IllegalAccessError for most pairs it does not know. The parsers share a few helpers: parseColor
 * for lenient colors, getAnalyticsTag for the "no-value" default, parseProducts for product lists,
 * and AEMZoneUtil for CTA links, analytics strings and disclaimers. Several steps mutate data they
 * do not own: the response items, each ProductInfo's analytics, the deal offer images and the
 * QuickBasketLocalStore lists.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.aemsmartbasket.OutOfStockItemLocalDataManager
import com.gg.uma.feature.personalization.commons.appd.PersonalizationAppDTracker
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import android.graphics.Color
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.ProductModel
import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.CardItem
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.api.model.aem_parity.ProductInfo
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.dornerel.andzonecomponent.model.AdsUIModel
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.util.Util
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import kotlin.math.roundToInt
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore

// Maps an AEM zone response to the zone UI model: filters and trims zone items by
// design type, then parses each remaining item.
class AEMZoneDataMapper {

    /**
     * Entry point for one zone fetch. When the response or its items list is null, no parsing
     * happens and the returned AEMZone holds an empty list. Otherwise every surviving item is
     * parsed in order. As a last step, models whose programType is "mto-ism" are dropped while the
     * MTO flag is off. isFromIsm reaches parseZoneItem only for screens other than SHOP.
     */
    fun transformZoneResponseToUiModel(
        zoneNumber: Int,
        response: AEMParityZoneResponse?,
        firstTimeDietPrefUser: Boolean,
        dietaryPreferenceZone: Int = -1,
        isGetDietaryPreferenceAPIFail: Boolean = false,
        isDftaCarousels: Boolean = false,
        screenName: HandleFetchAEMZone.ScreenName? = null,
        isShowTabCarousel: Boolean = false,
        isFromIsm: Boolean = false
    ): AEMZone {
        // The sanitizing pass is eager: forEach runs at once and trims each item's lists in place.
        // Because of that, the ZoneItemsTypeMatcher below sees the trimmed lists. The final filter is lazy,
        // so it runs again on each traversal, once for count() and once for forEachIndexed.
        val zoneItems = response?.items?.asSequence()
            ?.filter { zoneItem -> zoneItem != null }?.also { sequence ->
                sequence.forEach { zoneItem ->
                // Sanitize any items added by backend with data issues

                if (zoneItem?.designType == "gridViewCarousel") {
                    // Grid carousels drop only inactive products, and out-of-stock ones stay,
                    // unlike the simple carousel rule below. A null product entry has a null
                    // status, which is unequal to "inactive", so the entry is kept.
                    zoneItem.productInfo = zoneItem.productInfo?.filter { it?.status != "inactive" }
                }

                if (AEMZoneUtil.simpleCarouselDesignTypes.contains(zoneItem?.designType)) {
                    // Keeps products that are neither inactive nor out of stock. A null entry
                    // fails the isItemOutOfStock() == false check and is dropped. If fewer than
                    // two products remain, takeIf turns productInfo into null unless AEMZoneUtil
                    // reports a featured items carousel. Example: four products with three out of
                    // stock leave one, so productInfo becomes null for a normal carousel but stays
                    // a one-item list for a featured one.
                    zoneItem?.productInfo = zoneItem?.productInfo?.filter {
                        it?.status != "inactive" && it?.isItemOutOfStock() == false
                    }?.takeIf { it.size >= 2 || with(AEMZoneUtil) { zoneItem.isFeaturedItemsCarousel() } }
                }
                // Segmented carousels trim each segment's own productInfo of inactive entries
                // only; out-of-stock products stay. The segmentedCarousel branch of parseZoneItem
                // later skips any segment left with a null or empty list, so a segment whose
                // products are all inactive produces no tab.
                if (zoneItem?.designType == "segmentedCarousel") {
                    zoneItem.segmentedItems?.forEach { segmentedItems ->
                        segmentedItems?.let {
                            it.productInfo = it.productInfo?.filter { item ->
                                item?.status != "inactive"
                            }
                        }
                    }
                }

                // Exclude MTO ISM tiles when the MTO feature flag is disabled
                if (zoneItem?.type == "shopbycategory") {
                    // Tiles pass two filters in a row: first the completeness check for the
                    // design, then the MTO pass. A tile must satisfy both to stay, and a null
                    // carouselItems list stays null because both calls are null-safe.
                    zoneItem.carouselItems = zoneItem.carouselItems
                        ?.filter {
                            // Label-only capsules need no image: they require a non-blank name, a
                            // non-blank anchor link and ctaLinkType exactly "anchorLink". Every
                            // other shopbycategory design needs a non-empty name and image. That
                            // branch uses isNullOrEmpty, so a name of only spaces passes there but
                            // would fail the capsule check.
                            if (zoneItem.designType == "capsuleViewLabelOnly") {
                                return@filter !it.tileName.isNullOrBlank() && !it.anchorLink.isNullOrBlank() && it.ctaLinkType == "anchorLink"
                            } else {
                                return@filter !it.tileName.isNullOrEmpty() && !it.tileImage.isNullOrEmpty()
                            }
                        }
                        ?.filter { if (!Utils.isMtoFFEnabled()) !it.programType.equals("mto-ism", ignoreCase = true) else true }
                }
                if (zoneItem?.type == "meal-carousel") {
                    // A recipe variant stays only with a non-null, non-zero recipeId, a non-empty
                    // name, a thumbnail URL and a shoppable URL. parseAEMRecipeCarousel later
                    // reads nutrition, cookingTime and images from each kept variant without
                    // further checks, so this is the only validation those variants get.
                    zoneItem.variants = zoneItem.variants?.filter {
                        !it.recipeId.isNull() && it.recipeId != 0 &&
                                !it.name.isNullOrEmpty() &&
                                !it.images.thumbnailImageUrl.isNullOrEmpty() &&
                                !it.shoppableUrl.isNullOrEmpty()
                    }
                }
                // Only the two text-plate collection designs have their cards checked. Cards of
                // other collection designs pass through untouched.
                if (zoneItem?.type == "collections" &&
                    (zoneItem.designType == "collectionTextPlateWithTransparent" ||
                            zoneItem.designType == "collectionTextPlateWithBG")
                ) {
                    // A card stays only with a non-empty title, image and ctaLinkType and a
                    // non-null ctaLink; null card entries fail and are removed.
                    // parseCollectionTextPlate later keeps at most the first four survivors, so an
                    // invalid card here lets a later card move into the visible four.
                    zoneItem.cards = zoneItem.cards?.filter {
                        it?.title.isNotNullOrEmpty() && it?.image.isNotNullOrEmpty() &&
                                it?.ctaLinkType.isNotNullOrEmpty() && !it?.ctaLink.isNull()
                    }
                }

                if (zoneItem?.type == "container-unit") {
                    if (AEMZoneUtil.flexModuleDesignTypes.contains(zoneItem.designType)) {
                        // Because && binds tighter than ||, a container item is kept in two cases.
                        // The first is when background image, ctaLinkType, ctaLink and ctaAltText
                        // are all present. The second is when it is a "sponsored-GAM" banner,
                        // whatever else it has. An empty GAM slot therefore survives and reaches
                        // parseContainerItems, whose zone 0 flex branch turns it into a sponsored
                        // card.
                        zoneItem.containerItems = zoneItem.containerItems?.filter {
                            it?.backgroundImage.isNotNullOrEmpty() &&
                                    it?.ctaLinkType.isNotNullOrEmpty() &&
                                    !it?.ctaLink.isNull() &&
                                    it?.ctaAltText.isNotNullOrEmpty() ||
                                    it?.bannerType == "sponsored-GAM"
                        }
                    }

                    // This is to skip unnecessary data from banner carousels
                    if (AEMZoneUtil.bannerCarouselDesignTypes.contains(zoneItem.designType)) {
                        // Each kept banner needs a non-empty type and designType, and
                        // AEMZoneUtil.isContainerDesignTypeBanner then decides using the zone
                        // number. Null container entries fail the first check and are removed.
                        zoneItem.containerItems = zoneItem.containerItems?.filter {
                            it?.type.isNotNullOrEmpty() && it?.designType.isNotNullOrEmpty()
                                    && AEMZoneUtil.isContainerDesignTypeBanner(it, zoneNumber)
                        }
                    }

                    // Keep only titled product carousels with at least two available products
                    if (zoneItem.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                        // The filter predicate also trims each container's productInfo to active,
                        // in-stock products as a side effect, before the type and count checks
                        // read it. The trim happens even on containers that are then rejected. The
                        // size check therefore counts only available products: three products with
                        // one out of stock leave two, which passes.
                        zoneItem.containerItems = zoneItem.containerItems?.filter { containerItem ->
                            containerItem?.let {
                                it.productInfo = it.productInfo?.filter { item ->
                                    item?.status != "inactive" && item?.isItemOutOfStock() == false

                                }
                                // Only "master-product-carousel" containers with the
                                // "simpleCarouselWithTransTextPlate" design survive.
                                // parseContainerItems parses products only for that container
                                // design, so every tab that reaches it gets a product list.
                                it.type == "master-product-carousel"
                                        && it.designType == "simpleCarouselWithTransTextPlate"
                            } == true && !containerItem.carouselTitle.isNullOrBlank()
                                    && (containerItem.productInfo?.size ?: 0) >= 2
                        }

                    }
                }

                // The smart basket steps run in a fixed order. The AppD tracker and, when the OOS
                // flag is on, the out-of-stock store both receive the untrimmed productInfo. Only
                // after that are inactive and out-of-stock products removed. Moving the trim first
                // would hide the removed items from both consumers.
                if (zoneItem?.designType == "smartBasket") {
                    PersonalizationAppDTracker.logSmartBasketEmptyError(zoneItem.productInfo)


                    if (UtilFeatureFlagRetriever.isP13nSmartBasketOOSEnabled()) {
                        OutOfStockItemLocalDataManager.updateOutOfStockData(zoneItem.productInfo)
                    }
                    zoneItem.productInfo = zoneItem.productInfo?.filter { item ->
                        item?.status != "inactive" && item?.isItemOutOfStock() == false

                    }
                }
                }
            }
            // Keep only the items valid for this zone and screen
            ?.filter { zoneItem ->
                ZoneItemsTypeMatcher(
                    isDftaCarousels,
                    zoneNumber,
                    screenName
                )(zoneItem)
            }
        // Parsed models in response order. Items for which parseZoneItem returns null, or which
        // the SHOP title rule skips, are not added.
        val transformedZoneItemList: MutableList<AEMZoneUiModel> = mutableListOf()
        // zoneItems is null only when the response or its items list is null. An empty items list
        // gives a non-null empty sequence, which logs a count of 0 and returns an empty zone.
        if (zoneItems != null) {
            ZoneLogger.log(
                "valid zone items found ${zoneItems.count()}",
                ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "transformZoneResponseToUiModel")
            )

            // The index counts items after filtering, so spot is 1-based over the valid items
            // only. An item that parses to null still uses up its spot: if the second of three
            // items returns null, the others keep spots 1 and 3.
            zoneItems.forEachIndexed { index, zoneItem ->
                zoneItem?.let {
                    // On the SHOP screen isFromIsm is not passed on, so parseZoneItem uses its
                    // default of false there.
                    if (screenName == HandleFetchAEMZone.ScreenName.SHOP) {
                        if (UtilFeatureFlagRetriever.isAuthorShopByCategory()) {
                            // When parseZoneItem returns null, ?: return@let leaves this item's
                            // let block before add is called, so nothing is added for it.
                            transformedZoneItemList.add(
                                parseZoneItem(
                                    items = it,
                                    zoneNumber = zoneNumber,
                                    spot = index + 1,
                                    firstTimeDietPrefUser = firstTimeDietPrefUser,
                                    isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
                                    screenName = screenName,
                                    isShowTabCarousel = isShowTabCarousel
                                ) ?: return@let
                            )
                        } else {
                            // With the authoring flag off, an item is skipped entirely when its
                            // carouselTitle, trimmed and compared ignoring case, is "Personalized
                            // Shop By Category". A null title never matches, so such items are
                            // parsed.
                            if (!UtilFeatureFlagRetriever.isAuthorShopByCategory() &&
                                !it.carouselTitle?.trim().equals("Personalized Shop By Category", ignoreCase = true)
                            ) {
                                transformedZoneItemList.add(
                                    parseZoneItem(
                                        items = it,
                                        zoneNumber = zoneNumber,
                                        spot = index + 1,
                                        firstTimeDietPrefUser = firstTimeDietPrefUser,
                                        isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
                                        screenName = screenName,
                                        isShowTabCarousel = isShowTabCarousel
                                    ) ?: return@let
                                )
                            }
                        }


                    } else {
                        transformedZoneItemList.add(
                            parseZoneItem(
                                items = it,
                                zoneNumber = zoneNumber,
                                spot = index + 1,
                                firstTimeDietPrefUser = firstTimeDietPrefUser,
                                isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
                                screenName = screenName,
                                isShowTabCarousel = isShowTabCarousel,
                                isFromIsm = isFromIsm
                            ) ?: return@let
                        )
                    }

                }
            }
        } else {
            // Reached only for a null response or a null items list. The returned AEMZone then
            // carries an empty list.
            ZoneLogger.log(
                "valid zone items not found",
                ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "transformZoneResponseToUiModel")
            )
        }
        // Final MTO pass on the built models, whatever their design type. With the flag off, any
        // model whose programType equals "mto-ism" ignoring case is removed; a null programType
        // compares unequal, so that model stays. With the flag on, every model is kept.
        return AEMZone(zoneNumber, transformedZoneItemList.filter { if (!Utils.isMtoFFEnabled()) it.programType.equals("mto-ism", ignoreCase = true) == false else true })
    }

    /**
     * Transforms Google Ad Response to UiModel
     */
    @Suppress("DEPRECATION")
    @Deprecated("Going to be removed after GAM Optimisation in Search and Deals")
    fun transformGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        zoneNumber: Int,
        spot: Int,
        placement: String,
        designType: String?,
    ): AEMZoneUiModel {
        // When the "Image" asset is missing, this is empty.
        val imageUrl = ad.getImage("Image")?.uri?.toString() ?: ""
        // Each text asset is read by its exact asset name, and a missing asset gives null. The
        // heading, banner text, CTA label and CTA type are passed to the model as they are,
        // without defaults.
        val headingText = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaLabel = ad.getText("CTAText")?.toString()
        val cta = ad.getText("CTAType")?.toString()

        val query = ad.getText("q")?.toString()
        // brand stays null both for a missing asset and for an empty text, so the CTA link never
        // receives an empty brand string.
        val brand: String? = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }

        val productWithDealsText = ad.getText("productsWithDeals")?.toString()?.lowercase()
        // offerType becomes "y" only when the lowercased text is "true". Any other value, or a
        // missing asset, gives an empty offerType.
        val productWithDeals = if (productWithDealsText.toBoolean()) "y" else ""
        val departmentNameRaw = ad.getText("departmentName")?.toString()
        // departmentName becomes null when the text is missing, empty, or "none" in any letter
        // case, so "None" and "NONE" both give null. Every other value is kept as sent.
        val departmentName = if (!departmentNameRaw.isNullOrEmpty() && departmentNameRaw.lowercase() != "none") {
            departmentNameRaw
        } else {
            null
        }

        // The CTA link carries only the search query, the deals flag, the brand and the
        // department. The other link fields keep the AEMCTALinkModel defaults.
        val ctaLink =
            AEMCTALinkModel(
                query = query,
                offerType = productWithDeals,
                brand = brand,
                departmentName = departmentName,
            )

        val isSponsoredText = ad.getText("isSponsored")?.toString()
        // isSponsored is true only for text equal to "true" ignoring case. A missing asset gives
        // false, and then sponsoredTag is empty.
        val isSponsored = isSponsoredText?.toBoolean() ?: false

        val sponsoredTag = if (isSponsored) {
            "sponsored"
        } else {
            ""
        }

        // A blank or "transparent" (any case) BackgroundColor gives 0. Any other text goes
        // straight to Color.parseColor, not to the parseColor helper with its try/catch, so a
        // value it cannot read throws out of this method.
        val backgroundColorCode =
            ad.getText("BackgroundColor")?.takeIf { it.isNotBlank() && !it.toString().equals("transparent", true) }
                ?.let { Color.parseColor(it.toString()) } ?: 0

        // A missing or invalid BannerTextColor falls back to 0.
        val titleTextColor = parseColor(ad.getText("BannerTextColor")?.toString()?.trim()) ?: 0

        // The heading text is read again for analytics, with "banner" as both action and prefix.
        val analyticsAttributes =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                spot,
                ad.getText("HeadingText")?.toString(),
                "banner",
                "banner",
            )

        // The placement becomes part of the GAM analytics prefix. For example, placement "home"
        // gives "sponsored-GAM-home".
        val gamPlacementTag = "sponsored-GAM-$placement"
        // Only four design types map to a layout. Any other value, including a null designType,
        // sets layoutRes to -1.
        val layoutResId = when (designType) {
            "homeHeroBannerImageOnly" -> {
                R.layout.viewholder_hero_carousel_item
            }
            "carouselSmallBanner" -> {
                R.layout.viewholder_aem_zone_small_banner
            }
            "mediumBanner" -> {
                R.layout.viewholder_aem_zone_medium_banner_google
            }
            "skinnyBannerImageOnly" -> {
                R.layout.viewholder_aem_zone_ultra_skinny_banner_google
            }
            else -> {
                -1
            }
        }

        // imageCarousel is always empty and isGAMBanner always true, and the ad object is
        // attached, so the model describes one ad creative.
        return AEMZoneUiModel(
            title = headingText,
            subTitle = bannerText,
            ctaText = ctaLabel,
            bannerTextColor = titleTextColor,
            ctaType = cta,
            imageCarousel = emptyList(),
            bannerImage = imageUrl,
            backgroundColor = backgroundColorCode,
            ctaLink = ctaLink,
            analyticsTag = analyticsAttributes,
            zoneNumber = zoneNumber,
            designType = designType,
            sponsoredTag = sponsoredTag,
            isGAMBanner = true,
            googleAdObject = ad,
            gamAnalyticsPrefixForDesignType = gamPlacementTag,
            layoutRes = layoutResId,
        )
    }

    /**
     * Copies the content of a Google ad onto an existing AEM zone model.
     */
    fun copyGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        aemZoneUiModel: AEMZoneUiModel,
        screenName: String = "",
    ): AEMZoneUiModel {
        // The hero canvas image asset is used only for the "heroCanvas" design, and only on the
        // ISM screen or while the hero unit updates flag is on. Every other case reads the
        // standard "Image" asset, and either asset, when missing, gives an empty URL.
        // createGAMZone0HeroBannerUiModel chooses "heroCanvas" under the same flag.
        val imageUrl = if (aemZoneUiModel.designType == "heroCanvas" &&
            (
                screenName == HandleFetchAEMZone.ScreenName.ISM.screenName ||
                    UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()
                )
        ) {
            ad.getImage("canvasImage")?.uri?.toString() ?: ""
        } else {
            ad.getImage("Image")?.uri?.toString() ?: ""
        }
        // The text, CTA link and sponsored fields below are read exactly as in
        // transformGoogleAdResponseToUiModel, with the same fallbacks for brand, deals and
        // department.
        val headingText = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaLabel = ad.getText("CTAText")?.toString()
        val cta = ad.getText("CTAType")?.toString()

        val query = ad.getText("q")?.toString()
        val brand: String? = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }

        val productWithDealsText = ad.getText("productsWithDeals")?.toString()?.lowercase()
        val productWithDeals = if (productWithDealsText.toBoolean()) "y" else ""
        val departmentNameRaw = ad.getText("departmentName")?.toString()
        val departmentName = if (!departmentNameRaw.isNullOrEmpty() && departmentNameRaw.lowercase() != "none") {
            departmentNameRaw
        } else {
            null
        }

        val ctaLink =
            AEMCTALinkModel(
                query = query,
                offerType = productWithDeals,
                brand = brand,
                departmentName = departmentName,
            )

        val isSponsoredText = ad.getText("isSponsored")?.toString()
        val isSponsored = isSponsoredText?.toBoolean() ?: false

        val sponsoredTag = if (isSponsored) {
            "sponsored"
        } else {
            ""
        }

        // As in the transform method, blank or "transparent" gives 0, and Color.parseColor is
        // called directly, so an unreadable color throws here instead of falling back.
        val backgroundColorCode =
            ad.getText("BackgroundColor")?.takeIf {
                it.isNotBlank() && !it.toString().equals(
                    "transparent",
                    true,
                )
            }?.let { Color.parseColor(it.toString()) } ?: 0

        // String?.equals with ignoreCase: a missing asset compares as null and gives false, and
        // only "true" in any case sets externalBrowser.
        val isExternalBrowserUrl = ad.getText("externalBrowser")?.toString().equals(
            "true",
            true,
        )

        // Unlike the transform method, a missing or invalid BannerTextColor keeps the existing
        // model's bannerTextColor instead of 0.
        val titleTextColor = parseColor(ad.getText("BannerTextColor")?.toString()?.trim())
            ?: aemZoneUiModel.bannerTextColor

        // A missing zone number or spot becomes -1 in the analytics string. Action and prefix come
        // from the model's GAM design-type helpers. The model's current analyticsTag passes
        // through getAnalyticsTag, so null or blank becomes "no-value".
        val analyticsAttributes = AEMZoneUtil.setAEMZoneAnalytics(
            aemZoneUiModel.zoneNumber ?: -1,
            aemZoneUiModel.spot ?: -1,
            ad.getText("HeadingText")?.toString(),
            aemZoneUiModel.getGAMAnalyticsActionForDesignType(),
            aemZoneUiModel.getGAMAnalyticsPrefixForDesignType(),
            getAnalyticsTag(aemZoneUiModel.analyticsTag),
        )

        // copy keeps every field not listed here from the existing model, such as zoneNumber, spot
        // and designType. ctaLinkType is cleared, and the content is marked as a Google ad and not
        // as surrogate products.
        return aemZoneUiModel.copy(
            title = headingText,
            subTitle = bannerText,
            ctaText = ctaLabel,
            bannerTextColor = titleTextColor,
            ctaType = cta,
            ctaLinkType = "",
            bannerImage = imageUrl,
            backgroundColor = backgroundColorCode,
            ctaLink = ctaLink,
            analyticsTag = analyticsAttributes,
            sponsoredTag = sponsoredTag,
            isGAMBanner = true,
            googleAdObject = ad,
            externalBrowser = isExternalBrowserUrl,
            areProductsSurrogates = false,
        )
    }

    /**
     * Dispatch has two stages. The first when handles types with their own mapping and returns
     * from inside it; any other type falls through to the designType when. For mobile-banner-unit,
     * title-header and deals-module, an unknown designType is logged and throws
     * IllegalAccessError, and an unknown designType at the end does the same. IllegalAccessError
     * is an Error, not an Exception, and transformZoneResponseToUiModel has no try around this
     * call.
     */
    private fun parseZoneItem(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean,
        screenName: HandleFetchAEMZone.ScreenName?,
        isShowTabCarousel: Boolean,
        isFromIsm: Boolean = false)
    : AEMZoneUiModel? {
        when (items.type) {
            "mobile-banner-unit" -> when (items.designType) {
                "smallBannerTextPlateWithBG",
                "smallBannerTextPlateWithTransparent" ->
                    return if(AEMZoneUtil.isSponsoredGAM(items)) {
                        // Banner designs with a sponsored variant check AEMZoneUtil.isSponsoredGAM
                        // first. A GAM item becomes a placeholder carrying targeting fields, and
                        // its creative is filled in later from the Google ad.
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
                        // Non-GAM medium banners also receive screenName, which they use only when
                        // parsing products.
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
                        // Hero banners pass isFromIsm, which switches their analytics action to
                        // "hero-carousel" and passes a null tag to the analytics builder.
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
                    // This Error is not caught by a caller's catch (e: Exception), so an unknown
                    // banner design stops the whole zone mapping unless a caller catches Throwable
                    // or Error.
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
                // model stays null when segmentedItems is null, and the throw after the try then
                // reports a design type error.
                var model: AEMZoneUiModel? = null
                try {
                    // Everything that can fail while segments are built sits inside the try. A
                    // failure returns a model with only an empty items list instead of throwing.
                    items.segmentedItems?.let { segmentedZoneItems ->
                        val segmentedAemItemList = ArrayList<AEMZoneUiModel>()
                        // zip pairs each segment header with the segmented item at the same index
                        // and stops at the shorter list, so three segments and two item lists give
                        // two pairs. A null segments list builds no pairs. Pairs whose product
                        // list is null or empty are skipped, so there can be fewer tabs than
                        // segments.
                        items.segments?.zip(segmentedZoneItems)?.forEach { pair ->
                            if (!pair.second?.productInfo.isNullOrEmpty()) {
                                segmentedAemItemList.add(
                                    AEMZoneUiModel(
                                        headerTitle = pair.second?.carouselTitle,
                                        subTitle = pair.second?.carouselSubTitle,
                                        modelPersonalisationHeader = pair.first?.title,
                                        ctaLinkType = pair.first?.ctaLinkType,
                                        ctaText = pair.first?.ctaText,
                                        ctaLink = AEMZoneUtil.ctaLinkParse(pair.first?.ctaLink),
                                        productList = pair.second?.productInfo?.let { productInfo ->
                                            val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(pair.second)

                                            // Each segment's products get isDynamicCarousel from
                                            // their own segment and an analytics tag from that
                                            // segment. The parent zone's tag is used only when the
                                            // segment's tag is null; a blank segment tag becomes
                                            // "no-value".
                                            parseProducts(
                                                productInfo, zoneNumber, spot,
                                                pair.second?.carouselTitle, screenName
                                            ) { product: ProductModel ->
                                                product.isDynamicCarousel = isDynamicCarousel
                                                product.analyticsTag =
                                                    getAnalyticsTag(pair.second?.analyticsTag ?: items.analyticsTag)
                                            }
                                        } ?: emptyList(),
                                        aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                                            zoneNumber,
                                            spot,
                                            items.title,
                                            "view"
                                        ),
                                        carouselTypeMobile = pair.second?.carouselTypeMobile,
                                        isImpTrackEnabled = pair.second?.isImpTrackEnabled ?: false,
                                        productListNull = GeoExt.isNull(pair.second?.productInfo),
                                        carouselType = AEMZoneUtil.carouselType,
                                        modelType = pair.second?.modelType,
                                        designType = pair.second?.designType,
                                        preferences = pair.second?.preferences,
                                        preferencesType = pair.second?.preferenceType,
                                        p13NPersonalizationAdobeMetrics = pair.second?.p13NPersonalizationAdobeMetrics,
                                        displaySubscribeAndSaveLink = items.displaySubscribeAndSaveLink,
                                        analyticsTag = getAnalyticsTag(pair.second?.analyticsTag),
                                        modelConfigurationId = pair.second?.modelConfigurationId,
                                        widgetId = pair.second?.widgetId,
                                        modelId = pair.second?.modelId,
                                        dataDriven = pair.second?.dataDriven,
                                        dataSource = pair.second?.dataSource,
                                        zoneNumber = zoneNumber
                                    )
                                )
                            }
                        }

                        // The parent model copies carouselTypeMobile, impression tracking and the
                        // CTA from the first kept segment. If no segment was kept, first() throws
                        // NoSuchElementException, and the catch below turns it into an empty
                        // model.
                        model = AEMZoneUiModel(
                            headerTitle = items.title,
                            designType = items.designType,
                            segmentId = items.segmentId,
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
                            dataDriven = items.dataDriven,
                            dataSource = items.dataSource,
                            showCarouselTab = isShowTabCarousel,
                            segmentedUiModel = segmentedAemItemList,
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while segments are built, including an empty segment list,
                    // ends here. The result is a model holding only an empty items list.
                    return AEMZoneUiModel(
                        items = emptyList(),
                    )
                }
                // Reached with model null only when segmentedItems is null. This throw is outside
                // the try and reaches the caller.
                return model ?: throw IllegalAccessError(
                    "DesignType Error for ${items.type} design ${items.designType}"
                )
            }

            "heroCanvas" -> {
                // The screen name is passed so AEMZoneUtil.isSponsoredGAM can judge hero canvases
                // per screen; a null screen is passed as an empty string. A sponsored item becomes
                // a GAM placeholder whose position falls back to "zone0c" plus the spot, so spot 2
                // gives "zone0c2".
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
                        dataDriven = items.dataDriven,
                        dataSource = items.dataSource,
                        zoneNumber = zoneNumber,
                        spot = spot,
                        isGAMBanner = true,
                        layoutRes = R.layout.viewholder_aem_hero_canvas_item,
                        isFromIsm = isFromIsm,
                    )
                }
                ZoneLogger.log(
                    "DesignType Error for ${items.type} design ${items.designType}",
                    ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
                )
                // A non-sponsored heroCanvas item is logged but does not throw. It yields an empty
                // model, unlike the unknown designs below.
                return AEMZoneUiModel(
                    items = emptyList(),
                )
            }
        }

        // Any type and designType pair not matched above ends here and throws after logging.
        ZoneLogger.log(
            "DesignType Error for ${items.type} design ${items.designType}",
            ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "parseZoneItem")
        )
        throw IllegalAccessError(
            "DesignType Error for ${items.type} design ${items.designType}"
        )
    }

    /**
     * ZONE_0 is the zone number of the GAM placeholder factories, and LARGE_BANNER is the
     * bannerName of the large banner parsers. parseTextDesignType treats a color equal to
     * DEFAULT_PRODUCT_CARD_DESIGN_TYPE as no color. parseSimpleDesignType appends IMAGE_WID
     * followed by IMAGE_WID_HEIGHT to absolute background image URLs.
     */
    companion object {
        private const val ZONE_0 = 0

        private const val LARGE_BANNER = "largeBanner"

        private const val DEFAULT_PRODUCT_CARD_DESIGN_TYPE = "default"

        private const val IMAGE_WID = "?wid=1125&hei="

        private const val IMAGE_WID_HEIGHT = "1687"
    }

    /**
     * Builds a fixed zone 0 GAM slot for the right-hand flex card: spot 2, targeting key
     * "zone0right1", no cards and the two-equal flex card layout. isGamSlot is the string "1", not
     * a boolean.
     */
    fun createGAMZone0HeroCardFlexUiModel(): AEMZoneUiModel {
        return AEMZoneUiModel(
            designType = "flexModule2EqualMediumTextPlateWithTransparent",
            zoneNumber = ZONE_0,
            isGamSlot = "1",
            spot = 2,
            targetingKey = "zone0right1",
            cards = listOf(),
            layoutRes = R.layout.flex_module_two_equal_horizontal_aem_card
        )
    }

    /**
     * Builds the zone 0 hero GAM slot with targeting key "zone0c2". The hero unit updates flag
     * chooses the design type and the layout together, so a "heroCanvas" slot always pairs with
     * the hero canvas layout. copyGoogleAdResponseToUiModel later reads the canvas image asset for
     * such a slot under the same flag.
     */
    fun createGAMZone0HeroBannerUiModel(): AEMZoneUiModel {
        val isGenesisHeroEnabled = UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()
        val designType =
            if (isGenesisHeroEnabled) "heroCanvas" else  "homeHeroBannerImageOnly"
        val layoutRes =
            if (isGenesisHeroEnabled) R.layout.viewholder_aem_hero_canvas_item else  R.layout.viewholder_hero_carousel_item

        return AEMZoneUiModel(
            isGamSlot = "1",
            targetingKey = "zone0c2",
            zoneNumber = ZONE_0,
            designType = designType,
            cards = listOf(),
            layoutRes =layoutRes
        )
    }

    /**
     * Utility bars carry only title, segment, design, type, zone and spot. No CTA, colors or
     * analytics are mapped, and cards is an empty list.
     */
    private fun parseUtilityBar(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            title = items.title,
            segmentId = items.segmentId,
            designType = items.designType,
            type = items.type,
            zoneNumber = zoneNumber,
            spot = spot,
            cards = listOf(),
            layoutRes = R.layout.viewholder_aem_utility_bar
        )
    }

    /**
     * Maps collection cards one to one, in order. A null card entry still yields a model, with
     * null fields and "no-value" analytics tags. The ids and data-source fields come from the
     * parent zone item.
     */
    private fun parseCards(
        cardList: List<CardItem?>,
        zoneNumber: Int,
        spot: Int,
        items: ZoneItems,
    ): List<AEMZoneUiModel> {

        // Collection designs get action "collections" and the prefix "collections-card-" plus the
        // 1-based card position, so the third card gives "collections-card-3". Other designs pass
        // empty action and prefix. Absolute image URLs are kept as they are; relative paths get
        // the banner host in front.
        return cardList.mapIndexed { index, items1 ->
            val currentPosition = index + 1
            AEMZoneUiModel(
                title = items1?.title,
                ctaLinkType = items1?.ctaLinkType,
                ctaLink = AEMZoneUtil.ctaLinkParse(items1?.ctaLink),
                ctaAltText = items1?.ctaAltText,
                ctaLandingPgTitle = items1?.ctaLandingPgTitle,
                programType =  items1?.program,
                cards = listOf(),
                aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber, spot, items1?.title,
                    action = if (items.designType == "collectionTextPlateWithBG" || items.designType == "collectionTextPlateWithTransparent") "collections" else "",
                    prefix = if (items.designType == "collectionTextPlateWithBG" || items.designType == "collectionTextPlateWithTransparent") "collections-card-${currentPosition}" else "",
                    analyticsTag = getAnalyticsTag(items1?.analyticsTag)
                ),
                analyticsTag = getAnalyticsTag(items1?.analyticsTag),
                modelConfigurationId = items.modelConfigurationId,
                widgetId = items.widgetId,
                modelId = items.modelId,
                dataDriven = items.dataDriven,
                dataSource = items.dataSource,
                bannerImage = if(URLUtil.isValidUrl(items1?.image)) items1?.image else "${Settings.getBannerHostURL()}${items1?.image}",
                imageAltText = items1?.imageAltText
            )
        }
    }

    // Builds one zone view model for each container item of the zone.
    fun parseContainerItems(
        containerItemsList: List<ZoneItems?>,
        zoneItems: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        isFlexModule: Boolean = false,
        screenName: HandleFetchAEMZone.ScreenName? = null
    ): List<AEMZoneUiModel> {
        // The output keeps the input order and size: every entry, null included, produces a model.
        // cardNumber is the 1-based position used for flex card analytics.
        // parseFlexModuleTextPlate passes isFlexModule true, and parseCarouselBanner and
        // parseTabbedProductCarouselTextPlate keep the default false.
        return containerItemsList.mapIndexed { index, containerItem ->
            val cardNumber: Int = index + 1
            var aemZoneUiModel: AEMZoneUiModel
            // The sponsored branch needs all three conditions: a flex module, zone 0 and a
            // "sponsored-GAM" container. A sponsored container in any other zone goes through the
            // ordinary branch and is mapped like an AEM card.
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
                    p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(containerItem),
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
                    layoutRes = R.layout.flex_module_two_equal_horizontal_aem_card,
                )
            } else {
                val departmentName: String? = containerItem?.itemName
                val backgroundImageTitle: String? = containerItem?.type
                // Title choice: text-plate banner containers use bannerTitle. Otherwise the zone
                // design decides: tabbed carousels use the container's carouselTitle, the two
                // vertical three-block flex modules get an empty title, and every other zone uses
                // the container's title.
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
                // The subtitle follows the same pattern: bannerBody for text-plate banners, and an
                // empty string when either the container or the zone is one of the vertical
                // three-block flex designs, or the zone is flexModule2EqualMedium. Otherwise the
                // container's subTitle is used.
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
                // Absolute URLs are kept as they are and relative paths get the banner host in
                // front. A null backgroundImage leaves bgImgModel null.
                if (containerItem?.backgroundImage != null) {
                    bgImgModel = if (URLUtil.isValidUrl(
                            containerItem.backgroundImage
                        )
                    )
                        containerItem.backgroundImage
                    else
                        Settings.getBannerHostURL() + containerItem.backgroundImage
                }
                // The initial 0 is always replaced below. A non-blank color that parseColor cannot
                // read gives null, not 0.
                var bgColorModel: Int? = 0
                val backgroundColor: String? = containerItem?.backgroundColor
                val zoneDesignType: String? = zoneItems.designType
                // Curated content in the flexModule2EqualMedium overlay zone gets no background band
                val isCuratedOverlayBackgroundBand: Boolean =
                    zoneDesignType == "flexModule2EqualMediumTextPlateWithTransparent"
                        && containerItem?.bannerType == "curated"
                bgColorModel = if (isCuratedOverlayBackgroundBand) {
                    0
                } else if (!backgroundColor.isNullOrBlank()) {
                    parseColor(
                        backgroundColor
                    )
                } else {
                    0
                }
                // A null fontColor is passed as an empty string, and parseColor returns null for
                // any value Color.parseColor rejects.
                val fontColorModel: Int? = parseColor(
                    containerItem?.fontColor ?: ""
                )
                val ctaType: String? = containerItem?.ctaLinkType
                val ctaUrl: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(containerItem?.ctaLink)
                val imageAltText: String? = containerItem?.ctaAltText
                val imageTitle: String? = containerItem?.ctaLandingPgTitle
                val altText: String? = containerItem?.imageAltText
                var fullWidthBlockImageUrl: String? = null
                // In flexModule2EqualMedium zones every card reports the zone's design type, and
                // other zones keep the container's own. layoutId further down checks the
                // container's designType, not this resolved value.
                val designTypeResolved: String? =
                    if (zoneItems.designType == "flexModule2EqualMediumTextPlateWithTransparent") {
                        zoneItems.designType
                    } else {
                        containerItem?.designType
                    }
                val partnersRewardsImage: String? = containerItem?.bannerType
                // bannerImage follows the same absolute-or-relative rule as backgroundImage, and a
                // null bannerImage leaves the URL null.
                if (containerItem?.bannerImage != null) {
                    fullWidthBlockImageUrl = if (URLUtil.isValidUrl(
                            containerItem.bannerImage
                        )
                    ) {
                        containerItem.bannerImage
                    } else {
                        Settings.getBannerHostURL() + containerItem.bannerImage
                    }
                }

                var disclaimerUiModel: AEMZoneUiModel? = null
                // Disclaimer and marketing card models are built only for non-null containers, so
                // a null entry keeps both null.
                if (containerItem != null) {
                    disclaimerUiModel =
                        AEMZoneUtil.setDisclaimerUIModel(containerItem, zoneNumber, spot)
                }

                var programType: String? = containerItem?.programType
                var product: ProductModel? = null
                if (containerItem != null) {
                    // The marketing card analytics use the container's carouselTitle with action
                    // "mkt-card", tagged with the marketing tile CTA's own analytics tag.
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

                // Products are parsed only for "simpleCarouselWithTransTextPlate" containers; the
                // tabbed filter keeps only that design. Their analytics title is the container's
                // carouselTitle in a tabbed zone and the zone's bannerTitle otherwise. Every other
                // container gets an empty list.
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

                // flexModule2EqualMedium zones report each card's position as the analytics spot,
                // and every other zone reports the zone's spot for all cards. Example: the second
                // card of a two-equal medium module sitting in spot 5 reports spot 2.
                val snapShotSpot: Int = if (zoneDesignType != null
                    && zoneDesignType.contains("flexModule2EqualMedium")
                ) {
                    cardNumber
                } else {
                    spot
                }
                // Analytics title outside flex modules: text banners use bannerTitle, or in tabbed
                // zones the header title (empty when blank). Image-only banners use ":" plus the
                // formatted header title, or nothing. Inside flex modules, flexModule2EqualMedium
                // zones use the card title and other flex zones use the zone header title.
                val analyticsBannerTitle: String? = if (!isFlexModule) {
                    if (containerItem?.designType != "skinnyBannerImageOnly"
                        && containerItem?.designType != "mediumBannerImageOnly"
                        && containerItem?.designType != "largeBannerImageOnly"
                    ) {
                        if (zoneItems.designType != "containerTabbedProductCarouselTextPlateWithTransparent") {
                            containerItem?.bannerTitle
                        } else {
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
                    if (zoneDesignType == null || !zoneDesignType.contains("flexModule2EqualMedium")) {
                        zoneItems.headerTitle
                    } else {
                        containerItem?.title
                    }
                }
                // The section is "flex" for flex modules, "tbd-prd-crsl" for tabbed product
                // carousels and "banner-carousel" for everything else.
                val sectionValue: String = if (isFlexModule) {
                    "flex"
                } else if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                    "tbd-prd-crsl"
                } else {
                    "banner-carousel"
                }
                // Flex prefixes: flexModule2EqualMedium zones always use "flex-card-2". Other flex
                // zones use the card number and title, with spaces turned into hyphens and
                // lower-cased in the root locale, so card 1 titled "Fresh Deals" gives
                // "flex-card-1:fresh-deals". Tabbed carousels use no prefix, and banner carousels
                // take theirs from AEMZoneUtil.formatBannerCarouselPrefix.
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
                // Carousel info is attached only in tabbed carousel zones, and not when the
                // container's CTA opens a sheet.
                val isCarouselInfo = containerItem?.ctaLinkType != "sheet" && zoneItems.
                    designType == "containerTabbedProductCarouselTextPlateWithTransparent"
                val ctaMobileLabel: String? = containerItem?.ctaText
                // The tab title for analytics. It is empty outside tabbed zones and for a null or
                // blank carouselTitle.
                val carouselTitle: String =
                    if (zoneItems.designType == "containerTabbedProductCarouselTextPlateWithTransparent"
                        && containerItem != null
                    ) {
                        containerItem.carouselTitle?.takeIf { it.isNotBlank() } ?: ""
                    } else {
                        ""
                    }
                val aemZoneAnalytics: String? =
                    AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, snapShotSpot, analyticsBannerTitle, sectionValue, prefixValue.orEmpty(),
                        aemTag, isCarouselInfo, ctaMobileLabel, carouselTitle)

                // A missing alignment becomes an empty string rather than null.
                val asBannerContentAlignment: String = containerItem?.bannerContentAlignment ?: ""

                // The layout comes from the container's own design type: a skinny layout for the
                // skinny designs, the two-equal flex card layout, and the medium banner layout for
                // everything else, including null.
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

                // The ids and data-source fields come from the zone item, not from the container,
                // so all cards of one zone share them.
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
                    layoutRes = layoutId,
                    analyticsTag = getAnalyticsTag(containerItem?.analyticsTag),
                    isHeroCardsVisible = isHomeHeroCarouselEnabled,
                    modelConfigurationId = zoneItems.modelConfigurationId,
                    widgetId = zoneItems.widgetId,
                    modelId = zoneItems.modelId,
                    dataDriven = zoneItems.dataDriven,
                    dataSource = zoneItems.dataSource,
                )
                // Large banners also get price bug fields from their container through
                // parsePriceBugAttribute, which mutates the model after it is built.
                if (aemZoneUiModel.isLargeBanner() && containerItem != null) {
                    parsePriceBugAttribute(containerItem, aemZoneUiModel)
                }
            }
            aemZoneUiModel
        }
    }

    /**
     * Spotlight banners map only logo, CTA and background image. The logo image is resolved with
     * setValidBannerUrl without a size query, and the CTA link is passed on unchanged.
     */
    fun parseSpotlightBannerToAemModel(banner : SpotlightBanner) : AEMZoneUiModel?{
        return AEMZoneUiModel(logoAltText = banner.logoAltText,
            ctaText = banner.ctaText,
            backgroundImage = setValidBannerUrl(banner.logoImage),
            productList = emptyList(),
            ctaLinkType = banner.ctaLinkType,
            ctaLink = banner.ctaLink,
            ctaLandingPgTitle = banner.ctaLandingPageTitle)
    }

    /**
     * Lenient color parsing: any exception that Color.parseColor throws, for an unknown name, bad
     * hex or missing text, returns null. The fallback is left to callers and differs between them:
     * 0, -1, Color.TRANSPARENT, or null kept as is.
     */
    private fun parseColor(color: String?): Int? {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes zone analytics into every ProductInfo of the input list in place, then converts the
     * list with ProductModel.parseProducts. Zone and spot are prefixed with "z0" and "sp0" without
     * padding, so zone 3 with spot 12 gives "z03" and "sp012". The title is rendered from HTML and
     * trimmed, and a null title gives an empty string. The optional iterator is passed on so
     * callers can set per-product fields.
     */
    private fun parseProducts(
        productList: List<ProductInfo?>,
        zoneNumber: Int,
        spot: Int,
        title: String?,
        screenName: HandleFetchAEMZone.ScreenName? = null,
        iterator: ((ProductModel) -> Unit)? = null,
    ): MutableList<ProductModel>? {
        productList.forEach { productInfo ->
            productInfo?.aemZoneAnalytics = AEMZoneAnalytics().apply {
                this.zone = "z0$zoneNumber"
                this.action = "pdp-card"
                this.title = (title?.fromHtml()?.trim() ?: "").toString()
                this.spot = "sp0$spot"
            }
        }
        // Both screen checks compare by identity, which for enum constants works like equality.
        // The wine landing page marks products as a smart list, and the marketplace main landing
        // page marks them as multi-seller.
        val isSmartList = screenName === HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE
        val multiSellerLp = screenName === HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING
        // Only the marketplace main landing screen gets a cross-seller search descriptor; every
        // other screen passes null. Entries the parser could not build are left out, as the zone
        // models hold non-null products.
        return ProductModel.parseProducts(
            productList,
            multiSellerLp,
            isSmartList,
            false,
            false,
            false,
            if (multiSellerLp) MkpCrossSellerSearchProduct(false,false,null,true) else null,
            false,null,null,null,iterator)?.filterNotNull()?.toMutableList()
    }

    /**
     * Joins carousel title and subtitle with a hyphen: "Snacks" and "Under 5" give "Snacks-Under
     * 5". A null subtitle adds nothing, and a null title gives "-Under 5".
     */
    fun combineTitleSubtitle(zoneItems: ZoneItems): String {
            val title = zoneItems.carouselTitle ?: ""
            val subTitle = zoneItems.carouselSubTitle?.let { "-$it" } ?: ""
            return "$title$subTitle"
    }

    /**
     * Normalises an analytics tag. Null or blank, such as "  ", becomes "no-value", and any other
     * value is returned unchanged and untrimmed.
     */
    fun getAnalyticsTag(analyticsTag: String? = null): String {
        analyticsTag?.let {
            return it.ifBlank { "no-value" }
        }?: return "no-value"
    }

    /**
     * Resolves a banner image path. A valid URL gets linkAddOns appended, while a relative path
     * gets the banner host in front and never gets linkAddOns. A null path returns null. Example
     * with add-on "?wid=375&hei=80": an absolute URL gains that query, while "img/a.jpg" becomes
     * the host followed by "img/a.jpg".
     */
    fun setValidBannerUrl(bannerImage: String?, linkAddOns: String = ""): String? {
        return bannerImage?.let { url ->
            if (URLUtil.isValidUrl(url)) {
                "$url$linkAddOns"
            } else {
                Settings.getBannerHostURL() + "$url"
            }
        }
    }

    /**
     * Copies an ads UI model field by field. The CTA link is rebuilt by position from the source
     * link, so the argument order has to follow the AEMCTALinkModel constructor. A null zone
     * number or spot becomes 0 only inside the analytics string; the model's own fields keep the
     * nulls.
     */
    fun convertAdsUIModel(adsUIModel : AdsUIModel) : AEMZoneUiModel {
        with(adsUIModel) {
            return AEMZoneUiModel(title = title, subTitle = subTitle,
                ctaText = ctaText,
                ctaLinkType = ctaLinkType,
                productList = emptyList(),
                isCarousel = false,
                ctaLink = AEMCTALinkModel(
                    ctaLink?.query,
                    ctaLink?.deals,
                    ctaLink?.categoryId,
                    ctaLink?.offerType,
                    ctaLink?.brand,
                    ctaLink?.departmentName,
                    ctaLink?.wineRegion,
                    ctaLink?.wineVarietal,ctaLink?.nutrition,ctaLink?.price,ctaLink?.sellerName),
                aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber ?: 0,spot ?: 0,title,action = "view"),
                backgroundImage = bannerImage,
                backgroundColor = backgroundColor,
                zoneNumber = zoneNumber,
                spot = spot,
                fontColor = fontColor,
                designType = designType,
                modelType = bannerType,
                bannerItems = emptyList(),
                googleAdObject = googleAdObject)
        }
    }

    /**
     * Builds a deals carousel with an optional marketing tile card. The header CTA comes from
     * appCtaProps and uses "carousel-deals:see-all" analytics. modelId receives the item's
     * segmentId, and modelIdentifier receives its modelId.
     */
    private fun parseDealsCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel? {
        // A blank or missing color gives 0, and an unreadable one gives null.
        val backgroundColor: Int? = if (items.backgroundColor.isNullOrBlank()) {
            0
        } else {
            parseColor(items.backgroundColor)
        }
        val fontColor = parseColor(items.fontColor ?: "")
        val isForUDealsCarousel = items.isForUDealsCarousel
        val numberOfDeals = items.numberOfDeals
        val title = items.title
        val subTitle = items.subTitle
        val modelId = items.segmentId
        val modelType = items.designType
        val couponIds = items.coupons
        val sheetFilters = items.rawCouponFilters
        val carouselType = items.displayType

        // dealList is built from items.dealList with getDealUiModelForOffers, and dealInfo from
        // items.dealsInfo with getDealUiModelForSmartOffers. Both share the same "carousel-deals"
        // analytics string.
        val dealUiModels = AEMZoneUtil.getDealUiModelForOffers(items.dealList,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                spot,
                title,
                "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )

        val smartOfferDealUiModels = AEMZoneUtil.getDealUiModelForSmartOffers(items.dealsInfo,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                spot,
                title,
                "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )
        var marketingTileDummyDealUiModel: DealUiModel? = null

        val carouselCtaText = items.appCtaProps?.ctaText
        val carouselCtaLandingTitle = items.appCtaProps?.ctaLandingPgTitle
        val carouselCtaAltText = items.appCtaProps?.ctaAltText
        val carouselLinkModel = AEMZoneUtil.ctaLinkParse(items.appCtaProps?.ctaLink)
        val carouselCtaLinkType = items.appCtaProps?.ctaLinkType

        val isMarketingTileAvailable = items.includeMarketingTile;

        val marketingTileImageUrl: String? = items.marketingTile?.backgroundImage

        // A marketing tile is built only when includeMarketingTile is true and the tile has a
        // non-empty background image. Otherwise carouselCardsTitle stays null.
        if( isMarketingTileAvailable == true ) {
            val isMarketingTileImageUrlValid: Boolean = marketingTileImageUrl.isNotNullOrEmpty()
            if( isMarketingTileImageUrlValid ) {
                val marketingTileCtaLink = items.marketingTile?.appCtaProps?.ctaLink

                val linkModel: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(marketingTileCtaLink)
                val ctaLandingPgTitle = items.marketingTile?.appCtaProps?.ctaLandingPgTitle
                val ctaLinkType = items.marketingTile?.appCtaProps?.ctaLinkType

                val ctaAltText = items.marketingTile?.backgroundImgAltText

                val dealUiModelAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber,
                    spot,
                    title,
                    "banner",
                    "deal-card",
                    getAnalyticsTag(items.analyticsTag)
                )

                // Coupons and raw coupon filters are attached to the tile only when its CTA link
                // type is "sheet". Any other CTA type leaves both null.
                var couponList: List<String>? = null
                if (ctaLinkType == "sheet") {
                    val coupons = items.coupons
                    couponList = coupons
                }

                // This local sheetFilters shadows the outer one. As a result, the carousel's
                // rawCouponFilters at the end always comes from items.rawCouponFilters, whatever
                // the tile's CTA is.
                var sheetFilters: String? = null
                if (ctaLinkType == "sheet") {
                    sheetFilters = items.rawCouponFilters
                }

                // The fixed id "DEALS_MODULE_CARD" and the deals module card layout mark this
                // entry as the marketing tile among the deals.
                marketingTileDummyDealUiModel = DealUiModel(
                    id = "DEALS_MODULE_CARD",
                    imageUrl = marketingTileImageUrl,
                    imageDrawable = null,
                    uiType = R.layout.deals_module_card,
                    name = title,
                    imageAltText = ctaAltText,
                    isAEMCTALinkRequired = false,
                    ctaLink = linkModel,
                    ctaLinkType = ctaLinkType,
                    ctaLandingPgTitle = ctaLandingPgTitle,
                    aemZoneAnalytics = dealUiModelAnalytics,
                    coupons = couponList,
                    rawCouponFilters = sheetFilters
                )
            }
        }
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        // See-all analytics for the carousel header CTA, built with the same normalised tag.
        val carouselAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber, spot, title, "carousel-deals:see-all", analyticsTag = getAnalyticsTag(items.analyticsTag))
        return AEMZoneUiModel(title = title,
            subTitle = subTitle,
            modelId = modelId,
            ctaText = carouselCtaText,
            ctaLinkType = carouselCtaLinkType,
            ctaLandingPgTitle = carouselCtaLandingTitle,
            productList = emptyList(),
            coupons = couponIds,
            rawCouponFilters = sheetFilters,
            displayType = carouselType,
            designType = modelType,
            ctaLink = carouselLinkModel,
            fontColor = fontColor,
            backgroundColor = backgroundColor,
            ctaAltText = carouselCtaAltText,
            aemZoneAnalytics = carouselAnalytics,
            dealList = dealUiModels,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            dealInfo = smartOfferDealUiModels,
            isForUDealsCarousel = isForUDealsCarousel,
            carouselCardsTitle = marketingTileDummyDealUiModel,
            layoutRes = R.layout.viewholder_aem_zone_deal_carousel,
            numberOfDeals = numberOfDeals,
            parentType = "deals-module",
            analyticsTag = analyticsTag,
            anchorTag =items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelIdentifier = items.modelId)
    }

    /**
     * Full-info variant. Offer images are rewritten first, and then couponsList and dealList are
     * both built from items.dealsInfo by identical calls. The marketing tile follows the same
     * rules as in parseDealsCarousel: a non-empty image is required, and coupons and filters are
     * attached only for a sheet CTA.
     */
    private fun parseDealsCarouselWithFullInfo(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
        val backgroundColor = items.backgroundColor
        val bgColor = if (!backgroundColor.isNullOrBlank()) parseColor(backgroundColor) else 0
        val fontColor = parseColor(items.fontColor ?: "")

        // Resolve the card image URL of every offer before building the deal models
        items.dealsInfo?.let { dealsInfo ->
            for (offer in dealsInfo) {
                // Overwrites each offer's image with the card-size URL built from its imageId, in
                // place on the response; a null imageId is passed as an empty string. This has to
                // run before getDealUiModelForSmartOffers reads the offers below.
                offer.image = OfferImageDimension.CARD.getImageUrl(offer.imageId ?: "")
            }
        }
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
        // The carousel CTA comes from appCtaProps, and a missing appCtaProps leaves every CTA
        // field null.
        val ctaText = items.appCtaProps?.ctaText
        val ctaLandingPgTitle = items.appCtaProps?.ctaLandingPgTitle
        val ctaAltText = items.appCtaProps?.ctaAltText
        val ctaLink = AEMZoneUtil.ctaLinkParse(items.appCtaProps?.ctaLink)
        val ctaLinkType = items.appCtaProps?.ctaLinkType

        // Optional marketing tile shown as the first card of the carousel
        var marketingTile: BaseUiModel? = null
        if (items.includeMarketingTile == true && items.marketingTile?.backgroundImage.isNotNullOrEmpty()) {
            val tileImage = items.marketingTile?.backgroundImage
            val tileCtaLink = AEMZoneUtil.ctaLinkParse(items.marketingTile?.appCtaProps?.ctaLink)
            val tileCtaLandingPgTitle = items.marketingTile?.appCtaProps?.ctaLandingPgTitle
            val tileCtaLinkType = items.marketingTile?.appCtaProps?.ctaLinkType
            val tileImageAltText = items.marketingTile?.backgroundImgAltText
            val tileAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title, "banner", "deal-card", getAnalyticsTag(items.analyticsTag)
            )
            val isSheet = items.marketingTile?.appCtaProps?.ctaLinkType == "sheet"
            val tileCoupons = if (isSheet) items.coupons else null
            val tileRawCouponFilters = if (isSheet) items.rawCouponFilters else null
            marketingTile = DealUiModel(
                id = "DEALS_MODULE_CARD",
                imageUrl = tileImage,
                name = items.title,
                isClipped = false,
                imageAltText = tileImageAltText,
                ctaLink = tileCtaLink,
                ctaLinkType = tileCtaLinkType,
                ctaLandingPgTitle = tileCtaLandingPgTitle,
                aemZoneAnalytics = tileAnalytics,
                coupons = tileCoupons,
                rawCouponFilters = tileRawCouponFilters,
                uiType = R.layout.deals_module_card
            )
        }

        // moduleType is fixed to "deals-module" with the deal carousel layout. The carousel's own
        // coupons and rawCouponFilters always come from the item, whatever the tile's CTA is.
        return AEMZoneUiModel(
            title = items.title,
            subTitle = items.subTitle,
            segmentId = items.segmentId,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            productList = emptyList(),
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            ctaAltText = ctaAltText,
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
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
            dealList = dealsList,
            layoutRes = R.layout.viewholder_aem_zone_deal_carousel,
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
     * Covers the hero and standard intro headline designs. The item's design type is kept, and
     * moduleType is fixed to "title-header". No layoutRes or zone analytics are set, so those keep
     * the model defaults. Products use the bannerTitle as their analytics title.
     */
    private fun parseHeroAndStandardHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
            productList = products,
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            dataDriven = items.dataDriven,
            p13NPersonalizationAdobeMetrics = adobeMetrics,
            imageAltText = imageAltText,
            zoneNumber = zoneNumber,
            backgroundImage = backgroundImage,
            designType = designType,
            moduleType = "title-header",
            disclaimerUiModel = disclaimerUIModel,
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
     * Image-only intro headline. It maps the same way as parseHeroAndStandardHeadlineTextPlate but
     * without the title, subtitle, eyebrow, segment, landing page and title-image fields.
     */
    private fun parseHeroIntroHeadlineImageOnly(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
            productList = products,
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            dataDriven = items.dataDriven,
            p13NPersonalizationAdobeMetrics = adobeMetrics,
            imageAltText = imageAltText,
            zoneNumber = zoneNumber,
            backgroundImage = backgroundImage,
            designType = designType,
            moduleType = "title-header",
            disclaimerUiModel = disclaimerUIModel,
            programType = programType,
            dataSource = items.dataSource,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
            anchorTag = items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId
        )
    }

    /**
     * Both headline text plate designs collapse into designType "headline" with the headline
     * section header layout, so the original design name is not kept. Zone analytics use an empty
     * action.
     */
    private fun parseHeadlineTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?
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
        val zoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber, spot, items.title, "",
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )

        return AEMZoneUiModel(
            title = title,
            subTitle = subTitle,
            segmentId = segmentId,
            ctaText = ctaText,
            fontColor = fontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            productList = products,
            backgroundColor = bgColor,
            ctaLink = ctaLink,
            aemZoneAnalytics = zoneAnalytics,
            dataDriven = items.dataDriven,
            p13NPersonalizationAdobeMetrics = adobeMetrics,
            imageAltText = imageAltText,
            zoneNumber = zoneNumber,
            backgroundImage = backgroundImage,
            designType = "headline",
            moduleType = "title-header",
            disclaimerUiModel = disclaimerUIModel,
            programType = programType,
            titleAlignmentType = titleAlignmentType,
            eyebrow = eyebrow,
            layoutRes = R.layout.viewholder_aem_zone_headline_section_header,
            dataSource = items.dataSource,
            analyticsTag = analyticsTag,
            anchorTag = anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId
        )
    }

    /*   This method is for parsing data related to Medium Banner with Sponsored */
    private fun parseMediumBannerSponsoredGAM(
        items: ZoneItems,
        position: Int,
        spotPosition: Int
    ): AEMZoneUiModel {
        // Here position is the zone number and spotPosition the spot, and both are stored as
        // strings in zoneId and position. The model carries targeting data and no creative.
        // designType is fixed to "mediumBanner" with the Google medium layout, and interaction is
        // enabled.
        return AEMZoneUiModel(
            productList = emptyList(),
            zoneId = position.toString(),
            position = spotPosition.toString(),
            anchorTag = items.anchorTag,
            bannerType = items.bannerType,
            designType = "mediumBanner",
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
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
            layoutRes = R.layout.viewholder_aem_zone_medium_banner_google,
            isInteractionEnabled = true,
            analyticsTag = getAnalyticsTag(items.analyticsTag)
        )
    }

    /**
     * id is the zone number. transparent and blur are true only when their text equals "true"
     * ignoring case; null becomes "" and gives false. The analytics title is the landing page
     * title for "marketplace" banners, the segmentId for "p13n-segmented-banners", and the
     * bannerTitle otherwise.
     */
    private fun parseMediumBanner(
        items: ZoneItems,
        id: Int,
        spotPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        // Absolute image URLs get the fixed medium size query, and relative paths get the banner
        // host with no query.
        return AEMZoneUiModel(
            title = items.bannerTitle,
            subTitle = items.bannerBody,
            segmentId = items.segmentId,
            transparent = items.transparent.orEmpty().toBoolean(),
            adId = items.adId,
            bannerType = items.bannerType,
            ctaText = items.ctaText,
            fontColor = parseColor(items.fontColor.orEmpty()),
            ctaLinkType = items.ctaLinkType,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            productList = items.productInfo?.let {
                parseProducts(
                    it,
                    id,
                    spotPosition,
                    title = items.bannerTitle,
                    screenName = screenName
                )
            } ?: emptyList(),
            bannerImage = if (URLUtil.isValidUrl(items?.bannerImage)) "${items?.bannerImage}?wid=1032&hei=528" else "${Settings.getBannerHostURL()}${items?.bannerImage}",
            blur = items.blur.orEmpty().toBoolean(),
            zoneId = id.toString(),
            position = spotPosition.toString(),
            disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, id, spotPosition, "banner"),
            designType = "mediumBanner",
            imageAltText = items.imageAltText,
            ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = id,
                spot = spotPosition,
                title = if (items.bannerType.equals("marketplace")) items.ctaLandingPgTitle else if (items.bannerType == "p13n-segmented-banners") items.segmentId else items.bannerTitle,
                action = "banner",
                prefix = "banner",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(
                items.backgroundColor
            ) else 0,
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            sellerId = items.sellerId,
            sellerName = items.sellerName,
            layoutRes = R.layout.viewholder_aem_zone_medium_banner,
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
     * Produces the same GAM placeholder as parseMediumBannerSponsoredGAM, also fixed to designType
     * "mediumBanner". Image-only GAM slots therefore use the Google medium layout.
     */
    private fun parseMediumBannerImageOnlySponsoredGAM(
        items: ZoneItems,
        position: Int,
        spotPosition: Int
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            productList = emptyList(),
            zoneId = position.toString(),
            position = spotPosition.toString(),
            anchorTag = items.anchorTag,
            bannerType = items.bannerType,
            designType = "mediumBanner",
            taxonomyPath = items.taxonomyPath,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            // Falls back to the zone number when the item carries no ad position
            adPosition = items.position ?: "zone$position",
            layoutRes = R.layout.viewholder_aem_zone_medium_banner_google,
            isInteractionEnabled = true,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
        )
    }

    /**
     * Unlike parseMediumBanner, this keeps the item's own designType and stores zoneNumber and
     * spot as numbers instead of the zoneId and position strings. Its analytics title has no
     * marketplace case.
     */
    private fun parseMediumBannerImageOnly(
        items: ZoneItems,
        id: Int,
        spotPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            ctaLinkType = items.ctaLinkType,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            bannerImage = if (URLUtil.isValidUrl(items?.bannerImage)) "${items?.bannerImage}?wid=1032&hei=528" else "${Settings.getBannerHostURL()}${items?.bannerImage}",
            imageAltText = items.imageAltText,
            productList = items.productInfo?.let {
                parseProducts(
                    it,
                    id,
                    spotPosition,
                    title = items.bannerTitle,
                    screenName = screenName
                )
            } ?: emptyList(),
            zoneNumber = id,
            spot = spotPosition,
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = id,
                spot = spotPosition,
                title = if (items.bannerType == "p13n-segmented-banners") items.segmentId else items.bannerTitle,
                action = "banner",
                prefix = "banner",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            adId = items.adId,
            bannerType = items.bannerType,
            designType = items.designType,
            disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, id, spotPosition, "banner"),
            ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            sellerName = items.sellerName,
            sellerId = items.sellerId,
            layoutRes = R.layout.viewholder_aem_zone_medium_banner,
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
     * A third copy of the medium GAM placeholder; all three medium sponsored variants fill the
     * same fields.
     */
    private fun parseMediumBannerTextPlateSponsoredGAM(
        items: ZoneItems,
        position: Int,
        spotPosition: Int
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            productList = emptyList(),
            zoneId = position.toString(),
            position = spotPosition.toString(),
            anchorTag = items.anchorTag,
            bannerType = items.bannerType,
            designType = "mediumBanner",
            taxonomyPath = items.taxonomyPath,
            fulfillmentChannels = items.fulfillmentChannels,
            runtimeContext = items.runtimeContext,
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            // Falls back to the zone number when the item carries no ad position
            adPosition = items.position ?: "zone$position",
            layoutRes = R.layout.viewholder_aem_zone_medium_banner_google,
            isInteractionEnabled = true,
            analyticsTag = getAnalyticsTag(items.analyticsTag),
        )
    }

    /**
     * Text-plate medium banner. It keeps the item's designType and text fields, and uses the
     * segmentId as analytics title for p13n segmented banners and the bannerTitle otherwise. A
     * blank background gives 0, and an unreadable one gives null.
     */
    private fun parseMediumBannerTextPlate(
        items: ZoneItems,
        id: Int,
        spotPosition: Int,
        screenName: HandleFetchAEMZone.ScreenName?
    ): AEMZoneUiModel {
        return AEMZoneUiModel(
            title = items.bannerTitle,
            subTitle = items.bannerBody,
            segmentId = items.segmentId,
            ctaText = items.ctaText,
            fontColor = parseColor(items.fontColor.orEmpty()),
            ctaLinkType = items.ctaLinkType,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            productList = items.productInfo?.let {
                parseProducts(
                    it,
                    id,
                    spotPosition,
                    title = items.bannerTitle,
                    screenName = screenName
                )
            } ?: emptyList(),
            bannerImage = if (URLUtil.isValidUrl(items?.bannerImage)) "${items?.bannerImage}?wid=1032&hei=528" else "${Settings.getBannerHostURL()}${items?.bannerImage}",
            zoneId = id.toString(),
            position = spotPosition.toString(),
            disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, id, spotPosition, "banner"),
            designType = items.designType,
            imageAltText = items.imageAltText,
            ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber = id,
                spot = spotPosition,
                title = if (items.bannerType == "p13n-segmented-banners") items.segmentId else items.bannerTitle,
                action = "banner",
                prefix = "banner",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            ),
            backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(
                items.backgroundColor
            ) else 0,
            adId = items.adId,
            bannerType = items.bannerType,
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            sellerId = items.sellerId,
            sellerName = items.sellerName,
            layoutRes = R.layout.viewholder_aem_zone_medium_banner,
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
     * Large banner. Absolute images get a taller fixed size query than medium banners, the
     * editorial alignment falls back to an empty string, and bannerName is LARGE_BANNER. The
     * item's anchorTag is stored as analyticsTagOverride. The price bug fields are filled in after
     * the model is built.
     */
    private fun parseLargeBanner(items: ZoneItems, zoneNumber: Int, spot: Int,
                                 screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {

        val title = items.bannerTitle
        val body = items.bannerBody
        val segmentId = items.segmentId
        // transparent is true only for "true" ignoring case, and a missing value is false.
        val transparent = items.transparent?.toBoolean() ?: false
        val ctaText = items.ctaText
        val fontColor = parseColor(items.fontColor ?: "")
        val ctaLinkType = items.ctaLinkType
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            true -> items.bannerImage + "?wid=1032&hei=690"
            false -> Settings.getBannerHostURL() + items.bannerImage
        }
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank())
            parseColor(items.backgroundColor ?: "") else 0
        val products = items.productInfo?.let {
            parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName)
        } ?: emptyList()
        val contentAlignment = items.bannerContentAlignment ?: ""
        val parsed: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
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
        val aemZoneData =
            AEMZoneUiModel(zoneNumber = zoneNumber, title = title, body = body, segmentId = segmentId, transparent = transparent,
                ctaText = ctaText, fontColor = fontColor, ctaLinkType = ctaLinkType, ctaLandingPgTitle = ctaLandingPgTitle,
                productList = products, bannerUrl = bannerUrl, backgroundColor = backgroundColor,
                editorialContentAlignment = contentAlignment, ctaLink = parsed, aemZoneAnalytics = analytics,
                imageAltText = imageAltText, dataDriven = dataDriven,
                p13NPersonalizationAdobeMetrics = parseP13NAdobeMetrics, bannerName = LARGE_BANNER, disclaimerUiModel = disclaimer,
                programType = programType, sellerId = sellerId, sellerName = sellerName, dataSource = dataSource,
                analyticsTag = analyticsTag, analyticsTagOverride = analyticsTagOverride,
                modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId,
                layoutRes = R.layout.viewholder_aem_zone_medium_banner
            )
        // parsePriceBugAttribute mutates aemZoneData, so it runs after the model is built and
        // before it is returned.
        parsePriceBugAttribute(items, aemZoneData)
        return aemZoneData
    }

    /**
     * Image-only large banner: no title, body, colors or alignment are mapped, but the price bug
     * is still applied.
     */
    private fun parseLargeBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int,
                                          screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val ctaLinkType = items.ctaLinkType
        val parsed: AEMCTALinkModel? = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val ctaLandingPgTitle = items.ctaLandingPgTitle
        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            true -> items.bannerImage + "?wid=1032&hei=690"
            false -> Settings.getBannerHostURL() + items.bannerImage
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
        val aemZoneData =
            AEMZoneUiModel(ctaLinkType = ctaLinkType, ctaLink = parsed,
                ctaLandingPgTitle = ctaLandingPgTitle, bannerUrl = bannerUrl, aemZoneAnalytics = analytics,
                imageAltText = imageAltText, productList = products, dataDriven = dataDriven,
                p13NPersonalizationAdobeMetrics = parseP13NAdobeMetrics, disclaimerUiModel = disclaimer, bannerName = LARGE_BANNER,
                programType = programType, sellerId = sellerId, sellerName = sellerName, dataSource = dataSource,
                analyticsTag = analyticsTag, analyticsTagOverride = analyticsTagOverride,
                modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId,
                zoneNumber = zoneNumber, layoutRes = R.layout.viewholder_aem_zone_medium_banner
            )
        parsePriceBugAttribute(items, aemZoneData)
        return aemZoneData
    }

    /**
     * Parses AEM zone item for Large Banner Text Plate design type
     */
    private fun parseLargeBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int,
                                          screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank())
            parseColor(items.backgroundColor ?: "") else 0
        // transparent comes from the design name here, not from items.transparent, so only the
        // WithTransparent design sets it.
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
            false -> Settings.getBannerHostURL() + items.bannerImage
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

        val aemZoneData =
            AEMZoneUiModel(zoneNumber = zoneNumber, title = title, body = body, segmentId = segmentId, transparent = transparent,
                ctaText = ctaText, fontColor = fontColor, ctaLinkType = ctaLinkType, ctaLandingPgTitle = ctaLandingPgTitle,
                productList = products, bannerUrl = bannerUrl, backgroundColor = backgroundColor,
                ctaLink = parsed, aemZoneAnalytics = analytics, imageAltText = imageAltText,
                p13NPersonalizationAdobeMetrics = parseP13NAdobeMetrics, bannerName = LARGE_BANNER, disclaimerUiModel = disclaimer,
                programType = programType, sellerId = sellerId, sellerName = sellerName, dataSource = dataSource,
                analyticsTag = analyticsTag, analyticsTagOverride = analyticsTagOverride,
                modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataDriven = dataDriven,
                layoutRes = R.layout.viewholder_aem_zone_medium_banner,
            )

        parsePriceBugAttribute(items, aemZoneData)
        return aemZoneData
    }

    /**
     * Fills the price bug fields of a large banner model in place. A missing bundle price counts
     * as 0 cents and is split into dollar and cent parts by Util.convertCentsToDollars. A null or
     * blank badgeTitle leaves priceBugHeader unchanged. The sponsored label shows only when
     * bundlePrice.sponsored is exactly true. A missing or invalid badge color gives null.
     */
    fun parsePriceBugAttribute(zoneItems: ZoneItems, aemZoneUiModel: AEMZoneUiModel) {
        val priceBugPrice = zoneItems.bundlePrice?.price?.price ?: 0
        val (dollar, cent) = Util.convertCentsToDollars(priceBugPrice)
        zoneItems.badgeTitle?.takeIf { it.isNotBlank() }?.apply {
            aemZoneUiModel.priceBugHeader = this
        }
        aemZoneUiModel.priceBugDollar = dollar
        aemZoneUiModel.priceBugCent = cent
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
        // Targeting placeholder. The bannerType goes into sponsoredType, the position falls back
        // to "zone" plus the zone number (zone 4 gives "zone4"), and the ultra skinny Google
        // layout is used.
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

        return AEMZoneUiModel(
            zoneNumber = zoneNumber,
            spot = spot,
            bannerName = "skinnyBannerImageOnly",
            sponsoredType = sponsoredType,
            fulfillmentChannels = fulfillmentChannels,
            runtimeContext = runtimeContext,
            position = position,
            isGAMBanner = true,
            taxonomyPath = taxonomyPath,
            layoutRes = R.layout.viewholder_aem_zone_ultra_skinny_banner_google,
            p13NPersonalizationAdobeMetrics = parseP13NAdobeMetrics,
            dataDriven = dataDriven,
            dataSource = dataSource,
            analyticsTag = analyticsTag,
            analyticsTagOverride = analyticsTagOverride,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            productList = emptyList(),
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
        // Absolute skinny images get their own size query, and relative paths get only the banner
        // host.
        val bannerUrl = when (URLUtil.isValidUrl(items.bannerImage)) {
            true -> items.bannerImage + "?wid=1029&hei=528"
            false -> Settings.getBannerHostURL() + items.bannerImage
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

        // productList is always empty for skinny image-only banners, even when the item carries
        // products.
        val aemZoneData = AEMZoneUiModel(
            ctaLink = parsed,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            bannerUrl = bannerUrl,
            aemZoneAnalytics = analytics,
            imageAltText = imageAltText,
            productList = emptyList(),
            sponsoredType = sponsoredType,
            dataDriven = dataDriven,
            p13NPersonalizationAdobeMetrics = parseP13NAdobeMetrics,
            disclaimerUiModel = disclaimer,
            zoneNumber = zoneNumber,
            spot = spot,
            bannerName = "skinnyBannerImageOnly",
            layoutRes = R.layout.viewholder_aem_zone_skinny_banner,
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
        // Identical to the image-only skinny GAM placeholder, including bannerName
        // "skinnyBannerImageOnly", so the text plate design is not recorded.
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

        return AEMZoneUiModel(
            zoneNumber = zoneNumber,
            spot = spot,
            bannerName = "skinnyBannerImageOnly",
            sponsoredType = sponsoredType,
            fulfillmentChannels = fulfillmentChannels,
            runtimeContext = runtimeContext,
            position = position,
            isGAMBanner = true,
            taxonomyPath = taxonomyPath,
            layoutRes = R.layout.viewholder_aem_zone_ultra_skinny_banner_google,
            p13NPersonalizationAdobeMetrics = parseP13NAdobeMetrics,
            dataDriven = dataDriven,
            dataSource = dataSource,
            analyticsTag = analyticsTag,
            analyticsTagOverride = analyticsTagOverride,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            productList = emptyList(),
        )
    }

	/**
	 * A blank or null backgroundColor gives backgroundColor -1 here, while the hero text plate uses
	 * 0. A null fontColor is passed to parseColor as an empty string.
	 */
	private fun parseSkinnyBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		// The image goes into imageUrl and the content alignment into bannerVerticalPosition. The
		// P13N metrics use the metrics field here rather than p13NPersonalizationAdobeMetrics.
		return AEMZoneUiModel(
			title = items.bannerTitle,
			subTitle = items.bannerBody,
			segmentId = items.segmentId,
			ctaText = items.ctaText,
			fontColor = parseColor(items.fontColor ?: ""),
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			productList = emptyList(),
			// Absolute image URLs get the size parameters, relative ones are prefixed with the banner host
			imageUrl = if (URLUtil.isValidUrl(items.bannerImage)) "${items.bannerImage}?wid=1029&hei=528" else "${Settings.getBannerHostURL()}${items.bannerImage}",
			bannerVerticalPosition = items.bannerContentAlignment,
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner", "skinny-banner", getAnalyticsTag(items.analyticsTag)),
			backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else -1,
			dataDriven = items.dataDriven,
			programType = items.programType,
			imageAltText = items.imageAltText,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			bannerType = items.bannerType,
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			anchorTag = items.anchorTag,
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			designType = items.designType,
			zoneNumber = zoneNumber,
			spot = spot,
			disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "skinny-banner"),
			layoutRes = R.layout.viewholder_aem_zone_skinny_banner,
			dataSource = items.dataSource
		)
	}

	/**
	 * This sponsored variant sets bannerImageOnlySponsoredGAM and the targeting fields
	 * (taxonomyPath, fulfillmentChannels, runtimeContext), but no imageUrl, ctaLink or analytics.
	 * A missing position becomes "zone0c" plus the spot, so spot 3 gives "zone0c3".
	 */
	private fun parseHomeHeroBannerImageOnlySponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		// designType is fixed to "homeHeroBannerImageOnly" with the hero carousel layout, and the
		// creative comes later from the Google ad.
		return AEMZoneUiModel(
			productList = emptyList(),
			isGAMBanner = true,
			bannerType = items.bannerType,
			taxonomyPath = items.taxonomyPath,
			fulfillmentChannels = items.fulfillmentChannels,
			runtimeContext = items.runtimeContext,
			position = items.position ?: "zone0c${spot}",
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			dataDriven = items.dataDriven,
			zoneNumber = zoneNumber,
			spot = spot,
			designType = "homeHeroBannerImageOnly",
			layoutRes = R.layout.viewholder_hero_carousel_item,
			dataSource = items.dataSource
		)
	}

	/**
	 * On ISM the analytics action becomes "hero-carousel" and the tag argument is passed as null.
	 * Elsewhere the action is "banner" and the normalised tag is passed. The model's analyticsTag
	 * field is set either way.
	 */
	private fun parseHomeHeroBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int, isFromIsm: Boolean): AEMZoneUiModel {
		return AEMZoneUiModel(
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			productList = emptyList(),
			bannerImage = if (URLUtil.isValidUrl(items.bannerImage)) "${items.bannerImage}?wid=375&hei=211" else "${Settings.getBannerHostURL()}${items.bannerImage}",
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, if(isFromIsm) "hero-carousel" else "banner", "hero-banner", if(!isFromIsm) getAnalyticsTag(items.analyticsTag) else null),
			disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
			adId = items.adId,
			dataDriven = items.dataDriven,
			layoutRes = R.layout.viewholder_hero_carousel_item,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			imageAltText = items.imageAltText,
			bannerType = items.bannerType,
			zoneNumber = zoneNumber,
			designType = "homeHeroBannerImageOnly",
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			programType = items.programType,
			isFromIsm = isFromIsm,
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			dataSource = items.dataSource
		)
	}

	/**
	 * The text plate GAM placeholder is built exactly like the image-only one, including
	 * designType "homeHeroBannerImageOnly" and a position of "zone0c" plus the spot.
	 */
	private fun parseHomeHeroBannerTextPlateSponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			productList = emptyList(),
			isGAMBanner = true,
			bannerType = items.bannerType,
			taxonomyPath = items.taxonomyPath,
			fulfillmentChannels = items.fulfillmentChannels,
			runtimeContext = items.runtimeContext,
			position = items.position ?: "zone0c${spot}",
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			dataDriven = items.dataDriven,
			zoneNumber = zoneNumber,
			spot = spot,
			designType = "homeHeroBannerImageOnly",
			layoutRes = R.layout.viewholder_hero_carousel_item,
			dataSource = items.dataSource
		)
	}

	/**
	 * Text plate hero. It uses the same image and analytics rules as the image-only hero and adds
	 * text, colors and alignment. designType is always "homeHeroBannerTextPlateWithTransparent",
	 * the only design the dispatch routes here.
	 */
	private fun parseHomeHeroBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int, isFromIsm: Boolean): AEMZoneUiModel {
		return AEMZoneUiModel(
			title = items.bannerTitle,
			subTitle = items.bannerBody,
			segmentId = items.segmentId,
			ctaText = items.ctaText,
			fontColor = parseColor(items.fontColor ?: ""),
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			productList = emptyList(),
			bannerImage = if (URLUtil.isValidUrl(items.bannerImage)) "${items.bannerImage}?wid=375&hei=211" else "${Settings.getBannerHostURL()}${items.bannerImage}",
			bannerVerticalPosition = items.bannerContentAlignment,
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, if(isFromIsm) "hero-carousel" else "banner", "hero-banner", if(!isFromIsm) getAnalyticsTag(items.analyticsTag) else null),
			adId = items.adId,
			dataDriven = items.dataDriven,
			layoutRes = R.layout.viewholder_hero_carousel_item,
			// Falls back to transparent when no background color is set
			backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else 0,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			imageAltText = items.imageAltText,
			bannerType = items.bannerType,
			zoneNumber = zoneNumber,
			designType = "homeHeroBannerTextPlateWithTransparent",
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			programType = items.programType,
			isFromIsm = isFromIsm,
			disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			dataSource = items.dataSource
		)
	}

	/**
	 * The small GAM placeholder keeps the item's designType, and its position falls back to "zone"
	 * plus the zone number. No analyticsTag is set, so the model default applies.
	 */
	private fun parseSmallBannerImageOnlySponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			productList = emptyList(),
			isGAMBanner = true,
			bannerType = items.bannerType,
			designType = items.designType,
			taxonomyPath = items.taxonomyPath,
			fulfillmentChannels = items.fulfillmentChannels,
			runtimeContext = items.runtimeContext,
			position = items.position ?: "zone$zoneNumber",
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			dataDriven = items.dataDriven,
			zoneNumber = zoneNumber,
			spot = spot,
			layoutRes = R.layout.viewholder_aem_zone_small_banner,
			anchorTag = items.anchorTag,
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			dataSource = items.dataSource
		)
	}

	/**
	 * The image is resolved with setValidBannerUrl: absolute URLs get the small banner size query,
	 * and relative ones get only the host.
	 */
	private fun parseSmallBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			productList = emptyList(),
			bannerImage = setValidBannerUrl(items.bannerImage, "?wid=375&hei=80"),
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner", "small-banner", getAnalyticsTag(items.analyticsTag)),
			adId = items.adId,
			dataDriven = items.dataDriven,
			layoutRes = R.layout.viewholder_aem_zone_small_banner,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			imageAltText = items.imageAltText,
			bannerType = items.bannerType,
			zoneNumber = zoneNumber,
			spot = spot,
			designType = items.designType,
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			programType = items.programType,
			anchorTag = items.anchorTag,
			disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "banner"),
			modelConfigurationId = items.modelConfigurationId,
			widgetId = items.widgetId,
			modelId = items.modelId,
			dataSource = items.dataSource
		)
	}

    /**
     * Builds the small text-plate GAM placeholder under other field names. The parsed background
     * color goes into segmentationGroup and the font color into ctaColor. bannerType goes into
     * gemAdContentType, itemName into gemAdLocationIdentifier, the zone number as a string into
     * position, and the item's position into rank. isApcSdkSponsoredEnabled is always true, and no
     * zoneNumber or analytics are set.
     */
    private fun parseSmallBannerTextPlateSponsoredGAM(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        val carouselItems = emptyList<String>()
        val personalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)

        val title: String? = items.itemName
        val zoneType: String? = items.type
        val version: String? = items.designType
        val alignment: String? = items.bannerContentAlignment
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else 0
        val textColor = parseColor(items.fontColor ?: "")
        val buttonTitleLinkType: String? = items.ctaLinkType

        val gamType = items.bannerType
        val displayType: String? = items.displayType
        val programType = items.programType
        val rank = items.position
        val taxonomyPath = items.taxonomyPath
        val featureChannel = items.fulfillmentChannels
        val anchorTag = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId
        val gamDataDriven = items.dataDriven
        val dataSource = items.dataSource

        return AEMZoneUiModel(
            version = version,
            displayType = displayType,
            programType = programType,
            imageGroup = carouselItems,
            segmentationGroup = backgroundColor,
            dataDriven = gamDataDriven,
            spot = spot,
            layoutRes = R.layout.viewholder_aem_zone_small_banner,
            rank = rank,
            ctaColor = textColor,
            ctaType = buttonTitleLinkType,
            taxonomyID = taxonomyPath,
            featuredChannel = featureChannel,
            isApcSdkSponsoredEnabled = true,
            type = zoneType,
            gemAdContentType = gamType,
            p13NPersonalizationAdobeMetrics = personalizationAdobeMetrics,
            contentAlignment = alignment,
            position = zoneNumber.toString(),
            gemAdLocationIdentifier = title,
            dataSource = dataSource,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /**
     * The non-sponsored small text plate uses the same alternative fields. bannerBody goes into
     * altTitle, segmentId into groupType, the landing page title into gamCTAGroup, the CTA link
     * into ctaDeeplink and the image into url. type is fixed to "mobile-banner-unit", and
     * overlayAlignment and contentAlignment both receive bannerContentAlignment.
     */
    private fun parseSmallBannerTextPlate(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        val itemName: String? = items.itemName
        val gamVersion: String? = items.designType
        val backgroundColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else 0
        val ctaColor = parseColor(items.fontColor ?: "")
        val ctaType: String? = items.ctaLinkType

        val ctaText: String? = items.ctaText
        val ctaDeepLink = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val landingPageName: String? = items.ctaLandingPgTitle
        val bannerAlt = items.bannerType
        val bodyText: String? = items.bannerBody
        // Absolute images get the small size query, and relative paths get only the banner host.
        val imageURL = setValidBannerUrl(items.bannerImage, "?wid=375&hei=80")
        val title: String? = items.bannerTitle
        val segmentationGroup: String? = items.segmentId
        val overlayAlignment: String? = items.bannerContentAlignment
        val displayType: String? = items.displayType
        val imageGroup: List<String> = emptyList()
        val gemAdContentType: String? = "mobile-banner-unit"
        val programType = items.programType
        val rank = items.position
        val taxonomyID = items.taxonomyPath
        val featuredChannel = items.fulfillmentChannels
        val adobeAnalytics =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.bannerTitle,
                "banner", "small-banner", getAnalyticsTag(items.analyticsTag))

        val iUModelDisclaimerInfo =
            AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot)

        val gemPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val bannerContentAlignment = items.bannerContentAlignment
        val anchorTag = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId

        return AEMZoneUiModel(
            title = title,
            altTitle = bodyText,
            groupType = segmentationGroup,
            ctaText = ctaText,
            ctaColor = ctaColor,
            ctaType = ctaType,
            ctaDeeplink = ctaDeepLink,
            gamCTAGroup = landingPageName,
            type = gemAdContentType,
            url = imageURL,
            segmentationGroup = backgroundColor,
            overlayAlignment = bannerContentAlignment,
            contentAlignment = overlayAlignment,
            adobeAnalytics = adobeAnalytics,
            displayType = displayType,
            programType = programType,
            imageGroup = imageGroup,
            version = gamVersion,
            gemAdContentType = bannerAlt,
            spot = spot,
            taxonomyID = taxonomyID,
            featuredChannel = featuredChannel,
            position = zoneNumber.toString(),
            rank = rank,
            gemAdLocationIdentifier = itemName,
            disclaimerUiModel = iUModelDisclaimerInfo,
            p13NPersonalizationAdobeMetrics = gemPersonalizationAdobeMetrics,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            layoutRes = R.layout.viewholder_aem_zone_small_banner
        )
    }

    /**
     * Builds a category tile carousel. The header title is hidden on the marketplace main landing
     * screen. On the wine landing page the CTA text is forced to "See all" while clickable
     * category pills are off. The layout depends on the screen.
     */
    private fun parseShopByCategory(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: ScreenName?
    ): AEMZoneUiModel {
        val title =
            if (screenName == ScreenName.MKP_MAIN_LANDING) null else items.carouselTitle

        val groupType: String? = items.segmentId
        val ctaDeeplink = AEMZoneUtil.ctaLinkParse(items.ctaLink)

        val ctaType: String? = items.ctaLinkType
        val programType: String? = items.programType
        val rows: String? = items.displayRows
        val landingPageName: String? = items.ctaLandingPgTitle

        val imageGroup = emptyList<String>()
        val version: String? = items.designType
        val ctaText = if (screenName == ScreenName.WINE_LANDING_PAGE && !UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled()) {
            "See all"
        } else {
            items.ctaText
        }

        val adobeAnalytics =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.carouselTitle,
                "carousel-tile",
                analyticsTag = getAnalyticsTag(items.analyticsTag))

        // The tiles were already filtered while the response was trimmed, so each has a name and,
        // outside the label-only capsule design, an image. A null carouselItems list gives a null
        // categoryModelList.
        val carouselItems =
            items.carouselItems?.mapIndexed { index, it ->
                val spot_carousel = index + 1

                val titlex: String? = it.tileName
                val imagex: String? =
                    if (URLUtil.isValidUrl(it.tileImage)) it.tileImage
                    else Settings.getBannerHostURL() + it.tileImage

                val ctaDeeplinkx = AEMZoneUtil.ctaLinkParse(it.ctaLink)
                val contentDescription: String? = it.imageAltText
                val entityNamex: String? = it.ctaLandingPGTitle
                val ctaTypex: String? = it.ctaLinkType
                // A non-empty programType on the carousel overrides each tile's own programType.
                val gamTypex: String? =
                     if (items.programType.isNotNullOrEmpty()) items.programType else it.programType
                val gamVersionx: String? = items.type
                val carouselItemsGroupx = emptyList<String>()
                // Shop and L2 screens rank each tile by its own position in the carousel
                val adobeAnalyticsx =
                    AEMZoneUtil.setAEMZoneAnalytics(
                        zoneNumber, if ((screenName == ScreenName.SHOP || screenName == ScreenName.L2_ZONE)) spot_carousel else spot,
                        it.tileName, "carousel-tile", AEMZoneUtil.formatCarouselTilePrefix(items.carouselTitle), getAnalyticsTag(it.analyticsTag))

                val sellerName: String? = it.sellerName
                val sellerId: String? = it.sellerId
                val analyticsTag: String? = getAnalyticsTag(it.analyticsTag)
                val anchorLink = it.anchorLink
                // Event tracking is passed on only on the SHOP and L2 screens; everywhere else it
                // is null.
                val helixEventTracking =
                    if (screenName == ScreenName.SHOP || screenName == ScreenName.L2_ZONE) it.eventTracking else null
                AEMZoneUiModel(
                    ctaType = ctaTypex,
                    gamCTAGroup = entityNamex,
                    imageGroup = carouselItemsGroupx,
                    ctaDeeplink = ctaDeeplinkx,
                    adobeAnalytics = adobeAnalyticsx,
                    dataDriven = items.dataDriven,
                    contentDescription = contentDescription,
                    position = zoneNumber.toString(),
                    tileName = titlex,
                    imagePath = imagex,
                    type = gamVersionx,
                    programType = gamTypex,
                    sellerId = sellerId,
                    sellerName = sellerName,
                    layoutRes = R.layout.viewholder_aem_category_tiles_item,
                    dataSource = items.dataSource,
                    analyticsTag = analyticsTag,
                    anchorLink = anchorLink,
                    eventTracking = helixEventTracking,
                    featured = it.featured,
                    modelConfigurationId = items.modelConfigurationId,
                    widgetId = items.widgetId,
                    modelId = items.modelId
                )
            }

        val type: String? = items.type
        // Wine and MTO landing pages use the walled garden carousel layout, and every other
        // screen, including null, uses the related categories layout.
        val viewType =
            if (screenName == ScreenName.WINE_LANDING_PAGE ||
                screenName == ScreenName.MTO_LANDING_PAGE
            ) R.layout.layout_walled_garden_adapter_category_carousel
            else R.layout.viewholder_aem_zone_related_categories
        val personalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val analyticsTag: String? = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId

        return AEMZoneUiModel(
            title = title, groupType = groupType, ctaText = ctaText, ctaType = ctaType, ctaDeeplink = ctaDeeplink, gamCTAGroup = landingPageName, version = version, adobeAnalytics = adobeAnalytics, type = type,
            programType = programType, displayRows = rows, imageGroup = imageGroup, dataDriven = items.dataDriven, position = zoneNumber.toString(),
            categoryModelList = carouselItems,
            p13NPersonalizationAdobeMetrics = personalizationAdobeMetrics, analyticsTag = analyticsTag, anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataSource = items.dataSource, layoutRes = viewType
        )
    }

    /**
     * Builds a recipe carousel from the variants kept by the trimming step. A null variants list
     * gives null recipeItems.
     */
    private fun parseAEMRecipeCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: ScreenName?
    ): AEMZoneUiModel {
        val carouselTitle: String? = items.carouselTitle
        val contentDescription: String? = items.segmentId
        val imageGroup = emptyList<String>()
        val adobeAnalytics =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.carouselTitle,
                "recipe-view", analyticsTag = getAnalyticsTag(items.analyticsTag))

        val variantItems = items.variants?.mapIndexed { index, it ->
            val spot_carousel = index + 1

            val recipeId = it.recipeId
            val recipeTitle: String? = it.name
            // roundToInt rounds to the nearest whole number with halves going up, so 249.5 gives
            // 250; it throws for NaN.
            val calories: Int = it.nutrition.energy.roundToInt()
            val recipePrepTime: String = it.cookingTime.toString()
            val recipeImage: String? = it.images.thumbnailImageUrl
            val variantItemId = it.id
            val cashPrice = it.price
            val originalPrice = it.basePrice
            val isSponsored = it.isSponsored
            val serving = it.servingCount
            // Tile analytics use the variant id as title with action "recipe-tile". On the L2
            // screen the spot is the tile's 1-based index instead of the zone spot.
            val adobeMetrics =
                AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber, if (screenName == ScreenName.L2_ZONE) spot_carousel else spot,
                    it.id.toString(), "recipe-tile")

            val gamPersonalizationAdobeMetrics = it.adobeMetrics

            MealsRecipeUiModel(
                recipeId = recipeId, recipeTitle = recipeTitle,
                calories = calories, recipePrepTime = recipePrepTime,
                recipeImage = recipeImage, serving = serving,
                cashPrice = cashPrice, originalPrice = originalPrice,
                variantItemId = variantItemId, adobeAnalytics = adobeMetrics,
                isSponsored = isSponsored,
                gamPersonalizationAdobeMetrics = gamPersonalizationAdobeMetrics,
                viewType = R.layout.viewholder_pdp_recipe_item
            )
        }
        val ctaText: String? = items.ctaText
        val ctaType: String? = items.ctaLinkType
        val ctaDeeplink = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val programType = items.programType
        val landingPageName: String? = items.ctaLandingPgTitle
        val type: String? = items.type

        val gamPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val analyticsTag: String? = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId

        return AEMZoneUiModel(
            title = carouselTitle, groupType = contentDescription, ctaText = ctaText, ctaType = ctaType, ctaDeeplink = ctaDeeplink, gamCTAGroup = landingPageName, adobeAnalytics = adobeAnalytics, type = type,
            programType = programType, imageGroup = imageGroup, recipeItems = variantItems,
            p13NPersonalizationAdobeMetrics = gamPersonalizationAdobeMetrics, analyticsTag = analyticsTag, anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataDriven = items.dataDriven, dataSource = items.dataSource, layoutRes = R.layout.viewholder_aem_recipe_carousel
        )
    }

    /**
     * Web stories. A layout of exactly "grid" selects the grid viewholder and the "grid" analytics
     * prefix; anything else, including null, gives the carousel ones. The background color is
     * stored in segmentationGroup and the font color in ctaColor, and the same layout id goes into
     * both layoutRes and uiType.
     */
    private fun parseWebStories(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        val title: String? = items.title
        val segmentationGroup: String? = items.segmentId
        val imageGroup = emptyList<String>()
        val bgColor: Int? = if ((items.backgroundColor.isNullOrBlank())) 0 else parseColor(items.backgroundColor )
        val adobeAnalytics =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title,
                "video-view", if (items.layout.equals("grid", false)) "grid" else "carousel", getAnalyticsTag(items.analyticsTag))

        val ctaColor = parseColor((items.fontColor ?: ""))
        // hasGradient comes from the transparent flag and is true only for "true" ignoring case.
        val hasGradient = (items.transparent?.toBoolean() ?: false)
        val ctaText: String? = items.ctaText
        val ctaType: String? = items.ctaLinkType
        val ctaDeeplink = AEMZoneUtil.ctaLinkParse(items.ctaLink)
        val gamType = items.programType
        val landingPageName: String? = items.ctaLandingPgTitle
        val playlistId: String? = items.playListId
        val layoutType: String? = items.layout
        val type: String? = items.type
        val videoCount: String? = items.videoCount
        val viewType =
            if (items.layout.equals("grid", false)) R.layout.viewholder_aem_zone_firework_grid
            else R.layout.viewholder_aem_zone_firework_carousel
        val gamPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items)
        val analyticsTag: String? = getAnalyticsTag(items.analyticsTag)
        val anchorTag = items.anchorTag
        val modelConfigurationId = items.modelConfigurationId
        val widgetId = items.widgetId
        val modelId = items.modelId

        return AEMZoneUiModel(
            title = title,groupType = segmentationGroup, hasGradient = hasGradient, ctaText = ctaText, ctaType = ctaType, ctaDeeplink = ctaDeeplink,
            gamCTAGroup = landingPageName, adobeAnalytics = adobeAnalytics,
            type = type, programType = gamType, imageGroup = imageGroup,
            playListId = playlistId, layout = layoutType,
            videoCount = videoCount, segmentationGroup = bgColor, ctaColor = ctaColor, layoutRes = viewType, uiType = viewType,
            p13NPersonalizationAdobeMetrics = gamPersonalizationAdobeMetrics, analyticsTag = analyticsTag, anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataDriven = items.dataDriven, dataSource = items.dataSource
        )
    }

    /**
     * Parses a [ZoneItems] grid view carousel into an [AEMZoneUiModel].
     */
    private fun parseGridViewCarousel(
        items: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName? = null
    ): AEMZoneUiModel {
        // These products had inactive entries removed while the response was trimmed, but
        // out-of-stock ones remain.
        val productList =
            items.productInfo?.let { parseProducts(it, zoneNumber, spot, items.bannerTitle, screenName) }
                ?: emptyList()
        // isExpressStore follows GeoExt.isNull on productInfo, so an empty list and a null list
        // can give different values.
        val isExpress = GeoExt.isNull(items.productInfo)

        // designType is always the fixed "gridViewCarousel", whatever items.designType holds.
        // Unlike the other parsers, no layoutRes or aemZoneAnalytics is set here, so those keep
        // the model's defaults.
        return AEMZoneUiModel(
            designType = "gridViewCarousel",
            productList = productList,
            isExpressStore = isExpress,
            programType = items.programType,
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            analyticsTag = getAnalyticsTag(items.analyticsTag),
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
        backgroundColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor) ?: Color.TRANSPARENT,
        fontColor = parseColor(items.fontColor ?: "") ?: 0,
        bannerUrl = if(URLUtil.isValidUrl(items.collectionsImage)) items.collectionsImage else Settings.getBannerHostURL() + items.collectionsImage,
        imageAltText = items.imageAltText,
        title = items.bannerTitle,
        subTitle = items.bannerSubTitle,
        segmentId = items.segmentId,
        ctaLinkType = items.ctaLinkType,
        ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
        ctaAltText = items.ctaAltText,
        ctaLandingPgTitle = items.ctaLandingPgTitle,
        programType = items.programType,
        productList = emptyList(),
        // needed integers
        layoutRes = R.layout.viewholder_aem_zone_regular_collection,
        // Analytics Screen Info
        aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "collections", "collections-banner", getAnalyticsTag(items.analyticsTag)),
        // Disclaimer UIModel object
        disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
        cards = items.cards?.let { parseCards(it, zoneNumber, spot, items).take(4) },
        p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
        analyticsTag = getAnalyticsTag(items.analyticsTag),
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
        backgroundColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
        headerTitle = items.headerTitle,
        transparent = items.transparent?.toBoolean() ?: false,
        displayType = items.displayType,
        programType = items.programType,
        bannerViewType = items.bannerViewType,
        componentType = items.componentType,
        productList = emptyList(),
        containerItems = items.containerItems?.let { parseContainerItems(it, items, zoneNumber, spot, true) },
        // needed integers, the layout depends on the flex module design type
        layoutRes = when (items.designType) {
            "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block
            "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg
            "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block
            "flexModule2EqualMediumTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal
            "flexModule4EqualTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_four_equal
            "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg
            else -> R.layout.viewholder_aem_zone_flex_module
        },
        p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
        analyticsTag = getAnalyticsTag(items.analyticsTag),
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
        // Banner carousel containers are parsed with isFlexModule false, so their cards get
        // "banner-carousel" analytics. The carousel's own analytics get an empty title and action.
        // A blank background gives Color.TRANSPARENT, and an unreadable one gives null.
        val zoneUIModel = AEMZoneUiModel(
            modelType = items.type,
            designType = items.designType,
            backgroundColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
            headerTitle = items.headerTitle,
            transparent = items.transparent?.toBoolean() ?: false,
            displayType = items.displayType,
            programType = items.programType,
            bannerViewType = items.bannerViewType,
            componentType = items.componentType,
            productList = emptyList(),
            // needed integers
            layoutRes = R.layout.viewholder_aem_zone_banner_carousel,
            containerItems = items.containerItems?.let { parseContainerItems(it, items, zoneNumber, spot) },
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, "", "", analyticsTag = getAnalyticsTag(items.analyticsTag)),
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            analyticsTag = getAnalyticsTag(items.analyticsTag),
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
        // Products use the carouselTitle as their analytics title, and a null productInfo gives an
        // empty list.
        val productList = zoneItems.productInfo?.let { parseProducts(it, zoneNumber, spot, zoneItems.carouselTitle, screenName) } ?: emptyList()
        // Writes the parsed products into the shared QuickBasketLocalStore, filters them there,
        // and then reads qscHpFilteredProductList for the model. The order matters: filterQSConHP
        // has to run after the list is set and before the filtered list is read. Any other reader
        // of the store sees this latest basket.
        QuickBasketLocalStore.qscHpProductList = productList.toMutableList()
        QuickBasketLocalStore.filterQSConHP()
        // isSwipeToCloseNeededInNative is true only on the LANDING_PAGE screen.
        AEMZoneUiModel(
            //dynamic layout properties
            modelType = zoneItems.type,
            designType = zoneItems.designType,
            backgroundColor = if (zoneItems.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(zoneItems.backgroundColor),
            headerTitle = zoneItems.headerTitle,
            transparent = zoneItems.transparent?.toBoolean() ?: false,
            displayType = zoneItems.displayType,
            programType = zoneItems.programType,
            bannerViewType = zoneItems.bannerViewType,
            componentType = zoneItems.componentType,
            //shared properties
            title = zoneItems.carouselTitle,
            subTitle = zoneItems.carouselSubTitle,
            segmentId = zoneItems.segmentId,
            ctaText = zoneItems.ctaText,
            ctaLinkType = zoneItems.ctaLinkType,
            ctaLink = AEMZoneUtil.ctaLinkParse(zoneItems.ctaLink),
            // Carousel Items
            productList = QuickBasketLocalStore.qscHpFilteredProductList,
            //analytics
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "banner", analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)),
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(zoneItems),
            analyticsTag = getAnalyticsTag(zoneItems.analyticsTag),
            anchorTag = zoneItems.anchorTag,
            // Needed Integers
            layoutRes = R.layout.viewholder_aem_zone_smart_basket,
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

        // transparent comes from the design name. The image comes from collectionsImage: absolute
        // URLs are kept as they are, and relative ones get the banner host in front. Analytics use
        // action "banner" and prefix "home-hero-banner".
        return AEMZoneUiModel(
            //dynamic layout properties
            designType = items.designType,
            // Needed integers
            layoutRes = R.layout.viewholder_aem_hero_canvas_item,
            transparent = items.designType == "heroCanvasWithTransparent",
            backgroundColor = if (items.backgroundColor.isNullOrBlank()) Color.TRANSPARENT else parseColor(items.backgroundColor),
            fontColor = parseColor(items.fontColor ?: ""),
            //shared properties
            title = items.bannerTitle,
            subTitle = items.bannerSubTitle,
            segmentId = items.segmentId,
            ctaText = items.ctaText,
            ctaLinkType = items.ctaLinkType,
            ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
            ctaAltText = items.ctaAltText,
            ctaLandingPgTitle = items.ctaLandingPgTitle,
            imageUrl = if(URLUtil.isValidUrl(items.collectionsImage)) items.collectionsImage else Settings.getBannerHostURL() + items.collectionsImage,
            imageAltText = items.imageAltText,
            productList = emptyList(),
            programType = items.programType,
            //Analytics Screen Info
            zoneNumber = zoneNumber,
            // Disclaimer UIModel object
            disclaimerUiModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
            p13NPersonalizationAdobeMetrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
            aemZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner", "home-hero-banner", getAnalyticsTag(items.analyticsTag)),
            dataDriven = items.dataDriven,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelId = items.modelId,
            sellerId = items.sellerId,
            sellerName = items.sellerName,
            adId = items.adId,
            bannerType = items.bannerType,
            isFromIsm = isFromIsm,
            dataSource = items.dataSource
        )
    }

    /**
     * Carousel with an intro panel. It maps like parseSimpleCarouselTextPlate, except that the
     * background image always gets the size query, even after the banner host is added. No view
     * analytics or P13N metrics are set. Products get the zone's analytics tag but no
     * dynamic-carousel flag.
     */
    fun parseSimpleWithIntroCarouselTextPlate(
        zoneItems: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: HandleFetchAEMZone.ScreenName?,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel? {
        val sponsorLiteText = zoneItems.designType
        // A null or blank color gives 0, and an unreadable one gives null.
        val colorInt = if(zoneItems.backgroundColor?.isNotBlank() == true) parseColor(zoneItems.backgroundColor) else 0

        // Relative image paths are resolved against the banner host
        val backgroundImageURL = zoneItems.backgroundImage?.let {
            if (URLUtil.isValidUrl(it)) "$it?wid=1029&hei=528" else "${Settings.getBannerHostURL()}$it?wid=1029&hei=528"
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
            parseProducts(productModelList, zoneNumber, spot, zoneItems.carouselTitle, screenName) { productModel ->
                productModel.analyticsTag = getAnalyticsTag(zoneItems.analyticsTag)
            }
        } ?: emptyList()
        // First-time dietary preference users get ctaTextDietaryPref1, and everyone else gets
        // ctaTextDietaryPref2.
        val dietaryPrefText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2
        val dietaryPrefCtaType = zoneItems.ctaLinkTypeDietaryPref
        val dietaryPrefCtaLink = zoneItems.ctaLinkDietaryPref
        // enableDashedLine is true when productInfo is null. This includes the case where trimming
        // set it to null for having fewer than two usable products, when the design type is in
        // AEMZoneUtil.simpleCarouselDesignTypes.
        val enableDashedLine = zoneItems.productInfo.isNull()
        // Only the first AEM error is kept; a null or empty error list gives null.
        val aemError = zoneItems.error?.firstOrNull()
        // carouselType is read from AEMZoneUtil at parse time, not from the item.
        val carouselType = AEMZoneUtil.carouselType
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
            title = carouselTitle,
            subTitle = subLabel,
            segmentId = legalLabel,
            ctaText = buttonText,
            fontColor = textColor,
            ctaLinkType = ctaLinkType,
            productList = products,
            backgroundColor = colorInt,
            ctaLink = deeplinkURL,
            ctaTextDietPref = dietaryPrefText,
            ctaLinkTypeDietaryPref = dietaryPrefCtaType,
            ctaLinkDietaryPref = dietaryPrefCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isViewReached,
            carouselTypeMobile = carouselTypeMobile,
            zoneNumber = zoneNumber,
            showDietaryPrefRetryBanner = isGetDietaryPreferenceAPIFail,
            enableDashedLine = enableDashedLine,
            firstTimeDietaryPrefUser = firstTimeDietPrefUser,
            error = aemError,
            backgroundImage = backgroundImageURL,
            designType = sponsorLiteText,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferencesType = preferenceType,
            programType = programType,
            marketingTile = marketingCardUIModel,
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
     * Carousel with an image text plate. Products get the dynamic-carousel flag and the zone's
     * analytics tag, and view analytics and P13N metrics are set.
     */
    fun parseSimpleCarouselTextPlate(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?, firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean): AEMZoneUiModel? {
        val sponsorLiteText = zoneItems.designType
        val colorInt = if(zoneItems.backgroundColor?.isNotBlank() == true) parseColor(zoneItems.backgroundColor) else 0

        // Relative image paths are resolved against the banner host
        val backgroundImageURL = zoneItems.backgroundImage?.let {
            // Only absolute background URLs get the size query; relative paths get just the banner
            // host.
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
        val viewAnalytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, zoneItems.carouselTitle, "view", analyticsTag = getAnalyticsTag(zoneItems.analyticsTag))
        val dietaryPrefText = if (firstTimeDietPrefUser) zoneItems.ctaTextDietaryPref1 else zoneItems.ctaTextDietaryPref2
        val dietaryPrefCtaType = zoneItems.ctaLinkTypeDietaryPref
        val dietaryPrefCtaLink = zoneItems.ctaLinkDietaryPref
        val enableDashedLine = zoneItems.productInfo.isNull()
        val aemError = zoneItems.error?.firstOrNull()
        val carouselType = AEMZoneUtil.carouselType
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
            title = carouselTitle,
            subTitle = subLabel,
            segmentId = legalLabel,
            ctaText = buttonText,
            fontColor = textColor,
            ctaLinkType = ctaLinkType,
            productList = products,
            backgroundColor = colorInt,
            ctaLink = deeplinkURL,
            aemZoneAnalytics = viewAnalytics,
            ctaTextDietPref = dietaryPrefText,
            ctaLinkTypeDietaryPref = dietaryPrefCtaType,
            ctaLinkDietaryPref = dietaryPrefCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isViewReached,
            carouselTypeMobile = carouselTypeMobile,
            p13NPersonalizationAdobeMetrics = personalizationAdobeMetrics,
            zoneNumber = zoneNumber,
            showDietaryPrefRetryBanner = isGetDietaryPreferenceAPIFail,
            enableDashedLine = enableDashedLine,
            firstTimeDietaryPrefUser = firstTimeDietPrefUser,
            error = aemError,
            backgroundImage = backgroundImageURL,
            designType = sponsorLiteText,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferencesType = preferenceType,
            programType = programType,
            marketingTile = marketingCardUIModel,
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
     * Plain simple carousel. It has no background image, but it maps ctaLandingPgTitle and
     * sponsorshipInfo, which the text plate variants leave out. Products get the dynamic-carousel
     * flag and the zone's analytics tag.
     */
    fun parseSimpleCarousel(zoneItems: ZoneItems, zoneNumber: Int, spot: Int, screenName: HandleFetchAEMZone.ScreenName?, firstTimeDietPrefUser: Boolean, isGetDietaryPreferenceAPIFail: Boolean): AEMZoneUiModel? {
        val sponsorLiteText = zoneItems.designType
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
        val marketingCardUIModel = AEMZoneUtil.getProductModelForMarketingCard(zoneItems, aemZoneAnalytics = mktCardAnalytics)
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
        val enableDashedLine = zoneItems.productInfo.isNull()
        val aemError = zoneItems.error?.firstOrNull()
        val carouselType = AEMZoneUtil.carouselType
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
            title = carouselTitle,
            subTitle = subLabel,
            segmentId = legalLabel,
            ctaText = buttonText,
            fontColor = textColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            productList = products,
            backgroundColor = colorInt,
            ctaLink = deeplinkURL,
            aemZoneAnalytics = viewAnalytics,
            ctaTextDietPref = dietaryPrefText,
            ctaLinkTypeDietaryPref = dietaryPrefCtaType,
            ctaLinkDietaryPref = dietaryPrefCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isViewReached,
            carouselTypeMobile = carouselTypeMobile,
            p13NPersonalizationAdobeMetrics = personalizationAdobeMetrics,
            zoneNumber = zoneNumber,
            showDietaryPrefRetryBanner = isGetDietaryPreferenceAPIFail,
            enableDashedLine = enableDashedLine,
            firstTimeDietaryPrefUser = firstTimeDietPrefUser,
            error = aemError,
            designType = sponsorLiteText,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferencesType = preferenceType,
            programType = programType,
            marketingTile = marketingCardUIModel,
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

    /** Active-Content-Container Module: Simple Design Type original*/
    fun parseSimpleDesignType(
        containerItems: ZoneItems,
        parentItemIndex: Int,
        listSpotNumber: Int,
        screenName: HandleFetchAEMZone.ScreenName?,
        firstTimeDietPrefUser: Boolean,
        isGetDietaryPreferenceAPIFail: Boolean
    ): AEMZoneUiModel {
        // parentItemIndex is the zone number and listSpotNumber the spot. The analyticsTag field
        // receives the full view analytics string, while the normalised tag goes to
        // sponsorLogoAnalyticsTag.
        val zoneTitle = containerItems.carouselTitle
        val zoneSubTitle = containerItems.carouselSubTitle
        val cacheable = (containerItems.segmentId)
        // isAllCapsEnabled reuses the transparent flag and is true only for "true" ignoring case.
        val isAllCapsEnabled = containerItems.transparent?.toBoolean() ?: false
        val carouselCtaTextApi = containerItems.ctaText
        val carouselCtaTextFontColor = (parseColor(containerItems.fontColor ?: ""))
        val carouselCtaLinkType = (containerItems.ctaLinkType)
        val ctaLink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val programType = containerItems.programType
        val carouselCtaLandingPgTitle = containerItems.ctaLandingPgTitle

        /* Setting marketing card data object for Products */
        val analyticsTagForMarkingCard = containerItems.marketingTile?.appCtaProps?.analyticsTag
        val setAEMAnalyticsForMarketingCard = AEMZoneUtil.setAEMZoneAnalytics(parentItemIndex, listSpotNumber, zoneTitle, "mkt-card", analyticsTag = getAnalyticsTag(analyticsTagForMarkingCard))
        val marketingTile = AEMZoneUtil.getProductModelForMarketingCard(containerItems, setAEMAnalyticsForMarketingCard)

        // Products get the dynamic-carousel flag but no per-product analytics tag, unlike the
        // carousel parsers.
        val childItemList = containerItems.productInfo?.let {
            val isDynamicCarousel = AEMZoneUtil.isDynamicCarousel(containerItems)
            parseProducts(it, parentItemIndex, listSpotNumber, containerItems.carouselTitle, screenName) { productModel ->
                productModel.isDynamicCarousel = isDynamicCarousel
            }
        } ?: listOf()
        val setAEMAnalyticsForSimpleDT = AEMZoneUtil.setAEMZoneAnalytics(parentItemIndex, listSpotNumber, containerItems.carouselTitle, "view", analyticsTag = getAnalyticsTag(containerItems.analyticsTag))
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
        // Absolute background URLs get IMAGE_WID followed by IMAGE_WID_HEIGHT, and relative paths
        // get only the host. A null backgroundImage leaves bannerImage null.
        val bannerImageUrl = containerItems.backgroundImage?.let {
            URLUtil.isValidUrl(it).let { isValidUrl ->
                when (isValidUrl) {
                    true -> containerItems.backgroundImage + IMAGE_WID + IMAGE_WID_HEIGHT
                    false -> Settings.getBannerHostURL() + containerItems.backgroundImage
                }
            }
        }
        val bannerImageAltText = containerItems.backgroundImgAltText
        val carouselType = AEMZoneUtil.carouselType
        val modelType = containerItems.modelType
        val designType = containerItems.designType
        val preferences = containerItems.preferences
        val preferenceType = containerItems.preferenceType
        val isFromDfta = containerItems.isFromDfta
        val adobeMetricsData = AEMZoneUtil.parseP13NAdobeMetrics(containerItems)
        val isDisplayXperienceOfferLInk = containerItems.displaySubscribeAndSaveLink
        val sponsorLogoAnalyticsTag = getAnalyticsTag(containerItems.analyticsTag)
        val anchorTag = containerItems.anchorTag
        // Placement beacons come from sponsorshipInfo and are null when it is missing.
        val placementBeacons = containerItems.sponsorshipInfo?.placementBeacons
        val modelConfigurationId = containerItems.modelConfigurationId
        val widgetId = containerItems.widgetId
        val modelId = containerItems.modelId
        val dataDriven = containerItems.dataDriven
        val displayServer = containerItems.dataSource
        return AEMZoneUiModel(
            title = zoneTitle,
            subTitle = zoneSubTitle,
            segmentId = cacheable,
            isAllCapsEnabled = isAllCapsEnabled,
            ctaText = carouselCtaTextApi,
            fontColor = carouselCtaTextFontColor,
            ctaLinkType = carouselCtaLinkType,
            ctaLandingPgTitle = carouselCtaLandingPgTitle,
            productList = childItemList,
            backgroundColor = backgroundColor,
            ctaLink = ctaLink,
            analyticsTag = setAEMAnalyticsForSimpleDT,
            ctaTextDietPref = dictaryCtaTextFromApi,
            ctaLinkTypeDietaryPref = dictaryCtaLinkType,
            ctaLinkDietaryPref = dictaryCtaLink,
            dataDriven = dataDriven,
            isImpTrackEnabled = isImpressionTrackerEnabled,
            carouselTypeMobile = carouselTypeFromApi,
            p13NPersonalizationAdobeMetrics = adobeMetricsData,
            backgroundImgAltText = bannerImageAltText,
            parentItemIndex = parentItemIndex,
            showDietaryPrefRetryBanner = isGetDietaryPreferenceAPIFail,
            isEventDataEmpty = isEventDataEmpty,
            firstTimeDietaryPrefUser = firstTimeDietPrefUser,
            error = error,
            bannerImage = bannerImageUrl,
            designType = designType,
            carouselType = carouselType,
            modelType = modelType,
            preferences = preferences,
            preferencesType = preferenceType,
            isFromDfta = isFromDfta,
            programType = programType,
            marketingTile = marketingTile,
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

        // A null or blank banner title and body become empty strings.
        val priorityBannerText = if(containerItems.bannerTitle.isNullOrBlank()) "" else containerItems.bannerTitle
        val priorityBannerDescription = if(containerItems.bannerBody.isNullOrBlank()) "" else containerItems.bannerBody
        val segmentId = (containerItems.segmentId)
        val isAllCapsEnabled = false
        val ctaText = containerItems.ctaText
        // A font or background color equal to DEFAULT_PRODUCT_CARD_DESIGN_TYPE means no color and
        // gives null. Any other value is parsed, which also gives null when it is invalid.
        val ctaFontColor = if (containerItems.fontColor == DEFAULT_PRODUCT_CARD_DESIGN_TYPE) null else parseColor(containerItems.fontColor ?: "")
        val ctaLinkType = (containerItems.ctaLinkType)
        val ctaLink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val programType = containerItems.programType
        val backgroundColor = if (containerItems.backgroundColor == DEFAULT_PRODUCT_CARD_DESIGN_TYPE) null else parseColor(containerItems.backgroundColor
            ?: "")
        val ctaLandingPgTitle = containerItems.ctaLandingPgTitle
        // childItemList is an empty list and isDataLoadedFomApi is false, since text banners carry
        // no products.
        val definedDynamicProductList = listOf<ProductModel>()

        // The HOME screen gets the dismissible priority banner layout, and every other screen,
        // including null, gets the plain text layout.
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
            title = priorityBannerText,
            subTitle = priorityBannerDescription,
            segmentId = segmentId,
            isAllCapsEnabled = isAllCapsEnabled,
            ctaText = ctaText,
            fontColor = ctaFontColor,
            ctaLinkType = ctaLinkType,
            ctaLandingPgTitle = ctaLandingPgTitle,
            childItemList = definedDynamicProductList,
            backgroundColor = backgroundColor,
            ctaLink = ctaLink,
            dataDriven = dataDriven,
            p13NPersonalizationAdobeMetrics = adobeMetricsData,
            parentItemIndex = parentItemIndex,
            isDataLoadedFomApi = false,
            programType = programType,
            layoutRes = topLayout,
            dataSource = displayServer,
            analyticsTag = analyticsTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /** Active-Content-Container Module: Image Design Type original*/
    private fun parseImageDesignType(containerItems: ZoneItems, parentItemIndex: Int): AEMZoneUiModel {
        // Image priority banner. Absolute image URLs are kept and relative paths get the banner
        // host in front. The image alt text goes into backgroundImgAltText, and a missing or
        // invalid font color gives null.
        val bannerTitle = (containerItems.bannerTitle)
        val segmentId = (containerItems.segmentId)
        val bannerBody = containerItems.bannerBody
        val priorityBannerCTAText = containerItems.ctaText
        val priorityBannerFontColorInt = (parseColor(containerItems.fontColor ?: ""))
        val priorityBannerCTALinkType = containerItems.ctaLinkType
        val priorityBannerCTALink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val programType = containerItems.programType
        val definedDynamicProductList = listOf<ProductModel>()
        val bannerImageUrl = if (URLUtil.isValidUrl(containerItems.bannerImage)) {
            containerItems.bannerImage
        } else {
            Settings.getBannerHostURL() + containerItems.bannerImage
        }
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
            title = bannerTitle,
            subTitle = bannerBody,
            segmentId = (segmentId),
            isAllCapsEnabled = false,
            ctaText = priorityBannerCTAText,
            fontColor = (priorityBannerFontColorInt),
            ctaLinkType = (priorityBannerCTALinkType),
            childItemList = definedDynamicProductList,
            bannerImage = bannerImageUrl,
            ctaLink = (priorityBannerCTALink),
            dataDriven = dataDriven,
            p13NPersonalizationAdobeMetrics = adobeMetricsData,
            backgroundImgAltText = bannerImageAltText,
            parentItemIndex = parentItemIndex,
            isDataLoadedFomApi = false,
            programType = programType,
            layoutRes = R.layout.priority_banner_image_layout,
            dataSource = displayServer,
            analyticsTag = analyticsTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /**  PRIORITY BANNER Module: Tabbed Product Carousel (Text Plate) design type */
    fun parseTabbedProductCarouselTextPlate(containerItems: ZoneItems, parentItemIndex: Int, parentItemPosition: Int, screenName: HandleFetchAEMZone.ScreenName?): AEMZoneUiModel {
        // Container items are parsed with isFlexModule false, so tab cards get "tbd-prd-crsl"
        // analytics. Only containers kept by the trimming filter arrive here: titled product
        // carousels with at least two available products.
        val type = containerItems.type
        val childItemList = listOf<ProductModel>()
        val designType = containerItems.designType
        // The background color comes from an app resource through the Settings singleton's
        // context, not from the item, so every tabbed carousel gets the same color.
        val backgroundColor = Settings.GetSingltone().appContext.getColor(com.dornerel.pharmacy.R.color.transparent_white)
        val parentItemTitle = containerItems.headerTitle
        val parentItemSubTitle = containerItems.headerSubtitle
        val cacheable = (containerItems.segmentId)
        val carouselCtaText = containerItems.ctaText
        val carouselCtaAltText = containerItems.ctaAltText
        val carouselCTALinkType = (containerItems.ctaLinkType)
        val carouselCTALink = AEMZoneUtil.ctaLinkParse(containerItems.ctaLink)
        val carouselCTALandingPgTitle = containerItems.ctaLandingPgTitle
        val containerItemsList = containerItems.containerItems?.let {
            parseContainerItems(it, containerItems, parentItemIndex, parentItemPosition, screenName = screenName)
        }
        // Header analytics use the header title, empty when blank. Navigation analytics are added
        // only when the CTA does not open a sheet, and the CTA text is passed along.
        val setAEMAnalyticsForSimpleDT = AEMZoneUtil.setAEMZoneAnalytics(parentItemIndex, parentItemPosition, containerItems.headerTitle?.takeIf { it.isNotBlank() } ?: "", "tbd-prd-crsl", analyticsTag = getAnalyticsTag(containerItems.analyticsTag), addNavAnalytics = containerItems.ctaLinkType != "sheet", ctaText = containerItems.ctaText)
        // More than one tab is available
        val isMultiTab = (containerItems.containerItems?.size ?: 0) > 1
        val anchorTag = containerItems.anchorTag
        val modelConfigurationId = containerItems.modelConfigurationId
        val widgetId = containerItems.widgetId
        val modelId = containerItems.modelId
        val dataDriven = containerItems.dataDriven
        val displayServer = containerItems.dataSource
        // The item's type and designType are kept. childItemList is empty, and the tabs themselves
        // are in containerItems.
        return AEMZoneUiModel(title = parentItemTitle,
            subTitle = parentItemSubTitle,
            segmentId = cacheable,
            ctaText = carouselCtaText,
            ctaLinkType = carouselCTALinkType,
            ctaLandingPgTitle = carouselCTALandingPgTitle,
            childItemList = childItemList,
            isMultiTab = isMultiTab,
            backgroundColor = backgroundColor,
            ctaLink = carouselCTALink,
            ctaAltText = carouselCtaAltText,
            analyticsTag = setAEMAnalyticsForSimpleDT,
            dataDriven = dataDriven,
            parentItemIndex = parentItemIndex,
            designType = designType,
            type = type,
            containerItems = containerItemsList,
            isDataLoadedFomApi = false,
            layoutRes = R.layout.viewholder_aem_zone,
            dataSource = displayServer,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId)
    }
}
