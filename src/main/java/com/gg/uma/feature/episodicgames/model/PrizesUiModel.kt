/*
 * A serializable UI model for one games-catalog prize, shown in the prize list item layout. Its
 * helpers turn raw fields into display values: a short date, an image URL chosen by prize type and
 * build, and styled disclaimer and detail text. The detail output depends on a feature flag that
 * is read lazily once per instance, so the visibility, disclaimer and details methods all see the
 * same flag value for a given object.
 */
package com.gg.uma.feature.episodicgames.model

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.gg.uma.base.BaseUiModel
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.io.Serializable

data class PrizesUiModel(

    /**
     * id of the prize
     */
    val prizeId: String? = null,
    /**
     * Programcode
     */
    val programCode: String? = null,
    /**
     * Name of the prize
     */
    val name: String? = null,
    /**
     * description of the prize
     */
    val description: String? = null,
    /**
     * The type of the prize like SWEEPSTAKES, B4U_OFFER
     */
    val type: String? = null,
    /**
     * Name of the vendor
     */

    val vendor: String? = null,
    /**
     * Expiration date
     */
    val expirationDate: String? = null,
    /**
     * Burn points of the prize
     */
    val burnPoints: Int? = null,

    val ranking: Int? = null,
    /**
     * SWEEPSTAKE_DRAW_DATE
     */
    val sweepstakeDrawDate: String? = null,
    /**
     * BOolean to identify if the prize is Digital or not like true,false.
     */
    val digitalPrize: Boolean? = false,

    val earnProgram: String? = null,
    val details: String? = null,

    val availableCount: Int? = null,

    val initialStockCount: Int? = null,

    val disclaimer: String? = null,

    val burnProgram: String? = null,

    val image: String? = null,
    val imageId: String? = null,
    val isOptedIn: Boolean = false,
    val gamePointString:String = "Perk Points",
    val perkPointsAvailable:Boolean = false

) : BaseUiModel, Serializable {

    /**
     * The flag is read on first access and cached, so a later flag change does not reach an
     * existing instance.
     */
    val isGamesPrizeDetailEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGamesPrizeDetailEnabled()
    }

    override var uiType: Int = R.layout.viewholder_prizes_games_item

    /**
     * Input is parsed with a 12-hour "hh" pattern and printed as "M/d/yy". Null or empty input, or
     * a null result from TimeUtil, gives an empty string. The null check also smart-casts the
     * argument for the call.
     */
    fun getFormattedDate(date: String?): String {
        return if (date.isNotNullOrEmpty() && date != null) {
            TimeUtil.getFormattedDate(
                date,
                "yyyy-MM-dd'T'hh:mm:ss",
                "M/d/yy"
            ) ?: ""
        } else {
            ""
        }
    }

    /**
     * The match ignores case, and a null type gives false.
     */
    fun isSweepstakes(): Boolean {
        return type.equals("SWEEPSTAKES", ignoreCase = true)
    }

    /**
     * Null text gives an empty builder, so callers never get null.
     */
    fun applyTextStyle(offerText: String? = null, textStyle: PrizesCatalogTextStyles): SpannableStringBuilder {
        return offerText?.customStyleSpan(appearance = textStyle.style)
            ?: SpannableStringBuilder("")
    }

    fun getPrizeImageUrl(): String {
        var prizeImageUrl = ""
        // B4U_OFFER prizes use imageId and all other types use prizeId. A missing id puts an empty
        // string into the URL template.
        if (type.equals("B4U_OFFER", true))
            prizeImageUrl = imageId ?: ""
        else
            prizeImageUrl = prizeId ?: ""
        return when (UMABuildConfig.BUILD) {
            // In QA2 builds, every "ABS" in the built URL becomes "ABSStage".
            UMABuildTypes.QA2 -> {
                BannerUtils.getString(R.string.games_temp_url, prizeImageUrl)
                    .replace("ABS", "ABSStage")
            }
            else -> {
                BannerUtils.getString(R.string.games_temp_url, prizeImageUrl)
            }
        }
    }

    fun getGameDetailsVisibility(): Boolean {
        // A disclaimer alone is enough to show the section. Details count only when the flag is
        // on.
        return !this.disclaimer.isNullOrBlank() || (isGamesPrizeDetailEnabled && !details.isNullOrBlank())
    }

    fun getPriceDisclaimer(): Spanned {
        var prizeType: String?
        return if (isGamesPrizeDetailEnabled) {
            if (!disclaimer.isNullOrBlank()) {
                // With the flag on, the bold label from resources comes first and the styled
                // disclaimer is appended after it.
                return SpannableStringBuilder(Html.fromHtml(BannerUtils.getString(R.string.games_prizes_disclaimer_bold), Html.FROM_HTML_MODE_LEGACY))
                    .append(applyTextStyle(offerText = disclaimer, textStyle = PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD))
            }
            // A blank disclaimer gives an empty Spanned.
            Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY)!!
        } else {
            // With the flag off, the disclaimer is formatted into a template string. A blank
            // disclaimer gives null, which applyTextStyle turns into an empty builder. That
            // builder is a Spanned, so the cast holds.
            prizeType = if (!disclaimer.isNullOrBlank()) {
                String.format(BannerUtils.getString(R.string.games_prizes_detail_disclaimer), disclaimer)
            } else {
                null
            }
            applyTextStyle(prizeType, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD) as Spanned
        }
    }

    fun getPriceDetails(): Spanned{
        var prizeDetails=""
        // Details appear only when the flag is on and the text is not blank. Otherwise the empty
        // string yields an empty Spanned.
        if(isGamesPrizeDetailEnabled && !details.isNullOrBlank())
        {
            return SpannableStringBuilder(Html.fromHtml(BannerUtils.getString(R.string.games_prizes_detail), Html.FROM_HTML_MODE_LEGACY))
                .append(applyTextStyle(offerText = details, textStyle = PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD))
        }

        return Html.fromHtml(prizeDetails, Html.FROM_HTML_MODE_LEGACY)
    }

}
