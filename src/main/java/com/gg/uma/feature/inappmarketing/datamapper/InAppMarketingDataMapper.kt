/*
 * Filters content-zone items down to sticky promo banners that carry every field a banner needs,
 * and maps each one into a StickyBannerUiModel in input order. Color strings are parsed into ARGB
 * ints, and the theme colors are used when a string is missing or cannot be parsed. The CTA link
 * type falls back to "none" when the link has no target. Display screens become a set whose screen
 * information is lowercased and split on "|". The mapper keeps no state, so each call builds a
 * fresh list.
 */
package com.gg.uma.feature.inappmarketing.datamapper

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.gg.uma.api.model.aem_parity.Screen
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.inappmarketing.uimodel.DisplayScreen
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import compose.PDSTheme

class InAppMarketingDataMapper {

    enum class AppScreens(val screenName: String) {
        HOME("home"),
        DEALS("deals"),
        SHOP("shop")
    }

    enum class ScreenType(val screenType: String) {
        APP_SCREEN("appScreen"), SEARCH("search"), AISLES("aisles")
    }

    /**
     * A null input yields an empty list. An item is kept only if it has the sticky banner type, a
     * non-empty design type, promotion id and background image, a non-blank background color, font
     * color and title, and at least one display screen with both a screen type and screen
     * information.
     */
    fun transformInAppMarketingMessagesToStickyBannerUiModel(
        inAppMessages: List<ZoneItems>?,
    ): List<StickyBannerUiModel> {
        val mappedList = mutableListOf<StickyBannerUiModel>()
        inAppMessages?.apply {
            for (message in this.filter {
                it.type == TYPE_STICKY_PROMO_AD_BANNER &&
                        !it.designType.isNullOrEmpty() && !it.promotionId.isNullOrEmpty() && it.backgroundColor.isNullOrBlank().not() &&
                        it.fontColor.isNullOrBlank().not() && it.title.isNullOrBlank().not() && it.backgroundImage.isNullOrEmpty().not() &&
                        it.displayScreen != null && it.displayScreen?.filter {
                    screen -> screen.screenType.isNullOrEmpty().not() && screen.screenInformation.isNullOrEmpty().not()
                }?.isNotEmpty() == true
            }) {
                // Screens that fail the inner check are still passed on whole, because the filter
                // only needs one complete screen. badgeBackgroundColor is not required by the
                // filter, so a null or unparseable value takes the theme fallback.
                mappedList.add(
                    StickyBannerUiModel(
                        title = message.title ?: "",
                        badgeTextColor = message.fontColor?.parseColor() ?:
                        PDSTheme.colorForegroundNeutralHigh.toArgb(),
                        smallImage = message.backgroundImage,
                        largeImage = message.backgroundImage,
                        backgroundColor = message.backgroundColor?.parseColor() ?:
                        PDSTheme.colorBackgroundPrimarySubtle.toArgb(),
                        fontColor = message.fontColor?.parseColor() ?:
                        PDSTheme.colorForegroundNeutralHigh.toArgb(),
                        badgeBackgroundColor = message.badgeBackgroundColor?.parseColor() ?:
                        PDSTheme.colorBackgroundPrimarySubtle.toArgb(),
                        designType = message.designType,
                        eyebrow = message.eyebrow,
                        ctaText = message.ctaText,
                        ctaLink = AEMZoneUtil.ctaLinkParse(message.ctaLink),
                        badgeText = message.badgeTitle,
                        ctaLinkType = message.getCtaLinkType(),
                        ctaLandingPgTitle = message.ctaLandingPgTitle,
                        disclaimerUiModel = AEMZoneUtil.setStickyBannerDisclaimerUiModel(message),
                        displayScreen = convertToDisplayScreens(message.displayScreen?: listOf()),
                        promotionID = message.promotionId,
                        analyticsTag = message.analyticsTag,
                        p13NPersonalizationAdobeMetrics = message.p13NPersonalizationAdobeMetrics,
                        dataSource = message.dataSource
                    )
                )
            }
        }
        return mappedList
    }

    // A link model without any target value falls back to "none"
    private fun ZoneItems.getCtaLinkType() : String {
            // For example, a type of "NONE" matches case-insensitively and gives "none". A type of
            // "deeplink" whose AEMCTALinkModel has all seven target fields null or empty also
            // gives "none".
            return if (ctaLinkType.isNullOrEmpty() || ctaLinkType.equals("none", true) || ctaLink == null) {
                "none"
            } else {
                // If ctaLink is some other type, the safe cast yields null and the comparison with
                // true fails, so ctaLinkType is returned unchanged.
                if ((ctaLink as? AEMCTALinkModel)?.run {
                    val values = listOf(this.brand, this.categoryId,
                    this.deals, this.nutrition, this.departmentName,
                    this.offerType, this.query)
                        values.all { it.isNullOrEmpty() }
                } == true) {
                    "none"
                } else {
                    ctaLinkType
                }
            }
    }

    /**
     * For example, screenInformation "Home|Deals" becomes ["home", "deals"]. A null
     * screenInformation stays null.
     */
    private fun convertToDisplayScreens(screens: List<Screen>): Set<DisplayScreen> {
        return mutableSetOf<DisplayScreen>().apply {
            screens.forEach { screen ->
                add(
                    DisplayScreen(
                        screenType = screen.screenType,
                        screenInformation = screen.screenInformation?.lowercase()?.split("|")
                    )
                )
            }
        }
    }

    /**
     * Color.parseColor throws for formats it does not know, such as "#12". Returning null here
     * lets callers pick the theme fallback.
     */
    private fun String.parseColor(): Int? {
        return try {
            Color.parseColor(this)
        } catch (e: Exception) {
            null
        }
    }
}
