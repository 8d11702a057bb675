package com.gg.uma.feature.dashboard.home.uimodel

import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.webkit.URLUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.coreui.util.fromHtml
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize

/**
 * UI model for one AEM zone. The same type nests for cards, Flex Module containerItems and the
 * disclaimer. Several fields are var because display checks such as checkMediumBannerImageOnly
 * rewrite them.
 */
@Parcelize
data class AEMZoneUiModel(
    val zoneNumber: Int?,
    val title: String?,
    var subTitle: String?,
    var type: String?,
    var backgroundColor: Int?,
    val fontColor: Int?,
    val designType: String?,
    private var ctaText: String?,
    private var ctaLinkType: String?,
    var transparent: Boolean? = null,
    var ctaLandingPgTitle: String? = null,
    var ctaLink: AEMCTALinkModel?,
    var blur: Boolean = false,
    val bannerType: String?,
    val tileName: String?,
    val cards: List<AEMZoneUiModel>?,
    /**
     * List of Flex Module card items.
     */
    val containerItems: List<AEMZoneUiModel>?,
    val disclaimerUiModel: AEMZoneUiModel?,
    var showPriceBugSponsoredLabel: Boolean = false,
    val isSmallVerticalModule: Boolean = false,
    val isMediumVerticalModule: Boolean = false,
    var headerTitle: String?,
    val isMediumHorizontalModule: Boolean = false,

    val showTitleShadowAndCenterAlign: Boolean = false,
    var titleAsImage: String? = null,
    var useImageAsTitle: String? = null,
    val imageAltText: String? = null,

    val adContentId: String? = null,
    val adDisplayLabel: String? = null,
    val displayTextPlate: String? = null,
    val imageAssetUrl: String? = null,
    val ctaLinkUrl: String? = null,
) : BaseUiModel, Parcelable {

    /**
     * The text is cut to 20 characters and the ellipsis is appended, so at most 23 are shown. A
     * SpannableStringBuilder keeps the spans produced by the HTML conversion.
     */
    fun skinnyBannerTitle(): CharSequence? =
        getTitleFromHTML()?.let {
            if (it.length > BANNER_TITLE_MAX_LENGTH) {
                SpannableStringBuilder(it.subSequence(0, BANNER_TITLE_MAX_LENGTH)).append(ELLIPSIS)
            } else {
                it
            }
        }

    /**
     * The same truncation as the title, at 40 characters: a 50-character subtitle shows its first
     * 40 plus "...".
     */
    fun skinnyBannerSubTitle(): CharSequence? =
        getSubTextFromHTML()?.let {
            if (it.length > BANNER_SUB_TITLE_MAX_LENGTH) {
                SpannableStringBuilder(it.subSequence(0, BANNER_SUB_TITLE_MAX_LENGTH)).append(ELLIPSIS)
            } else {
                it
            }
        }

    fun isSectionHeader(): Boolean = isHeroIntro() || isStandardIntro()

    fun isHeroIntro(): Boolean =
        designType == "heroIntroHeadlineImageOnly" || designType == "heroIntroHeadlineTextPlateWithBG" || designType == "heroIntroHeadlineTextPlateWithTransparent"

    fun isStandardIntro(): Boolean =
        designType == "standardIntroHeadlineTextPlateWithBG" || designType == "standardIntroHeadlineTextPlateWithTransparent"

    fun collapsingToolBarTitle(): CharSequence? =
        if (isSectionHeader()) getTitleFromHTML() else getTitleText()

    fun collapsingToolBarSubTitle(): CharSequence? =
        getSubTextFromHTML()

    /**
     * The image-only hero shows no toolbar title even when title text exists.
     */
    fun showToolBarTitle(): Boolean =
        designType != null && getTitleText() != null && designType != "heroIntroHeadlineImageOnly"

    fun showCollapsingToolBarTitle(): Boolean =
        designType != "heroIntroHeadlineImageOnly"

    fun showStandardIntroImageAsTitle(): Boolean =
        isStandardIntro() && useImageAsTitle?.toBoolean() == true && !titleAsImage.isNullOrBlank()

    fun showCollapsingToolbarSubTitle(): Boolean =
        designType != null && isNotNullOrEmpty(subTitle) && designType != "heroIntroHeadlineImageOnly"

    fun showCollapsingToolbarExpandedImage(): Boolean =
        designType != null && (isHeroIntro() || isStandardIntro())

    fun showCollapsingToolbarBgColor(): Boolean =
        designType == "heroIntroHeadlineTextPlateWithBG" || designType == "standardIntroHeadlineTextPlateWithBG"

    /**
     * backgroundColor is honoured only for the two "WithBG" intro designs. Every other case, and a
     * null colour, falls back to white.
     */
    fun collapsingToolbarBgColor(): Int =
        if (showCollapsingToolbarBgColor()) backgroundColor
            ?: Color.parseColor(BACKGROUND_WHITE_COLOR) else Color.parseColor(BACKGROUND_WHITE_COLOR)

    fun collapsingToolbarFontColor(): Int = fontColor ?: R.color.n800_brown_regular

    /**
     * Only the image-only hero has no visible text, so only it exposes alt text. Others return an
     * empty string.
     */
    fun collapsingToolbarImageContentDescription() = if (designType == "heroIntroHeadlineImageOnly") imageAltText else ""

    fun getCTALandingPageFromHTML(): CharSequence? {
        return ctaLandingPgTitle?.let { text ->
            fromHtml(text)?.trim()
        }
    }

    /**
     * Returns true for an image-only medium banner (displayTextPlate "none")
     * and clears its text plate styling.
     */
    fun checkMediumBannerImageOnly(): Boolean {
        val isMediumBannerImageOnly =
            !displayTextPlate.isNullOrBlank() && displayTextPlate == "none"
        // These overwrites persist on the model, so any later read of these fields sees the
        // cleared styling.
        if (isMediumBannerImageOnly) {
            transparent = false
            blur = false
            backgroundColor = 0
        }
        return isMediumBannerImageOnly
    }

    /**
     * Gets the category ID from the CTA link
     */
    fun getCategoryId(): String? = ctaLink?.categoryId

    /**
     * Checks if this is an L4 category (Level 4 category)
     * L4 categories have 4 parts when split by "_"
     */
    fun isL4Category(): Boolean {
        val categoryId = getCategoryId()
        // The category ID must split into exactly four parts on "_", e.g. "1_2_3_4". A null ID
        // gives false.
        return categoryId?.split("_")?.size == FOLLOW_L4_CATEGORY_LENGTH
    }

    fun isLargeBanner(): Boolean = AEMZoneUtil.largeBannerDesignTypes.contains(designType)
    fun isMediumBanner(): Boolean = AEMZoneUtil.mediumBannerDesignTypes.contains(designType)
    fun isSkinnyBanner(): Boolean = AEMZoneUtil.skinnyBannerDesignTypes.contains(designType)
    fun isSmallBanner(): Boolean = AEMZoneUtil.smallBannerDesignTypes.contains(designType)
    /**
     * With the flag on, membership in the hero canvas set decides. With it off, only two hero
     * designs qualify, and sponsored banners are excluded.
     */
    fun isHeroCarouselBanner(): Boolean =
        if (UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()) {
            AEMZoneUtil.heroCanvasDesignTypes.contains(designType)
        } else {
            (designType == "homeHeroBannerImageOnly" || designType == "homeHeroBannerTextPlateWithTransparent") && !isSponsoredBanner()
        }

    fun isSponsoredBanner(): Boolean = bannerType == BANNER_SMARTY_INSIGHTS

    /**
     * A query that is already a valid URL is returned as is. Anything else is treated as a path
     * and prefixed with the banner host. A null query gives null.
     */
    fun getQualifiedCtaLink(): String? {
        var link: String? = null
        val query = ctaLink?.query
        if (query != null) {
            link = if (URLUtil.isValidUrl(query)) {
                ctaLink?.query
            } else {
                Settings.getBannerHostURL() + query
            }
        }
        return link
    }

    /**
     * This is not a pure check. It calls checkMediumBannerImageOnly, which clears transparent,
     * blur and backgroundColor on image-only medium banners.
     */
    fun showCtaButton() = !ctaText.isNullOrBlank() && !checkMediumBannerImageOnly()

    /**
     * Text shows only if cta is enabled and it has linkvalues when ctaText is present
     */
    fun showCtaText(): Boolean {
        // At least one link target must be present. A CTA link whose fields are all null does not
        // count.
        val filterOutNullLinkValues = listOf(
            ctaLink?.brand,
            ctaLink?.categoryId,
            ctaLink?.deals,
            ctaLink?.nutrition,
            ctaLink?.departmentName,
            ctaLink?.offerType,
            ctaLink?.query,
        ).filterNotNull()

        // A ctaLinkType of "none" in any letter case disables the text.
        return !ctaText.isNullOrBlank() && isNotNullOrEmpty(ctaLinkType) && !ctaLinkType.equals(
            "none",
            ignoreCase = true
        ) && !GeoExt.isNull(ctaLink) && filterOutNullLinkValues.isNotEmpty()
    }

    /**
     * && binds tighter than ||, so sponsored banners always show the label. The price-bug path
     * also needs showPriceBugSponsoredLabel.
     */
    fun showSponsoredLabel(): Boolean =
        isSponsoredBanner() || showPriceBug() && showPriceBugSponsoredLabel

    fun showCategoriesCarouselSeeAllCta(): Boolean =
        showCtaText() && isNotNullOrEmpty(title)

    fun announceTileAsButton() = "$tileName button"
    /**
     * The position is announced only for a positive count, e.g. "Deals button 2 of 5". Otherwise
     * the plain label is used.
     */
    fun announceTileAsButtonWithPosition(count: Int, position: Int): String =
        if (count > 0) "$tileName button $position of $count" else "$tileName button"

    /**
     * Spaces become hyphens and the title is lowercased, e.g. "Summer Deals" with icon "cart"
     * gives "cta:lp:summer-deals|cart".
     */
    fun editLandingHeroBannerAnalytics(landingPageTitle: String?, icon: String?): String =
        "cta:lp:" + landingPageTitle?.replace(" ", "-")?.lowercase() + "|" + icon

    fun isFlexModuleTwoEqualHorizontal(): Boolean {
        // Substring match, so any design type containing this token counts. A null designType
        // gives false.
        return designType?.contains("flexModule2EqualMedium") ?: false
    }

    /**
     * This reads the disclaimer model's ctaText, not this zone's ctaText.
     */
    fun isDisclaimerBanner(): Boolean =
        (disclaimerUiModel?.ctaText).isNullOrEmpty().not()

    fun isDisclaimerBannerClickable(): Boolean {
        val filterOutNullLinkValues = listOf(
            disclaimerUiModel?.ctaLink?.brand,
            disclaimerUiModel?.ctaLink?.categoryId,
            disclaimerUiModel?.ctaLink?.deals,
            disclaimerUiModel?.ctaLink?.nutrition,
            disclaimerUiModel?.ctaLink?.departmentName,
            disclaimerUiModel?.ctaLink?.offerType,
            disclaimerUiModel?.ctaLink?.query,
        ).filterNotNull()

        // The disclaimer is clickable under the same rules as showCtaText, but they are applied to
        // the disclaimer's own link type and link values.
        return !disclaimerUiModel?.ctaLinkType.isNullOrEmpty() && !GeoExt.isNull(disclaimerUiModel?.ctaLink) && !disclaimerUiModel?.ctaLinkType.equals(
            "none",
            ignoreCase = true
        ) && filterOutNullLinkValues.isNotEmpty()
    }

    /**
     * The home hero cards flag gates only the flex-module term. The other banner types need only
     * the disclaimer.
     */
    fun showDisclaimerLabel(): Boolean =
        isDisclaimerBanner() &&
            (isMediumBanner() || isSkinnyBanner() ||
                isHeroCarouselBanner() || isIsmHeroCarouselBanner() ||
                isSmallBanner() || isLargeBanner() ||
                isFlexModuleTwoEqualHorizontal() && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled()
                )

    /**
     * By precedence, each flag guards only the term it is joined to. Large banners and ISM hero
     * canvas need no flag here.
     */
    fun showDisclaimerLabelInUpperRightCorner(): Boolean =
        isIsmHeroCanvasEnabled() ||
            isHeroCarouselBanner() && UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled() ||
            isFlexModuleTwoEqualHorizontal() && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() ||
            isLargeBanner()

    fun showTitle(): Boolean =
        isNotNullOrEmpty(title)

    /**
     * Determines if L2 authorable category feature is enabled for this zone
     * Requires feature flag to be on, shopbycategory type, and zone 1
     */
    fun isL2AuthorableCategoryEnabled(): Boolean =
        UtilFeatureFlagRetriever.isL2AuthorableCategoryTilesEnabled() &&
            type == "shopbycategory" &&
            zoneNumber == FIRST_BANNER_ZONE_NUMBER

    /**
     * check for hiding the title and cta text in firework carousel view
     */
    fun showFireworkCarouselHeader(): Boolean =
        showTitle() || showCtaText()

    fun showSubtitle() = isNotNullOrEmpty(subTitle)

    /**
     * A card shows only when there are at least two cards and the index is in range. With an odd
     * count the last card is hidden so rows stay paired: 3 cards show indexes 0 and 1, and 4 cards
     * show all four.
     */
    fun checkCardVisibility(index: Int): Boolean = cards != null && index < cards.size && cards.size > 1 &&
        (cards.size % 2 == 0 || (index + 1) != cards.size)

    fun checkContainerItemsVisibility(index: Int): Boolean = isNotNullOrEmpty(getFlexModuleImageType(index))

    /**
     * Title and subtitle are each followed by " \n " and dropped when null, so an empty model
     * reads just " button".
     */
    fun canvasContentDescription(): String {
        return (getTitleFromHTML()?.let { it.toString() + " \n " } ?: "") +
            (getSubTextFromHTML()?.let { it.toString() + " \n " } ?: "") + " button"
    }

    fun cardContentDescription(): String =
        (getTitleFromHTML() ?: "").toString() + " button"

    fun showHeaderTitleForFlexModule(): Boolean =
        isNotNullOrEmpty(headerTitle)

    /**
     * Determine the image type for flex module image
     */
    fun getFlexModuleImageType(index: Int): String? {
        // Positions are 1-based. A position above 4, a null designType, or a design without that
        // many slots gives null, and checkContainerItemsVisibility then hides the item.
        return when (index) {
            1 -> {
                when (designType ?: return null) {
                    "flexModule1EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule2EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule2MixedSkinnyLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule2MixedLrgSkinnyTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_TALL
                    "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    else -> null
                }
            }
            2 -> {
                when (designType ?: return null) {
                    "flexModule2EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule2MixedSkinnyLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule2MixedLrgSkinnyTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    else -> null
                }
            }
            3 -> {
                when (designType ?: return null) {
                    "flexModule3EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_SKINNY
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedVerticalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_TALL
                    "flexModule3MixedVerticalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    "flexModule3MixedHorizontalBlockLrgTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_LARGE
                    "flexModule3MixedHorizontalLrgBlockTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    else -> null
                }
            }
            4 -> {
                when (designType ?: return null) {
                    "flexModule4EqualTextPlateWithTransparent" -> FLEX_MODULE_IMAGE_TYPE_BLOCK
                    else -> null
                }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Get the card model at the specified index for flex module
     */
    fun getFlexModuleCardModel(index: Int): AEMZoneUiModel? = if (containerItems != null && index <= containerItems.size) containerItems[index - 1] else null

    private companion object {
        private const val BACKGROUND_WHITE_COLOR = "#ffffff"
        private const val BANNER_TITLE_MAX_LENGTH = 20
        private const val BANNER_SUB_TITLE_MAX_LENGTH = 40
        private const val ELLIPSIS = "..."
        private const val FLEX_MODULE_IMAGE_TYPE_LARGE = "large"
        private const val FLEX_MODULE_IMAGE_TYPE_BLOCK = "block"
        private const val FLEX_MODULE_IMAGE_TYPE_SKINNY = "skinny"
        private const val FLEX_MODULE_IMAGE_TYPE_TALL = "tall"
        private const val FIRST_BANNER_ZONE_NUMBER = 1
        private const val FOLLOW_L4_CATEGORY_LENGTH = 4
        private const val BANNER_SMARTY_INSIGHTS = "sponsored"
    }
}
