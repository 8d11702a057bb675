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

// Maps an AEM zone response to the zone UI model: filters and trims zone items by
// design type, then parses each remaining item.
class AEMZoneDataMapper {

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
        // Because of that, isValidZoneItem below sees the trimmed lists. The final filter is lazy,
        // so it runs again on each traversal, once for count() and once for forEachIndexed.
        val zoneItems = response?.items?.asSequence()
            ?.filter { zoneItem -> zoneItem != null }?.also { sequence ->
                sequence.forEach { zoneItem ->
                // Sanitize any items added by backend with data issues

                if (zoneItem?.designType == "gridViewCarousel") {
                    // A null status is kept, since only the exact "inactive" value is removed.
                    zoneItem.productInfo = zoneItem.productInfo?.filter { it?.status != "inactive" }
                }

                if (AEMZoneUtil.simpleCarouselDesignTypes.contains(zoneItem?.designType)) {
                    // Items with a null isItemOutOfStock are dropped as well, since only an
                    // explicit false passes. If fewer than two products remain and this is not a
                    // featured-items carousel, productInfo becomes null rather than an empty list.
                    zoneItem?.productInfo = zoneItem?.productInfo?.filter {
                        it?.status != "inactive" && it?.isItemOutOfStock == false
                    }?.takeIf { it.size >= 2 || AEMZoneUtil.isFeaturedItemsCarousel(zoneItem) }
                }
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
                    zoneItem.carouselItems = zoneItem.carouselItems
                        ?.filter {
                            if (zoneItem.designType == "capsuleViewLabelOnly") {
                                // Label-only capsules need a non-blank name and anchor, and
                                // ctaLinkType must be "anchorLink". Other designs need a name and
                                // an image.
                                return@filter !it.tileName.isNullOrBlank() && !it.anchorLink.isNullOrBlank() && it.ctaLinkType == "anchorLink"
                            } else {
                                return@filter !it.tileName.isNullOrEmpty() && !it.tileImage.isNullOrEmpty()
                            }
                        }
                        ?.filter { if (!Utils.isMtoFFEnabled()) !it.programType.equals("mto-ism", ignoreCase = true) else true }
                }
                if (zoneItem?.type == "meal-carousel") {
                    zoneItem.variants = zoneItem.variants?.filter {
                        // A null or zero recipeId drops the variant.
                        !it.recipeId.isNull() && it.recipeId != 0 &&
                                !it.name.isNullOrEmpty() &&
                                !it.images.thumbnailImageUrl.isNullOrEmpty() &&
                                !it.shoppableUrl.isNullOrEmpty()
                    }
                }
                if (zoneItem?.type == "collections" &&
                    (zoneItem.designType == "collectionTextPlateWithTransparent" ||
                            zoneItem.designType == "collectionTextPlateWithBG")
                ) {
                    zoneItem.cards = zoneItem.cards?.filter {
                        it?.title.isNotNullOrEmpty() && it?.image.isNotNullOrEmpty() &&
                                it?.ctaLinkType.isNotNullOrEmpty() && !it?.ctaLink.isNull()
                    }
                }

                if (zoneItem?.type == "container-unit") {
                    if (AEMZoneUtil.flexModuleDesignTypes.contains(zoneItem.designType)) {
                        zoneItem.containerItems = zoneItem.containerItems?.filter {
                            // && binds tighter than ||, so a "sponsored-GAM" banner is kept even
                            // when it lacks image, CTA or alt text.
                            it?.backgroundImage.isNotNullOrEmpty() &&
                                    it?.ctaLinkType.isNotNullOrEmpty() &&
                                    !it?.ctaLink.isNull() &&
                                    it?.ctaAltText.isNotNullOrEmpty() ||
                                    it?.bannerType == "sponsored-GAM"
                        }
                    }

                    // This is to skip unnecessary data from banner carousels
                    if (AEMZoneUtil.bannerCarouselDesignTypes.contains(zoneItem.designType)) {
                        zoneItem.containerItems = zoneItem.containerItems?.filter {
                            it?.type.isNotNullOrEmpty() && it?.designType.isNotNullOrEmpty()
                                    && AEMZoneUtil.isContainerDesignTypeBanner(it, zoneNumber)
                        }
                    }

                    // Keep only titled product carousels with at least two available products
                    if (zoneItem.designType == "containerTabbedProductCarouselTextPlateWithTransparent") {
                        zoneItem.containerItems = zoneItem.containerItems?.filter { containerItem ->
                            containerItem?.let {
                                // This filter trims each container's productInfo as a side effect,
                                // then returns whether to keep the container. The size check below
                                // counts the already trimmed list, so a container with two
                                // products but only one in stock is dropped.
                                it.productInfo = it.productInfo?.filter { item ->
                                    item?.status != "inactive" && item?.isItemOutOfStock == false

                                }
                                it.type == "master-product-carousel"
                                        && it.designType == "simpleCarouselWithTransTextPlate"
                            } == true && !containerItem.carouselTitle.isNullOrBlank()
                                    && (containerItem.productInfo?.size ?: 0) >= 2
                        }

                    }
                }

                if (zoneItem?.designType == "smartBasket") {
                    // Logging and out-of-stock recording read the full product list. They must run
                    // before the filter below removes inactive and out-of-stock items.
                    PersonalizationAppDTracker.logSmartBasketEmptyError(zoneItem.productInfo)


                    if (UtilFeatureFlagRetriever.isP13nSmartBasketOOSEnabled()) {
                        OutOfStockItemLocalDataManager.updateOutOfStockData(zoneItem.productInfo)
                    }
                    zoneItem.productInfo = zoneItem.productInfo?.filter { item ->
                        item?.status != "inactive" && item?.isItemOutOfStock == false

                    }
                }
                }
            }
            // Keep only the items valid for this zone and screen
            ?.filter { zoneItem ->
                AEMZoneUtil.isValidZoneItem(
                    zoneItem,
                    isDftaCarousels,
                    zoneNumber,
                    screenName
                )
            }
        val transformedZoneItemList: MutableList<AEMZoneUiModel> = mutableListOf()
        // zoneItems is null only when the response or its items list is null. An empty list still
        // logs a count of 0 and yields a zone with no items.
        if (zoneItems != null) {
            ZoneLogger.log(
                "valid zone items found ${zoneItems.count()}",
                ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "transformZoneResponseToUiModel")
            )

            // index counts only items that passed isValidZoneItem, so position is 1-based among
            // valid items. On SHOP, skipped items leave gaps in the positions.
            zoneItems.forEachIndexed { index, zoneItem ->
                zoneItem?.let {
                    if (screenName == HandleFetchAEMZone.ScreenName.SHOP) {
                        if (UtilFeatureFlagRetriever.isAuthorShopByCategory()) {
                            transformedZoneItemList.add(
                                parseZoneItem(
                                    zoneItem = it,
                                    zoneNumber = zoneNumber,
                                    position = index + 1,
                                    firstTimeDietPrefUser = firstTimeDietPrefUser,
                                    isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
                                    screenName = screenName,
                                    isShowTabCarousel = isShowTabCarousel
                                )
                            )
                        } else {
                            // The title match is trimmed and case-insensitive. A null title gives
                            // a null trim, which never equals the text, so that item is kept.
                            if (!UtilFeatureFlagRetriever.isAuthorShopByCategory() &&
                                !it.carouselTitle?.trim().equals("Personalized Shop By Category", ignoreCase = true)
                            ) {
                                transformedZoneItemList.add(
                                    parseZoneItem(
                                        zoneItem = it,
                                        zoneNumber = zoneNumber,
                                        position = index + 1,
                                        firstTimeDietPrefUser = firstTimeDietPrefUser,
                                        isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
                                        screenName = screenName,
                                        isShowTabCarousel = isShowTabCarousel
                                    )
                                )
                            }
                        }


                    } else {
                        transformedZoneItemList.add(
                            parseZoneItem(
                                zoneItem = it,
                                zoneNumber = zoneNumber,
                                position = index + 1,
                                firstTimeDietPrefUser = firstTimeDietPrefUser,
                                isGetDietaryPreferenceAPIFail = isGetDietaryPreferenceAPIFail,
                                screenName = screenName,
                                isShowTabCarousel = isShowTabCarousel,
                                isFromIsm = isFromIsm
                            )
                        )
                    }

                }
            }
        } else {
            ZoneLogger.log(
                "valid zone items not found",
                ZoneLogger.getTag(zoneNumber, AEMZoneDataMapperConstants.TAG, "transformZoneResponseToUiModel")
            )
        }
        // This MTO ISM check applies to every mapped model, not only shop-by-category tiles. A
        // null programType compares false and is kept.
        return AEMZone(zoneNumber, transformedZoneItemList.filter { if (!Utils.isMtoFFEnabled()) it.programType.equals("mto-ism", ignoreCase = true) == false else true })
    }

}
