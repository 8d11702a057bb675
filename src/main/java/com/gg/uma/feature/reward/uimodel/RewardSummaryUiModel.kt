/*
 * Holds the values a reward summary card shows: points, balance, expiry and refund messages,
 * accessibility strings and scorecard API failure details. On creation it also works out, once,
 * whether the points text is visible, the text color, and the formatted points string, using the
 * global app context. The text color and the span style chosen by rewardRedeemStyle both depend on
 * the result of Utils.hideFreshPass().
 */
package com.gg.uma.feature.reward.uimodel

import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.customStyleSpan

/**
 * The derived properties in the body are left out of equals, hashCode and copy parameters, and
 * copy works them out again; for example, a balance of 0 with no API failure makes the points text
 * visible, while a balance of 5 hides it.
 */
data class RewardSummaryUiModel(
    val rewardPoints: Int,
    val rewardBalance: Int,
    val rewardBalanceDisplay: String,
    var rewardExpiringBalance: String,
    val isNewUser: Boolean,
    val updatedOn: String,
    val expiryMonth: String,
    val helpText: String,
    val updatedOnAda: String,
    val expiringOnAda: String,
    val availablePointsOnAda: String,
    val isScoreCardApifail: Boolean = false,
    val scoreCardApiFailErrorCode: String = "",
    val lastUpdatedInMilliseconds: Long = 0L,
    var rewardsExpireMsg: String? = null,
    val imageResource: Int? = null,
    val rewardsRefundable: Boolean? = false,
    var rewardsDontExpireMsg: SpannableString? = null,
    var rewardsDontExpireMsgVisible: Boolean = false,
    val willExpire: Int = 0,
    val dollarDiscount: Int = 0,
    val autoRewardsPoints: Int = 0,
    override var uiType: Int = R.layout.viewholder_reward_summary
): BaseUiModel {
    /**
     * Returns Boolean indicating wether reward points txt is visible or not.
     */
    val isRewardPointsVisible: Boolean =  (rewardBalance <= 0 && !isScoreCardApifail)

    /**
     * Returns text color for reward card txt eg I dont expire txt etc.
     */
    val rewardsDontExpireTextColor: Int =  if (!Utils.hideFreshPass()) Settings.GetSingltone().getAppContext().getColor(R.color.neutral_brown_text_color)
    else Settings.GetSingltone().getAppContext().getColor(com.dornerel.andztp.R.color.uma_color_07)

    /**
     * Puts rewardPoints into the scorecard points string resource when the object is created, so
     * the text does not follow later locale changes.
     */
    val rewardScoreCardPoints = String.format( Settings.GetSingltone().getAppContext().getString(R.string.reward_simplified_v2_scorecard_points),rewardPoints)

    /**
     * Returns text style based on the fresh pass flag
     */
    fun rewardRedeemStyle(str: String): SpannableStringBuilder {
        // A false result from hideFreshPass gives semi-bold text; true gives regular.
        return if (!Utils.hideFreshPass())
            str.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoSansSemiBold)
        else
            str.customStyleSpan(com.dornerel.andztp.R.style.fontNunitoRegular)
    }
}
