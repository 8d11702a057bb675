package com.gg.uma.feature.zones.datamapper

import android.graphics.Color
import android.webkit.URLUtil
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.dornerel.andzonecomponent.model.AdsUIModel
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AEMZoneAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AEMZoneDataMapper {

    fun parseSpotlightBannerToAemModel(banner : SpotlightBanner) : AEMZoneUiModel?{
        return AEMZoneUiModel(logoAltText = banner.logoAltText,
            ctaText = banner.ctaText,
            backgroundImage = setValidBannerUrl(banner.logoImage),
            productList = emptyList(),
            cta_link_type = banner.ctaLinkType,
            ctaLinkModel = banner.ctaLink,
            ctaLandingPageTitle = banner.ctaLandingPageTitle)
    }

    /**
     * Color.parseColor throws on unknown or malformed strings; any exception here, including a
     * null input, yields null instead of crashing the mapper.
     */
    private fun parseColor(color: String?): Int? {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            null
        }
    }

    private fun parseProducts(
        productList: List<SmartProductInfo>,
        zoneNumber: Int,
        spot: Int,
        title: String?,
        screenName: HandleFetchAEMZone.ScreenName? = null,
        iterator: ((ProductModel) -> Unit)? = null,
    ): MutableList<ProductModel?>? {
        productList.forEach { productInfo ->
            productInfo?.aemZoneAnalytics = AEMZoneAnalytics().apply {
                // The "0" is prefixed, not padded: zone 3 gives "z03" and zone 12 gives "z012".
                // The same applies to the spot below.
                this.zone = "z0$zoneNumber"
                this.action = "pdp-card"
                // HTML is stripped and whitespace trimmed before tagging; a null title becomes an
                // empty string.
                this.title = (title?.fromHtml()?.trim() ?: "").toString()
                this.spot = "sp0$spot"
            }
        }
        val isSmartList = screenName === HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE
        val multiSellerLp = screenName === HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING
        // Only the marketplace main landing screen gets a cross-seller search descriptor; every
        // other screen passes null.
        return ProductModel.parseProducts(
            productList,
            multiSellerLp,
            isSmartList,
            false,
            false,
            false,
            if (multiSellerLp) MkpCrossSellerSearchProduct(false,false,null,true) else null,
            false,null,null,null,iterator)
    }

    fun combineTitleSubtitle(zoneItems: ZoneItems): String {
            val title = zoneItems.carouselTitle ?: ""
            // The subtitle is joined with a hyphen only when present, so "Wine" and "Red" give
            // "Wine-Red", a null subtitle gives "Wine", and a null title with "Red" gives "-Red".
            val subTitle = zoneItems.carouselSubTitle?.let { "-$it" } ?: ""
            return "$title$subTitle"
    }

    /**
     * A null, empty or whitespace-only tag all map to "no-value", so analytics never receive a
     * blank tag.
     */
    fun getAnalyticsTag(analyticsTag: String? = null): String {
        analyticsTag?.let {
            return it.ifBlank { "no-value" }
        }?: return "no-value"
    }

    /**
     * A null image stays null. Absolute URLs get linkAddOns appended; relative paths are prefixed
     * with the banner host and do not get linkAddOns.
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
    fun convertAdsUIModel(adsUIModel : AdsUIModel) : AEMZoneUiModel {
        with(adsUIModel) {
            return AEMZoneUiModel(title = title, subTitle = subTitle,
                ctaText = ctaText,
                cta_link_type = ctaLinkType,
                productList = emptyList(),
                isCarousel = false,
                ctaLinkModel = AEMCTALinkModel(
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
                designTypeId = designType,
                modelType = bannerType,
                bannerItems = emptyList(),
                googleAdObject = googleAdObject)
        }
    }

    private fun parseDealsCarousel(
        items: ZoneItems,
        zoneNumber: Int,
        spot: Int
    ): AEMZoneUiModel? {
        // A blank background colour maps to 0, which is fully transparent, while a non-blank
        // unparseable value maps to null. Callers can tell these two cases apart.
        val backgroundColor: Int? = if (items.backgroundColor.isNullOrBlank()) {
            0
        } else {
            parseColor(items.backgroundColor)
        }
        // A missing font colour is turned into "" so parseColor fails and returns null.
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

        // Plain offers feed dealsUiList and smart offers feed dealUiModelList. Both share the same
        // analytics values.
        val dealUiModels = AEMZoneUtil.getDealUiModelForOffers(items.dealList,
            AEMZoneUtil.setAEMZoneAnalytics(
                zoneNumber,
                spot,
                title,
                "carousel-deals",
                analyticsTag = getAnalyticsTag(items.analyticsTag)
            )
        )

        val dealUiModels2 = AEMZoneUtil.getDealUiModelForSmartOffers(items.dealsInfo,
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

        // The marketing tile is built only when it is enabled and has a non-empty image URL;
        // otherwise carouselCardsTitle stays null.
        if( isMarketingTileAvailable == true ) {
            val isMarketingTileImageUrlValid: Boolean = isNotNullOrEmpty(marketingTileImageUrl)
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
                    carouselCardType = "deal-card",
                    getAnalyticsTag(items.analyticsTag)
                )

                // The tile carries the carousel's coupon IDs only when its own CTA opens a sheet.
                var couponList: List<String>? = null
                if (ctaLinkType == "sheet") {
                    val coupons = items.coupons
                    couponList = coupons
                }

                // This local shadows the outer sheetFilters. The carousel model below still uses
                // the outer value, unaffected by the tile's link type.
                var sheetFilters: String? = null
                if (ctaLinkType == "sheet") {
                    sheetFilters = items.rawCouponFilters
                }

                marketingTileDummyDealUiModel = DealUiModel(
                    cardType = "DEALS_MODULE_CARD",
                    backgroundUrl = marketingTileImageUrl,
                    imageDrawable = null,
                    layoutId = R.layout.deals_module_card,
                    title = title,
                    backgroundImageAltText = ctaAltText,
                    isAEMCTALinkRequired = false,
                    dealsCarouselCtaLink = linkModel,
                    ctaLinkType = ctaLinkType,
                    ctaLandingPageTitle = ctaLandingPgTitle,
                    analyticsTag = dealUiModelAnalytics,
                    couponIds = couponList,
                    rawCouponFilters = sheetFilters
                )
            }
        }
        val analyticsTag = getAnalyticsTag(items.analyticsTag)
        // This uses the "see-all" action, so taps on the carousel CTA are tracked separately from
        // the "carousel-deals" card impressions.
        val carouselAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
            zoneNumber, spot, title, "carousel-deals:see-all", analyticsTag = getAnalyticsTag(items.analyticsTag))
        return AEMZoneUiModel(title = title,
            subTitle = subTitle,
            modelId = modelId,
            ctaText = carouselCtaText,
            cta_link_type = carouselCtaLinkType,
            ctaLandingPageTitle = carouselCtaLandingTitle,
            productList = emptyList(),
            couponIds = couponIds,
            rawCouponFilters = sheetFilters,
            carouselType = carouselType,
            designTypeId = modelType,
            ctaLinkModel = carouselLinkModel,
            fontColor = fontColor,
            backgroundColor = backgroundColor,
            ctaLinkIconAltText = carouselCtaAltText,
            aemZoneAnalytics = carouselAnalytics,
            dealsUiList = dealUiModels,
            dataDriven = items.dataDriven,
            dataSource = items.dataSource,
            dealUiModelList = dealUiModels2,
            isForUDealsCarousel = isForUDealsCarousel,
            carouselCardsTitle = marketingTileDummyDealUiModel,
            layoutId = R.layout.viewholder_aem_zone_deal_carousel,
            numberOfDeals = numberOfDeals,
            parentType = "deals-module",
            analyticsTag = analyticsTag,
            pdpAnchorTag =items.anchorTag,
            modelConfigurationId = items.modelConfigurationId,
            widgetId = items.widgetId,
            modelIdentifier = items.modelId)
    }
}
