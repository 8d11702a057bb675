package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.math.roundToInt

// Builds AEMZoneUiModel objects from AEM zone items (small banners, shop-by-category carousels,
// recipe carousels and web stories).
class AEMZoneDataMapper {

    /**
     * Maps a sponsored small banner. Unlike parseSmallBannerTextPlate it carries no title, body,
     * CTA text, deeplink or image URL, and itemName is passed only as gemAdLocationIdentifier.
     * isApcSdkSponsoredEnabled is always true here.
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
        // A null or blank backgroundColor maps to 0, so parseColor is only called with a non-blank
        // value. A null fontColor is passed to parseColor as an empty string instead.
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

        // type takes the zone's items.type here, while parseSmallBannerTextPlate puts a fixed
        // value in type. In both, bannerType goes into gemAdContentType.
        return AEMZoneUiModel(
            version = version,
            displayType = displayType,
            programType = programType,
            imageGroup = carouselItems,
            segmentationGroup = backgroundColor,
            dataDriven = gamDataDriven,
            spot = spot,
            viewType = R.layout.viewholder_aem_zone_small_banner,
            rank = rank,
            ctaColor = textColor,
            ctaType = buttonTitleLinkType,
            taxonomyID = taxonomyPath,
            featuredChannel = featureChannel,
            isApcSdkSponsoredEnabled = true,
            type = zoneType,
            gemAdContentType = gamType,
            gemPersonalizationAdobeMetrics = personalizationAdobeMetrics,
            contentAlignment = alignment,
            position = zoneNumber,
            gemAdLocationIdentifier = title,
            dataSource = dataSource,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId
        )
    }

    /**
     * Maps a non-sponsored small banner. It shares the layout and the background and font color
     * handling of the sponsored variant, but it also fills the CTA, image, disclaimer and
     * analytics fields.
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
        // The image path is passed with a fixed query suffix.
        val imageURL = setValidBannerUrl(items.bannerImage, "?wid=375&hei=80")
        val title: String? = items.bannerTitle
        val segmentationGroup: String? = items.segmentId
        val overlayAlignment: String? = items.bannerContentAlignment
        val displayType: String? = items.displayType
        val imageGroup: List<String> = emptyList()
        // The type is always this fixed value, whatever items.type holds.
        val gemAdContentType: String? = "mobile-banner-unit"
        val programType = items.programType
        val rank = items.position
        val taxonomyID = items.taxonomyPath
        val featuredChannel = items.fulfillmentChannels
        // Analytics use the zone's own spot together with the banner title.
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

        // overlayAlignment and contentAlignment both end up holding items.bannerContentAlignment.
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
            position = zoneNumber,
            rank = rank,
            gemAdLocationIdentifier = itemName,
            iUModelDisclaimerInfo = iUModelDisclaimerInfo,
            gemPersonalizationAdobeMetrics = gemPersonalizationAdobeMetrics,
            anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId,
            widgetId = widgetId,
            modelId = modelId,
            viewType = R.layout.viewholder_aem_zone_small_banner
        )
    }

    /**
     * Maps a category carousel into one zone model. Each tile becomes a child AEMZoneUiModel in
     * carouselItems.
     */
    private fun parseShopByCategory(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: ScreenName
    ): AEMZoneUiModel {
        // The title is dropped on MKP_MAIN_LANDING. Analytics below still read
        // items.carouselTitle, so the tracked label keeps the title there.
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
        // On the wine landing page with clickable category pills turned off, the CTA text is
        // forced to "See all". Otherwise the AEM value is used as is, including null.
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

        // A null carouselItems list stays null rather than becoming empty. spot_carousel is
        // 1-based, so the first tile (index 0) gets spot 1.
        val carouselItems =
            items.carouselItems?.mapIndexed { index, it ->
                val spot_carousel = index + 1

                val titlex: String? = it.tileName
                // An image value that is already a valid URL is used unchanged. Anything else is
                // treated as a path and appended to the banner host URL.
                val imagex: String? =
                    if (URLUtil.isValidUrl(it.tileImage)) it.tileImage
                    else Settings.getBannerHostURL() + it.tileImage

                val ctaDeeplinkx = AEMZoneUtil.ctaLinkParse(it.ctaLink)
                val contentDescription: String? = it.imageAltText
                val entityNamex: String? = it.ctaLandingPGTitle
                val ctaTypex: String? = it.ctaLinkType
                // A non-empty zone-level programType overrides the tile's own programType.
                val gamTypex: String? =
                     if (items.programType.isNotNullOrEmpty()) items.programType else it.programType
                // Each tile's type comes from the zone's type, not from the tile.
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
                // Tile eventTracking is forwarded only on SHOP and L2_ZONE. On every other screen
                // it is null.
                val helixEventTracking =
                    if (screenName == ScreenName.SHOP || screenName == ScreenName.L2_ZONE) it.eventTracking else null
                // Tiles inherit dataDriven, dataSource and the model, widget and configuration ids
                // from the zone.
                AEMZoneUiModel(
                    ctaType = ctaTypex,
                    gamCTAGroup = entityNamex,
                    imageGroup = carouselItemsGroupx,
                    ctaDeeplink = ctaDeeplinkx,
                    adobeAnalytics = adobeAnalyticsx,
                    dataDriven = items.dataDriven,
                    contentDescription = contentDescription,
                    position = zoneNumber,
                    tileName = titlex,
                    imagePath = imagex,
                    type = gamVersionx,
                    programType = gamTypex,
                    sellerId = sellerId,
                    sellerName = sellerName,
                    viewType = R.layout.viewholder_aem_category_tiles_item,
                    dataSource = items.dataSource,
                    analyticsTag = analyticsTag,
                    anchorLink = anchorLink,
                    eventTracking = helixEventTracking,
                    isFeatured = it.featured,
                    modelConfigurationId = items.modelConfigurationId,
                    widgetId = items.widgetId,
                    modelId = items.modelId
                )
            }

        val type: String? = items.type
        // The wine and MTO landing pages use the walled-garden carousel layout. Every other screen
        // uses the related-categories layout.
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
            programType = programType, rows = rows, imageGroup = imageGroup, dataDriven = items.dataDriven, position = zoneNumber,
            carouselItems = carouselItems,
            gemPersonalizationAdobeMetrics = personalizationAdobeMetrics, analyticsTag = analyticsTag, anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataSource = items.dataSource, viewType = viewType
        )
    }

    /**
     * Maps a recipe carousel. Each variant becomes a MealsRecipeUiModel in recipeItems, and a null
     * variants list leaves recipeItems null.
     */
    private fun parseAEMRecipeCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
        screenName: ScreenName
    ): AEMZoneUiModel {
        val carouselTitle: String? = items.carouselTitle
        // segmentId is passed on as groupType.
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
            // Energy is rounded to the nearest whole number, for example 212.4 becomes 212 and
            // 249.5 becomes 250. A NaN value makes roundToInt throw IllegalArgumentException.
            val calories: Int = it.nutrition.energy.roundToInt()
            val recipePrepTime: String = it.cookingTime.toString()
            val recipeImage: String? = it.images.thumbnailImageUrl
            val variantItemId = it.id
            val cashPrice = it.price
            val originalPrice = it.basePrice
            val isSponsored = it.isSponsored
            val serving = it.servingCount
            // A recipe tile uses its 1-based carousel position as spot only on L2_ZONE, and the
            // zone spot everywhere else. The tile label is the variant id as text.
            val adobeMetrics =
                AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber, if (screenName == ScreenName.L2_ZONE) spot_carousel else spot,
                    it.id.toString(), "recipe-tile")

            // Each recipe keeps its own adobeMetrics. The zone-level metrics are parsed separately
            // further down.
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
            gemPersonalizationAdobeMetrics = gamPersonalizationAdobeMetrics, analyticsTag = analyticsTag, anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataDriven = items.dataDriven, dataSource = items.dataSource, viewType = R.layout.viewholder_aem_recipe_carousel
        )
    }

    /**
     * Maps a web stories zone. The layout value selects both the view type and the analytics
     * sub-type.
     */
    private fun parseWebStories(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel {
        val title: String? = items.title
        val segmentationGroup: String? = items.segmentId
        val imageGroup = emptyList<String>()
        // A null or blank backgroundColor maps to 0.
        val segmentationGroup1: Int? = if ((items.backgroundColor.isNullOrBlank())) 0 else parseColor(items.backgroundColor )
        // equals is called with ignoreCase = false, so only the exact lowercase "grid" counts as a
        // grid. "Grid" or a null layout is tracked as "carousel".
        val adobeAnalytics =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber, spot, items.title,
                "video-view", if (items.layout.equals("grid", false)) "grid" else "carousel", getAnalyticsTag(items.analyticsTag))

        val ctaColor = parseColor((items.fontColor ?: ""))
        // Only a transparent value of "true", in any letter case, enables the gradient. A null
        // value or any other text gives false.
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
        // Uses the same case-sensitive "grid" test as the analytics above, so the chosen layout
        // and the tracked sub-type always agree.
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
            playlistId = playlistId, layoutType = layoutType,
            videoCount = videoCount, segmentationGroup = segmentationGroup1, ctaColor = ctaColor, viewType = viewType,
            gemPersonalizationAdobeMetrics = gamPersonalizationAdobeMetrics, analyticsTag = analyticsTag, anchorTag = anchorTag,
            modelConfigurationId = modelConfigurationId, widgetId = widgetId, modelId = modelId, dataDriven = items.dataDriven, dataSource = items.dataSource
        )
    }

}
