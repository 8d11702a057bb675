package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

// Private builders that turn zone items into AEMZoneUiModel values for several banner layouts.
class AEMZoneDataMapper {

	/**
	 * A blank or null backgroundColor gives defaultColor -1 here, while the hero text plate uses
	 * 0. A null fontColor is passed to parseColor as an empty string.
	 */
	private fun parseSkinnyBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			title = items.bannerTitle,
			subtitle = items.bannerBody,
			segmentID = items.segmentId,
			ctaText = items.ctaText,
			ctaTextColor = parseColor(items.fontColor ?: ""),
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			itemList = emptyList(),
			// Absolute image URLs get the size parameters, relative ones are prefixed with the banner host
			imageURL = if (URLUtil.isValidUrl(items.bannerImage)) "${items.bannerImage}?wid=1029&hei=528" else "${Settings.getBannerHostURL()}${items.bannerImage}",
			bannerVerticalPosition = items.bannerContentAlignment,
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			analytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner", "skinny-banner", getAnalyticsTag(items.analyticsTag)),
			defaultColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else -1,
			isEndPlacement = items.dataDriven,
			programType = items.programType,
			imageAltText = items.imageAltText,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			bannerType = items.bannerType,
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			containerId = items.anchorTag,
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			designType = items.designType,
			zoneNumber = zoneNumber,
			zoneBannerPosition = spot,
			disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "skinny-banner"),
			layoutResoucePath = R.layout.viewholder_aem_zone_skinny_banner,
			dataSource = items.dataSource
		)
	}

	/**
	 * This sponsored variant sets bannerImageOnlySponsoredGAM and the targeting fields
	 * (taxonomyPath, fulfillmentChannels, runtimeContext), but no imageURL, ctaLink or analytics.
	 * A missing position becomes "zone0c" plus the spot, so spot 3 gives "zone0c3".
	 */
	private fun parseHomeHeroBannerImageOnlySponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			itemList = emptyList(),
			bannerImageOnlySponsoredGAM = true,
			bannerType = items.bannerType,
			taxonomyPath = items.taxonomyPath,
			fulfillmentChannels = items.fulfillmentChannels,
			runtimeContext = items.runtimeContext,
			position = items.position ?: "zone0c${spot}",
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			isEndPlacement = items.dataDriven,
			zoneNumber = zoneNumber,
			zoneBannerPosition = spot,
			designType = "homeHeroBannerImageOnly",
			layoutResoucePath = R.layout.viewholder_hero_carousel_item,
			dataSource = items.dataSource
		)
	}

	/**
	 * When isFromIsm is true, analytics report "hero-carousel" with no tag; otherwise they report
	 * "banner" with the item's analytics tag. The analyticsTag field is set either way. spot
	 * reaches only analytics and the disclaimer, so zoneBannerPosition stays unset here.
	 */
	private fun parseHomeHeroBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int, isFromIsm: Boolean): AEMZoneUiModel {
		// An absolute image URL gets "?wid=375&hei=211" appended. A relative path such as "/a.jpg"
		// becomes the banner host followed by "/a.jpg", with no size parameters.
		return AEMZoneUiModel(
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			itemList = emptyList(),
			imageURL = if (URLUtil.isValidUrl(items.bannerImage)) "${items.bannerImage}?wid=375&hei=211" else "${Settings.getBannerHostURL()}${items.bannerImage}",
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			analytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, if(isFromIsm) "hero-carousel" else "banner", "hero-banner", if(!isFromIsm) getAnalyticsTag(items.analyticsTag) else null),
			disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
			adId = items.adId,
			isEndPlacement = items.dataDriven,
			layoutResoucePath = R.layout.viewholder_hero_carousel_item,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			imageAltText = items.imageAltText,
			bannerType = items.bannerType,
			zoneNumber = zoneNumber,
			designType = "homeHeroBannerImageOnly",
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			programType = items.programType,
			isFromISM = isFromIsm,
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			dataSource = items.dataSource
		)
	}

	/**
	 * Builds the same model as parseHomeHeroBannerImageOnlySponsoredGAM, including designType
	 * "homeHeroBannerImageOnly" and the hero carousel layout, so both sponsored hero variants
	 * render alike.
	 */
	private fun parseHomeHeroBannerTextPlateSponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			itemList = emptyList(),
			bannerImageOnlySponsoredGAM = true,
			bannerType = items.bannerType,
			taxonomyPath = items.taxonomyPath,
			fulfillmentChannels = items.fulfillmentChannels,
			runtimeContext = items.runtimeContext,
			position = items.position ?: "zone0c${spot}",
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			isEndPlacement = items.dataDriven,
			zoneNumber = zoneNumber,
			zoneBannerPosition = spot,
			designType = "homeHeroBannerImageOnly",
			layoutResoucePath = R.layout.viewholder_hero_carousel_item,
			dataSource = items.dataSource
		)
	}

	/**
	 * Image sizing matches the image-only hero, with 375x211 for absolute URLs and the host prefix
	 * otherwise. This variant adds title, body, CTA text and CTA color, and fixes designType to
	 * "homeHeroBannerTextPlateWithTransparent".
	 */
	private fun parseHomeHeroBannerTextPlate(items: ZoneItems, zoneNumber: Int, spot: Int, isFromIsm: Boolean): AEMZoneUiModel {
		return AEMZoneUiModel(
			title = items.bannerTitle,
			subtitle = items.bannerBody,
			segmentID = items.segmentId,
			ctaText = items.ctaText,
			ctaTextColor = parseColor(items.fontColor ?: ""),
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			itemList = emptyList(),
			imageURL = if (URLUtil.isValidUrl(items.bannerImage)) "${items.bannerImage}?wid=375&hei=211" else "${Settings.getBannerHostURL()}${items.bannerImage}",
			bannerVerticalPosition = items.bannerContentAlignment,
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			analytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, if(isFromIsm) "hero-carousel" else "banner", "hero-banner", if(!isFromIsm) getAnalyticsTag(items.analyticsTag) else null),
			adId = items.adId,
			isEndPlacement = items.dataDriven,
			layoutResoucePath = R.layout.viewholder_hero_carousel_item,
			// Falls back to transparent when no background color is set
			defaultColor = if (!items.backgroundColor.isNullOrBlank()) parseColor(items.backgroundColor) else 0,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			imageAltText = items.imageAltText,
			bannerType = items.bannerType,
			zoneNumber = zoneNumber,
			designType = "homeHeroBannerTextPlateWithTransparent",
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			programType = items.programType,
			isFromISM = isFromIsm,
			disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot),
			analyticsTag = getAnalyticsTag(items.analyticsTag),
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			dataSource = items.dataSource
		)
	}

	/**
	 * A missing position falls back to the zone number, not the spot, so zoneNumber 4 gives
	 * "zone4". designType comes from the item rather than being fixed.
	 */
	private fun parseSmallBannerImageOnlySponsoredGAM(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			itemList = emptyList(),
			bannerImageOnlySponsoredGAM = true,
			bannerType = items.bannerType,
			designType = items.designType,
			taxonomyPath = items.taxonomyPath,
			fulfillmentChannels = items.fulfillmentChannels,
			runtimeContext = items.runtimeContext,
			position = items.position ?: "zone$zoneNumber",
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			isEndPlacement = items.dataDriven,
			zoneNumber = zoneNumber,
			zoneBannerPosition = spot,
			layoutResoucePath = R.layout.viewholder_aem_zone_small_banner,
			containerId = items.anchorTag,
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			dataSource = items.dataSource
		)
	}

	/**
	 * The image URL is built by setValidBannerUrl from the item image and the "?wid=375&hei=80"
	 * suffix. The disclaimer is built with "banner" as its type, whereas the skinny banner passes
	 * "skinny-banner" and the hero banners use the default.
	 */
	private fun parseSmallBannerImageOnly(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
		return AEMZoneUiModel(
			ctaLinkType = items.ctaLinkType,
			ctaLandingPgTitle = items.ctaLandingPgTitle,
			itemList = emptyList(),
			imageURL = setValidBannerUrl(items.bannerImage, "?wid=375&hei=80"),
			ctaLink = AEMZoneUtil.ctaLinkParse(items.ctaLink),
			analytics = AEMZoneUtil.setAEMZoneAnalytics(zoneNumber, spot, items.bannerTitle, "banner", "small-banner", getAnalyticsTag(items.analyticsTag)),
			adId = items.adId,
			isEndPlacement = items.dataDriven,
			layoutResoucePath = R.layout.viewholder_aem_zone_small_banner,
			metrics = AEMZoneUtil.parseP13NAdobeMetrics(items),
			imageAltText = items.imageAltText,
			bannerType = items.bannerType,
			zoneNumber = zoneNumber,
			zoneBannerPosition = spot,
			designType = items.designType,
			sellerId = items.sellerId,
			sellerName = items.sellerName,
			programType = items.programType,
			containerId = items.anchorTag,
			disclaimerUIModel = AEMZoneUtil.setDisclaimerUIModel(items, zoneNumber, spot, "banner"),
			modelConfigurationId = items.modelConfigurationId,
			widgetID = items.widgetId,
			modelID = items.modelId,
			dataSource = items.dataSource
		)
	}

}
