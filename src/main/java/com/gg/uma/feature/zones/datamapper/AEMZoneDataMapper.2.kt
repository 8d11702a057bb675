package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class AEMZoneDataMapper {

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
        // When the "Image" asset is missing, this holds the text "null" rather than a null value,
        // because a null's toString() returns "null".
        val imageUrl = ad.getImage("Image")?.uri.toString()
        val headingText = ad.getText("HeadingText")?.toString()
        val bannerText = ad.getText("BannerText")?.toString()
        val ctaLabel = ad.getText("CTAText")?.toString()
        val cta = ad.getText("CTAType")?.toString()

        val query = ad.getText("q")?.toString()
        val brand: String? = ad.getText("brand")?.toString()?.takeIf { it.isNotEmpty() }

        val productWithDealsText = ad.getText("productsWithDeals")?.toString()?.lowercase()
        // toBoolean() is true only for "true" in any letter case, and a null gives false. So "y"
        // needs exactly that text; any other value, or none, gives an empty string.
        val productWithDeals = if (productWithDealsText.toBoolean()) "y" else ""
        val departmentNameRaw = ad.getText("departmentName")?.toString()
        // A blank value and "none" in any letter case both mean no department, so the link carries
        // null.
        val departmentName = if (!departmentNameRaw.isNullOrEmpty() && departmentNameRaw.lowercase() != "none") {
            departmentNameRaw
        } else {
            null
        }

        val ctaLink =
            AEMCTALinkModel(
                query = query,
                productsWithDeals = productWithDeals,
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

        // A blank value or "transparent" in any letter case gives 0 (no color). Any other value
        // must be a string that Color.parseColor accepts, or it throws IllegalArgumentException.
        val backgroundColorCode =
            ad.getText("BackgroundColor")?.takeIf { it.isNotBlank() && !it.toString().equals("transparent", true) }
                ?.let { Color.parseColor(it.toString()) } ?: 0

        // Unlike the background, this has no fallback. BannerTextColor must hold a valid color
        // string, or parseColor fails and no model is returned.
        val titleTextColor = Color.parseColor(ad.getText("BannerTextColor")?.toString()?.trim())

        val analyticsAttributes =
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                spot,
                ad.getText("HeadingText")?.toString(),
                "banner",
                "banner",
            )

        val gamPlacementTag = "sponsored-GAM-$placement"
        // An unknown or null designType gives -1, meaning no layout.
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

        return AEMZoneUiModel(
            heading = headingText,
            bannerText = bannerText,
            ctaLabel = ctaLabel,
            bannerTextColor = titleTextColor,
            ctaType = cta,
            imageCarousel = emptyList(),
            imageURL = imageUrl,
            backgroundColorCode = backgroundColorCode,
            ctaLink = ctaLink,
            analyticTag = analyticsAttributes,
            zoneNumber = zoneNumber,
            designType = designType,
            sponsoredTag = sponsoredTag,
            isGoogleAd = true,
            googleAdResponse = ad,
            gamAnalyticsPrefixForDesignType = gamPlacementTag,
            layoutResId = layoutResId,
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
        // The hero canvas image is used only for "heroCanvas" zones, and only on the ISM screen or
        // when the hero unit flag is on. Every other case uses "Image".
        val imageUrl = if (aemZoneUiModel.designType == "heroCanvas" &&
            (
                screenName == HandleFetchAEMZone.ScreenName.ISM.screenName ||
                    UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()
                )
        ) {
            ad.getImage("canvasImage")?.uri.toString()
        } else {
            ad.getImage("Image")?.uri.toString()
        }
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
                productsWithDeals = productWithDeals,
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

        val backgroundColorCode =
            ad.getText("BackgroundColor")?.takeIf {
                it.isNotBlank() && !it.toString().equals(
                    "transparent",
                    true,
                )
            }?.let { Color.parseColor(it.toString()) } ?: 0

        // A missing asset never counts as true. equals on a null receiver with ignoreCase returns
        // false, so only "true" in any case opens an external browser.
        val isExternalBrowserUrl = ad.getText("externalBrowser")?.toString().equals(
            "true",
            true,
        )

        val titleTextColor = Color.parseColor(ad.getText("BannerTextColor")?.toString()?.trim())

        val analyticsAttributes = AEMZoneUtil.setAEMZoneAnalytics(
            aemZoneUiModel.zoneNumber ?: -1,
            aemZoneUiModel.spot ?: -1,
            ad.getText("HeadingText")?.toString(),
            aemZoneUiModel.getGAMAnalyticsActionForDesignType(),
            aemZoneUiModel.getGAMAnalyticsPrefixForDesignType(),
            getAnalyticsTag(aemZoneUiModel.analyticsTag),
        )

        // copy keeps every field not listed here from the existing model, such as zoneNumber, spot
        // and designType. linkType is cleared, and the content is marked as a Google ad and not as
        // surrogate products.
        return aemZoneUiModel.copy(
            heading = headingText,
            bannerText = bannerText,
            ctaLabel = ctaLabel,
            bannerTextColor = titleTextColor,
            ctaType = cta,
            linkType = "",
            imageURL = imageUrl,
            backgroundColorCode = backgroundColorCode,
            ctaLink = ctaLink,
            analyticTag = analyticsAttributes,
            sponsoredTag = sponsoredTag,
            isGoogleAd = true,
            googleAdResponse = ad,
            isExternalUrl = isExternalBrowserUrl,
            areProductsSurrogates = false,
        )
    }
}
