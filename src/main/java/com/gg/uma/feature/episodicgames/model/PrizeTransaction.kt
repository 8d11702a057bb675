/*
 * Holds one prize transaction record and derives the display values for a prize-redemption list
 * row from it. The prizeType string, compared without regard to case, picks the branch each helper
 * takes: sweepstakes, B4U offers or rewards. The image URL, expiry date, styled status text and
 * accessibility suffix are all recomputed on every call from the read-only constructor fields, so
 * the helpers need no call order.
 */
package com.gg.uma.feature.episodicgames.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.gg.uma.base.BaseUiModel
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import java.io.Serializable

data class PrizeTransaction(
    val description: String? = null,
    val name: String? = "",
    val prizeFulfillmentDate: String? = null,
    val prizeFulfillmentStatus: String? = null,
    val prizeId: String? = null,
    val prizeType: String? = null,
    val programCode:String? = null,
    val purchaseDate: String? = null,
    val status: String? = null,
    val imageId: String? = null,
    val sweepstakeDrawDate: String? = null,
    val sweepstakeInfo: SweepstakeInfo? = null,
    val uuid: String? = null
) : BaseUiModel, Serializable {
    /**
     * Gives the row layout resource id as this model's view type for BaseUiModel.
     */
    override var uiType: Int = R.layout.viewholder_games_prize_redemptions_item

    /**
     * Fills the games_temp_url string resource with imageId for B4U offers and prizeId for all
     * other types, using an empty string for a null id. In the QA2 build it also replaces every
     * case-sensitive "ABS" in the result with "ABSStage".
     */
    fun getPrizeImageUrl() = when (UMABuildConfig.BUILD) {
        UMABuildTypes.QA2 -> BannerUtils.getString(
            R.string.games_temp_url, if (isB4UOffer()) imageId
                ?: "" else prizeId
                ?: ""
        ).replace("ABS", "ABSStage", false)
        else -> BannerUtils.getString(
            R.string.games_temp_url, if (isB4UOffer()) imageId
                ?: "" else prizeId ?: ""
        )
    }

    /**
     * Takes the first ten characters, expected in yyyy-MM-dd form, and reformats them as full
     * month name, two-digit day and year. A null conversion result gives an empty string. A
     * non-null date shorter than ten characters makes substring throw.
     */
    fun getFormattedExpiryDate() =
        DateConversionUtils.getFormattedDate(
            prizeFulfillmentDate?.substring(
                0,
                10
            ),
            "yyyy-MM-dd",
            "MMMM dd, yyyy", true
        ) ?: ""
    /**
     * A null prizeType fails all three checks, because the nullable equals returns false against a
     * non-null string.
     */
    fun isSweepstakes() = prizeType.equals("SWEEPSTAKES", ignoreCase = true)
    fun isB4UOffer() = prizeType.equals("B4U_OFFER", ignoreCase = true)
    fun isRewards() = prizeType.equals("REWARD", ignoreCase = true)

    /**
     * For B4U offers and rewards, appends a label to the status and underlines and tints it from
     * the label's start to the end. Every other type gets the plain status, or an empty string
     * when the status is null.
     */
    fun setRVDescriptionText(): SpannableString {
        var descriptionText = SpannableString(prizeFulfillmentStatus ?: "")
        if (isB4UOffer()) {
            val text = "$prizeFulfillmentStatus My List"
            descriptionText = SpannableString(text)
            // indexOf finds the first "My List", so a status that already contains it starts the
            // styling there.
            descriptionText.setSpan(
                UnderlineSpan(),
                text.indexOf("My List", ignoreCase = true),
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            descriptionText.setSpan(
                ForegroundColorSpan(Color.parseColor("#60151E")),
                text.indexOf("My List", ignoreCase = true),
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (isRewards()) {
            val text = "$prizeFulfillmentStatus Rewards"
            descriptionText = SpannableString(text)
            // lastIndexOf always lands on the appended word. The inclusive end flag makes text
            // inserted later at the end part of the styled span.
            descriptionText.setSpan(
                UnderlineSpan(),
                text.lastIndexOf("Rewards", ignoreCase = true),
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            descriptionText.setSpan(
                ForegroundColorSpan(Color.parseColor("#60151E")),
                text.lastIndexOf("Rewards", ignoreCase = true),
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return descriptionText
    }

    /**
     * Sweepstakes are checked first and use the sweepstake subtext. For rewards and B4U offers,
     * toString drops the spans, so a status of Claimed gives "Claimed Rewards".
     */
    fun getContentDescriptionSuffix(): String {
        return when {
            isSweepstakes() -> sweepstakeInfo?.subtext ?: ""
            isRewards() || isB4UOffer() -> setRVDescriptionText().toString()
            else -> prizeFulfillmentStatus ?: ""
        }
    }
}
