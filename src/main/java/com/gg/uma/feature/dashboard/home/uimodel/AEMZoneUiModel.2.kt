package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import com.gg.uma.api.model.aem_parity.AEMParityError
import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.containsSupSubTags
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.zones.datamapper.CarouselTypes
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class AEMZoneUiModel(
    val title: String? = null,
    private var subTitle: String? = null,
    val subTitleInImage: String? = null,
    private var transparent: Boolean? = null,
    private var ctaText: String? = null,
    val ctaTextAlignment: Int? = null,
    private var ctaLinkType: String? = null,
    private var ctaLandingPgTitle: String? = null,
    private var ctaTextDietPref: String? = null,
    val displayPrice: List<DisplayPrice>?,
    private var dataDriven: String? = "",
    var dollarSymbolColorEnabled: Boolean = false,
    var isCarouselMode: Boolean = false,
    var uniqueId: Int? = 0,
    val position: String? = "",
    val ctaLink: AEMCTALinkModel? = null,
    private val imageAltText: String? = null,
    private val backgroundImage: String? = null,
    private val designType: String? = null,
    private val layout: String? = null,
    val titleAlignmentType: String? = null,
    private val eyebrow: String? = null,
    var isImpTrackEnabled: Boolean = false,
    val bannerId: String? = null,
    val placementMetadata: PersonalizationAdobeMetrics? = null,
    val specialType: String? = null,
    val subTitle2: String? = null,
    val scale: String? = null,
    val maxOfferRound: Int? = null,
    val offerCount: Int? = null,
    val isLocalProduct: Boolean? = false,
    val showBackgroundImage: Boolean? = null,
    val priceBugLocal: Boolean? = null,
    val error: AEMParityError? = null,
    private var dataSource: String? = null,
    val transactionId: String? = null,
    private val carouselType: CarouselTypes? = null,
    val productImage: String? = null,
    val ctaLinkType2: String? = null,
    val ctaLinkTarget2: String? = null,
    val items: List<AEMZoneUiModel?>? = null,
    val ctaLinkUrl3: String? = null,
    val ctaText3: String? = null,
    val offerId: String? = null,
    val parentZone: AEMZoneUiModel? = null,
    val productIds: List<String>? = null,
    val price3: String? = null,
    val ctaPci: String? = null,
    val ctaPpn: String? = null,
    val discountHeaderName: String? = null,
    val additionalStyles: String? = null,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
    val adUnitId: String? = null,
    val shelfColors: List<String>? = null,
    val adTemplateId: String? = null,
    val adManagerAdObj: @RawValue NativeCustomFormatAd? = null,
    val adClickTrackingUrls: List<String>? = null,
    val adImpressionTrackingUrls: List<String>? = null,
    val adHeadline: String? = null,
    val adBody: String? = null,
    val showButtons: Boolean = false,
    val oAuthRequired: Boolean = false,
    val showItemImage: Boolean = false,
    val showItemName: Boolean = false,
    val showPrice: Boolean = false,
    val showStrikeThruPrice: Boolean = false,
    val eyebrowText: String? = null,
    val ctaTarget3: String? = null,
    val ctaCount: String? = null,
    val itemName: String? = null,
    val fontColor4: String? = null,
    val description: String? = null,
    val itemTags: List<String>? = null,
    val subTitle3: String? = null,
    val fontFamily4: String? = null,
    val itemImageSource: String? = null,
    val limitedTimeOffer: Boolean = false,
    val itemImageSmall: String? = null,
    val community: Boolean = false,
    val recipeTemplateStencilName: String? = null,
    val countdownData: String? = null,
    val recipeIds: List<String>? = null,
    val text2: String? = null,
    val benefitDate: String? = null,
    val childUiModel: @RawValue BaseUiModel? = null,
    val heroItem: AEMZoneUiModel? = null,
    val childItems: @RawValue List<BaseUiModel>? = null,
    val secondaryItems: @RawValue List<BaseUiModel>? = null,
    val layoutRes: Int = R.layout.viewholder_aem_zone,
    val hasAdv: Boolean = false,
    val onRecipeStencilFilterChange: @RawValue ((CategoryUiModel) -> Unit)? = null,
    var showCountdown: Boolean = false,
    var isRecipeStencilSelected: Boolean = false,
    val priceBugCountry: String? = null,
    val frequencyColor: String? = null,
    val backgroundTheme: String? = null,
    var isFirstZone: Boolean = false,
    var isLastZone: Boolean = false,
    val cquery: String? = null,
    val sortBy: String? = null,
    var isLoading: Boolean = false,
    var hasError: Boolean = false,
    val seeAllText: String? = null,
    val seeAllLink: String? = null,
    val seeAllLinkType: String? = null,
    var isSeeAllVisible: Boolean = false,
    val titlePair: @RawValue Pair<String, String>? = null,
    val priceBugText: String? = null,
    val priceBugFooter: String? = null,
    private var priceBugHeader: String? = "starting at",
    private var priceBugDollar: Int = 0,
    private var priceBugCent: Int = 0,
    var isInitialLoad: Boolean = false,
    val itemsCount: Int? = null,
    val tracking: EventTracking? = null,
    val title23: Boolean? = null,
    val toggleGroupName: Boolean? = null,
    val impressionBeacons: PlacementBeacons? = null,
    val heroCollection: String? = null,
    val localStoreName: String? = null,
    val localStoreZipcode: String? = null,
    val showInsideArrows: Boolean = false,
    val showSeeAll: Boolean = false,
    val recipeStencilTitle: Int? = null,
    val sponsorshipInfo: SponsorshipInfo? = null
) : BaseUiModel, Parcelable {

    // Matching is case-sensitive. Null, "left" and any other value, including "Left", give START,
    // and only "center" centers.
    fun getTitlesAlignmentType(): Int {
        return when {
            titleAlignmentType == null -> Gravity.START
            titleAlignmentType == "left" -> Gravity.START
            titleAlignmentType == "center" -> Gravity.CENTER
            else -> Gravity.START
        }
    }

    // Returns the text "true" or "false".
    fun getIsImpressionTrackEnabled(): String = isImpTrackEnabled.toString()

    /**
     * Function that returns ctaTextDietPref with an underline
     */
    fun getSubTitleUnderLine(): SpannableString? {
        val spanStrBuilder = ctaTextDietPref?.let { underline(it) }
        return spanStrBuilder
    }

    /**
     * Check method for Carousel Background
     */
    fun showCarouselBackground(): Boolean {
        // && binds tighter than ||, so the transparent check applies only to SIMPLE_CAROUSEL. A
        // null transparent does not count as false there.
        return (dataDriven.equals("dietarypref", true)
                || designType == "simpleCarouselWithColorTextPlate"
                || designType == "simpleCarouselWithImageColorTextPlate")
                || carouselType == CarouselTypes.SIMPLE_CAROUSEL && transparent == false
    }

    fun isSimpleCarouselWithHeroIntro(): Boolean {
        return designType == "simpleWithIntroCarouselColorTextPlate"
                || designType == "simpleWithIntroCarouselTransTextPlate"
    }

    fun isPersonalizedComponent(): Boolean {
        // The match is case-sensitive, so only the exact value "p13n" counts as personalized.
        return dataSource == "p13n"
    }

    fun showCarouselBackgroundImage(): Boolean {
        // Hero-intro carousel designs never show the background image, even when one is set.
        return isNotNullOrEmpty(backgroundImage) && !isSimpleCarouselWithHeroIntro()
    }

    fun hasRichTextTitle(): Boolean = title?.containsSupSubTags() ?: false

    fun hasRichTextSubtitle(): Boolean = subTitle?.containsSupSubTags() ?: false

    /**
     * Function that calculate the content description for medium banner
     */
    @JvmOverloads
    fun mediumBannerContentDescription(
        isCarouselMode: Boolean = false,
        position: Int = 0,
        size: Int = 0
    ): String {
        // Null or blank alt text falls back to the title, subtitle, price and CTA text. Otherwise
        // the price bug text is appended straight after the alt text with no separator.
        var adaContentDescription: String = imageAltText?.let {
            if (it.isBlank()) {
                titleBodyCtaTextContentDescription()
            } else {
                it + getPriceBugADAContent()
            }
        } ?: run { titleBodyCtaTextContentDescription() }

        val roleContentDescription: String = getContentDescriptionRole()
        var statusContentDescription: String = ""
        if (isCarouselMode) {
            statusContentDescription = "${
                if (ctaLinkType.equals("none", true)) "" else "double tap to activate"
            }"
            // Gives, for example, ", 2 of 5, double tap to activate". Position and size are used
            // exactly as passed, and both default to 0.
            statusContentDescription = ", $position of $size, $statusContentDescription"
        }

        // The three parts are always joined by single spaces, even when some are empty.
        return "$adaContentDescription $roleContentDescription $statusContentDescription"
    }

    fun mediumBannerCTATextContentDescription(): String? {
        // Null or blank parts become empty strings, and the link-type check treats null as a
        // button, as the role text does.
        val ctaAdaContentDescription: String = "${title?.fromHtml()?.let {
            "$it \n "
        } ?: ""} ${ctaText?.let {
            if (it.isBlank()) {
                ""
            } else {
                it
            }
        } ?: ""} ${if (ctaLinkType.equals("none", true)) "" else "button, double tap to activate"}"
        return ctaAdaContentDescription
    }

    private fun getContentDescriptionRole(): String {
        // This match is case-sensitive, unlike the ctaLinkType checks, which ignore case.
        val imageRole: String = "${
            if (designType.equals("mediumBannerImageOnly")) "graphic image" else ""
        }"
        // A null ctaLinkType does not equal "none", so a banner with no link type is still
        // announced as a button.
        val ctaRole: String = "${if (ctaLinkType.equals("none", true)) "" else "button"}"
        return "$imageRole $ctaRole"
    }

    private fun titleBodyCtaTextContentDescription(): String {
        val titleContent: String = title?.fromHtml()?.let {
            "$it \n "
        } ?: run { "" }
        val subTitleContent: String = subTitle?.fromHtml()?.let {
            "$it \n "
        } ?: run { "" }
        val priceBugContent: String = getPriceBugADAContent()
        val ctaContent: String = ctaText?.let {
            if (it.isBlank()) {
                ""
            } else {
                "Tap on button: $it"
            }
        } ?: run { "" }

        // Parts without content collapse to empty strings. The space before the CTA part is always
        // present.
        return "$titleContent$subTitleContent$priceBugContent $ctaContent"
    }

    fun getPriceBugADAContent(): String {
        val dollar: String
        val cents: String
        // Returns "" unless the flag is on and this is a large banner, so callers can append the
        // result without checking.
        return if (UtilFeatureFlagRetriever.isPriceBugEnabled() && this.isLargeBanner()) {
            val res = Settings.GetSingltone().getAppContext().resources
            // priceBugDollar is both the plural quantity and the format argument, so the plural
            // form and the number shown always agree.
            dollar = res.getQuantityString(
                R.plurals.price_bug_dollar,
                priceBugDollar,
                priceBugDollar
            )
            // If the dollar plural resolves to blank, the cents part is dropped and only the
            // header and a space remain, "starting at " by default.
            cents = if (dollar.isBlank()) {
                ""
            } else {
                val priceContent =
                    res.getString(R.string.price_bug_value, dollar, priceBugCent.toString())
                priceContent
            }
            "$priceBugHeader $cents"
        } else ""
    }

    fun showPriceBug(): Boolean {
        // The price bug shows only for a whole-dollar part from 1 to 999. The default of 0 keeps
        // it hidden even when the flag and banner size allow it.
        return UtilFeatureFlagRetriever.isPriceBugEnabled() && this.isLargeBanner() && priceBugDollar in 1..999
    }

    fun getTitleText(): CharSequence? {
        // A non-empty landing page title takes precedence over the zone title.
        return if (ctaLandingPgTitle.isNullOrEmpty()) {
            getTitleFromHTML()
        } else {
            getCTALandingPageFromHTML()
        }
    }

    fun getTitleFromHTML(): CharSequence? = title?.fromHtml()?.trim()

    fun hasTitleSupSubTags(): Boolean = title?.containsSupSubTags() == true

    fun hasSubTitleSupSubTags(): Boolean = subTitle?.containsSupSubTags() == true

    // Returns the subtitle parsed from HTML and trimmed
    fun getSubTextFromHTML(): CharSequence? = subTitle?.fromHtml()?.trim()

    fun getEyebrowFromHTML(): CharSequence? = eyebrow?.fromHtml()?.trim()

    fun getCTATextFromHTML(): CharSequence? {
        ctaText?.fromHtml()?.trim()?.let { text ->
            return if (text.length > 10) {
                // Text longer than 10 characters is cut to its first 10 and given "...", so "Shop
                // all deals now" becomes "Shop all d...". Text of 10 characters or fewer is
                // returned as is.
                SpannableStringBuilder(text.subSequence(0, 10)).append("...")
            } else text
        }
        return null
    }
}
