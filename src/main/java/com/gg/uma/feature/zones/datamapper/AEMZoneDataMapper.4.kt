package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.CardItem
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class AEMZoneDataMapper {

    companion object {
        private const val ZONE_0 = 0
    }

    /**
     * GAM placeholder slot with no cards; content is filled in later by targeting key.
     */
    fun createGAMZone0HeroCardFlexUiModel(): AEMZoneUiModel {
        return AEMZoneUiModel(
            designType = "flexModule2EqualMediumTextPlateWithTransparent",
            zoneNumber = ZONE_0,
            isGamSlot = "1",
            spot = 2,
            targetingKey = "zone0right1",
            cardList = listOf(),
            layoutRes = R.layout.flex_module_two_equal_horizontal_aem_card
        )
    }

    fun createGAMZone0HeroBannerUiModel(): AEMZoneUiModel {
        // The flag is read on each call, so design type and layout always switch together.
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
            cardList = listOf(),
            layoutRes =layoutRes
        )
    }
    private fun parseUtilityBar(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int,
    ): AEMZoneUiModel {
        // The utility bar carries no cards.
        return AEMZoneUiModel(
            title = items.title,
            segmentId = items.segmentId,
            designType = items.designType,
            type = items.type,
            zoneNumber = zoneNumber,
            spot = spot,
            cardList = listOf(),
            layoutRes = R.layout.viewholder_aem_utility_bar
        )
    }

    /**
     * Each card, null entries included, yields one model, and every card reports the zone's shared
     * spot.
     */
    private fun parseCards(
        cardList: List<CardItem?>,
        zoneNumber: Int,
        spot: Int,
        items: ZoneItems,
    ): List<AEMZoneUiModel> {

        // Positions are 1-based, so the first card's section is "collections-card-1". The tag and
        // section are set only for the two collection design types and are empty for all others.
        return cardList.mapIndexed { index, items1 ->
            val currentPosition = index + 1
            // An image value that isn't a full URL gets the banner host prepended; for example
            // "/img/a.png" becomes the host followed by "/img/a.png".
            AEMZoneUiModel(
                title = items1?.title,
                ctaLinkType = items1?.ctaLinkType,
                ctaLink = AEMZoneUtil.ctaLinkParse(items1?.ctaLink),
                ctaAltText = items1?.ctaAltText,
                ctaLandingPageTitle = items1?.ctaLandingPgTitle,
                program =  items1?.program,
                cardList = listOf(),
                zonesAnalyticsModel = AEMZoneUtil.setAEMZoneAnalytics(
                    zoneNumber, spot, items1?.title,
                    tag = if (items.designType == "collectionTextPlateWithBG" || items.designType == "collectionTextPlateWithTransparent") "collections" else "",
                    pageSection = if (items.designType == "collectionTextPlateWithBG" || items.designType == "collectionTextPlateWithTransparent") "collections-card-${currentPosition}" else "",
                    spotCompName = getAnalyticsTag(items1?.analyticsTag)
                ),
                analyticsTag = getAnalyticsTag(items1?.analyticsTag),
                modelConfigurationId = items.modelConfigurationId,
                widgetId = items.widgetId,
                modelId = items.modelId,
                isDataDriven = items.dataDriven,
                dataSource = items.dataSource,
                imgUrl = if(URLUtil.isValidUrl(items1?.image)) items1?.image else "${Settings.getBannerHostURL()}${items1?.image}",
                imageAltText = items1?.imageAltText
            )
        }
    }

}
