/*
 * Decides whether a zone item can be displayed by routing it on designType first and then on type,
 * handing most checks to AEMZoneUtil along with the screen and zone number. The first matching
 * branch wins, so an item whose designType falls in one of the listed sets or literals is never
 * judged by its type branch. Items matching no branch give false.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * function class type
 * Tells whether a zone item is valid for its design type or type on the given screen and zone.
 */
class ZoneItemsTypeMatcher(
    private val isDftaCarousels: Boolean,
    private val zoneNumber: Int,
    private val screenName: HandleFetchAEMZone.ScreenName?,
    ) : Function1<ZoneItems?,Boolean> {
    override fun invoke(item: ZoneItems?)= when {
        // isDftaCarousels switches simple carousels to the zone-number-aware DFTA check.
        item?.designType in AEMZoneUtil.simpleCarouselDesignTypes -> when(isDftaCarousels) {
            true -> AEMZoneUtil.isSimpleDftaCarousel(item, zoneNumber)
            false -> AEMZoneUtil.isSimpleCarousel(item)
        }
        item?.designType in AEMZoneUtil.largeBannerDesignTypes -> AEMZoneUtil.isLargeBanner(item)
        item?.designType in AEMZoneUtil.mediumBannerDesignTypes -> AEMZoneUtil.isMediumBanner(item, zoneNumber)
        item?.designType in AEMZoneUtil.skinnyBannerDesignTypes -> AEMZoneUtil.isSkinnyBanner(item, zoneNumber)
        item?.designType in AEMZoneUtil.smallBannerDesignTypes -> AEMZoneUtil.isSmallBanner(item, zoneNumber)
        item?.designType in AEMZoneUtil.heroIntroHeadlineDesignTypes -> AEMZoneUtil.isIntroHeadLine(item)
        item?.designType in AEMZoneUtil.standardIntroHeadlineDesignTypes -> AEMZoneUtil.isIntroHeadLine(item)
        item?.designType in AEMZoneUtil.headlineDesignTypes -> AEMZoneUtil.isHeadLine(item)
        item?.designType in AEMZoneUtil.homeHeroBannerDesignTypes -> AEMZoneUtil.isHeroCarouselBanner(item, screenName, zoneNumber)
        item?.designType in AEMZoneUtil.heroCanvasDesignTypes -> AEMZoneUtil.isHeroCanvas(item, screenName, zoneNumber)
        item?.designType == "gridViewCarousel" -> AEMZoneUtil.isGridViewCarousel(item)
        item?.designType == "capsuleViewLabelOnly" -> AEMZoneUtil.isAnchorLinkComponent(item, screenName, zoneNumber)
        // Text items use the dismissible priority banner rule on HOME and the generic text rule on
        // every other screen, including a null screenName.
        item?.designType == "text" -> {
            if (screenName == HandleFetchAEMZone.ScreenName.HOME) {
                AEMZoneUtil.isDismissiblePriorityBanner(item)
            } else {
                AEMZoneUtil.isDesignTypeText(item)
            }
        }
        item?.designType == "image" -> AEMZoneUtil.isDesignTypeImage(item, screenName)
        item?.designType == "segmentedCarousel" -> AEMZoneUtil.isP13nSegmentedCarousel(item, zoneNumber)
        // Type branches are reached only when designType matched none of the sets or literals
        // above.
        item?.type == "shopbycategory" -> AEMZoneUtil.isCategoryTiles(item)
        item?.type == "meal-carousel" -> AEMZoneUtil.isAEMRecipeCarousel(item)
        // Web stories receive a flag telling whether the current screen is HOME.
        item?.type == "web-stories" -> AEMZoneUtil.isWebStories(
            item,
            (screenName == HandleFetchAEMZone.ScreenName.HOME)
        )
        item?.type == "collections" -> AEMZoneUtil.isAEMRegularCollection(item)
        item?.type == "container-unit" -> AEMZoneUtil.isContainerUnit(
            item,
            screenName,
            zoneNumber
        )

        item?.type == "deals-module" -> {
            val list = item?.dealList
            when {
                // Case-sensitive compare: dealsCarousel passes only with a non-empty dealList.
                item.designType.equals("dealsCarousel", false) && !list.isNullOrEmpty() ->
                    true

                // Full-info deal carousels need at least two dealsInfo entries, a non-empty title
                // and displayType exactly notab; for example, two entries with a title but
                // displayType tab give false.
                item.designType.equals("dealsCarouselWithFullInfo", false) -> {
                    when {
                        item.dealsInfo == null || item.dealsInfo.isNullOrEmpty() -> false
                        item.dealsInfo?.size ?: 0 < 2 -> false
                        !item.title.isNotNullOrEmpty() -> false
                        item.displayType != "notab" -> {
                            false
                        }

                        else -> {
                            true
                        }
                    }
                }

                else -> false
            }
        }

        // Smart basket carousels defer entirely to AEMZoneUtil's response validation.
        item?.type == "master-product-carousel" ->
            AEMZoneUtil.validateSmartBasketZoneResponse(item)

        // Utility bars pass only for flash-services, ignoring case.
        item?.type == "utility-bar" ->
            (item.utility.equals("flash-services", true))

        else -> false
    }
}
