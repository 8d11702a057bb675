package com.gg.uma.feature.reward.uimodel

import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.gg.uma.base.BaseUiModel
import com.gg.uma.util.DateConversionUtils
import kotlinx.parcelize.Parcelize

/**
 * One grocery reward as the reward cards, the see-all list, the redeemed history and the reward
 * details show it.
 */
@Parcelize
data class RewardsItemUiData(
    val name: String? = null,
    val offerPrice: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val rewardExpiryDate: String? = null,
    var rewardsAvailableToRedeem: Boolean = false,
    val noOfRewardsRequired: Int? = null,
    val offerType: String? = null,
    val termsDisclaimer: String? = null,
    val rewardType: String? = null,
    val offerDisclaimer: String? = null,
    val offerId: String? = null,
    val offerPgm: String? = null,
    val status: String? = null,
    var isClipped: Boolean = false,
    val contentDescription: String? = null,
    val clipId: String? = null,
    val rewardsRefundable: Boolean? = null,
    override var uiType: Int = R.layout.viewholder_rewards_item,
    var isProgressReclaim: Boolean = false,
    val specialRank: Int? = null,
    val endedDate: String? = null,
    val programType: String? = null,
    val displayStartDate: String? = null,
    val displayEndDate: String? = rewardExpiryDate,
    val expirationDate: String? = null
) : BaseUiModel, Parcelable {

    var multiClipLimit: Int = 0
    var clippedCount: Int = 0
    var totalClippedCount: Int = 0
    var multiClipIds: MutableList<String>? = null

    /** The analytics user message of the card, set by the carousel that shows it. */
    var analyticsUserMessage: String? = null

    /** The text of the reclaim row of a redeemed reward, none unless a screen sets it. */
    var reclaimRewardsText: String? = null

    val isRewardRefundable: Boolean?
        get() = rewardsRefundable

    /** The text of the redeem button of a reward that is not clipped yet. */
    val redeemButtonTitle: String
        get() = Settings.GetSingltone().getAppContext().getString(R.string.redeem)

    fun applyTextStyle(text: String? = null, textStyle: RewardTextStyles): SpannableStringBuilder =
        text?.customStyleSpan(textStyle.style) ?: SpannableStringBuilder("")

    /** True when the card is shown from the my-list offer details flow, set by the list screen. */
    var isMyListOfferDetailsFlow: Boolean = false

    /** True when the card is opened from the redeemed history screen, set by its view model. */
    var isRedeemedHistoryDetailsScreen: Boolean = false

    /**
     * The end date of the reward offer: the reward mapper keeps it as endedDate, the redeemed history mapper as
     * expirationDate.
     */
    fun getEndDate(): String? = endedDate ?: expirationDate

    /** The spoken label of the redeem button: its title followed by the reward's name. */
    val redeemableBtnDescription: String
        get() = "$redeemButtonTitle ${name.orEmpty()}".trim()

    /** The offer details line of the reward's detail screen: the reward's offer disclaimer. */
    val offerDetails: String?
        get() = offerDisclaimer

    /** The offer type line of the reward's detail screen. */
    val offerTypeText: String?
        get() = offerType

    /** The reward card's expiry line, "expires M/d" from the reward's display end date. */
    val clipByTextForRewardCard: String
        get() = DateConversionUtils.getDealExpiryDate(displayEndDate)
}
