/*
 * Turns a DealUiModel into the clipped deal card model. Most fields pass straight through. The
 * tag, deal type, bonus-path state and qualification link text come from private helpers. The
 * helpers only read the deal and resolve localized strings through BannerUtils, so they can run in
 * any order.
 */
@file:JvmName("DealsDataMapperKt")

package com.gg.uma.feature.deals.datamapper

import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * A null price, regular price, name or description becomes an empty string, and the name is
 * trimmed. The challenge text joins progress and target, so 3 and 5 give "3 / 5".
 */
fun DealUiModel.mapToNewClippedDealUiModel(): NewClippedDealCardUiModel {
    return NewClippedDealCardUiModel(
        dealId = this.id,
        dealTagType = getDealTagType(this),
        dealImageUrl = this.dealImageUrl(),
        priceText = priceUnit.orEmpty(),
        regularPrice = regularPrice.orEmpty(),
        dealName = name?.trim().orEmpty(),
        description = this.description.orEmpty(),
        descriptionAnnouncement = descriptionProduct(),
        expiresText = this.formattedExpirationDate(),
        expiringSoonLabelText = this.expiringSoonText,
        dealType = getDealType(this),
        bonusPathState = getBonusPathState(this),
        bonusPathChallengeText = String.format("%s / %s", this.challengeProgress, this.challengeTarget),
        challengePercentage = this.challengePercentage,
        qualificationBehavior = this.qualificationBehavior,
        qualificationBehaviorLinkText = getQualificationBehaviorLinkText(this),
        expiry = this.expiry,
        expiryAnnouncement = this.expiryAnnouncement(),
        clipTs = this.clipTimeStamp,
        clipId = this.clipId,
        hasUPCs = this.hasUPCs,
        uniqueIdForHealthCoupon = this.uniqueIdForHealthCoupon,
    )
}


/**
 * The behaviour is matched against localized strings resolved on each call, so any value whose
 * wording differs from those resources gets the rewards text.
 */
private fun getQualificationBehaviorLinkText(dealUiModel: DealUiModel): String {
    return when (dealUiModel.qualificationBehavior) {
        BannerUtils.getString(R.string.behavioral_offer_rewards) -> BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
        BannerUtils.getString(R.string.behavioral_offer_account) -> BannerUtils.getString(R.string.behavioral_go_to_account_settings)
        BannerUtils.getString(R.string.behavioral_offer_cart) -> BannerUtils.getString(R.string.behavioral_go_to_cart)
        // Any other behaviour falls back to the rewards card text.
        else -> BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
    }
}

/**
 * IN_PROGRESS needs a bonus-path deal whose status is not "Completed" in any letter case and whose
 * challenge is not achieved. Every other deal, including non-bonus-path ones, is COMPLETED.
 */
private fun getBonusPathState(dealUiModel: DealUiModel): BonusPathState =
    if (dealUiModel.isBonusPath && !dealUiModel.bonusPathStatus.equals("Completed", true) && !dealUiModel.isChallengeAchieved)
        BonusPathState.IN_PROGRESS else BonusPathState.COMPLETED

/**
 * Non-bonus-path deals are REGULAR whatever their behavioural flag.
 */
private fun getDealType(dealUiModel: DealUiModel): DealType {
    return if(!dealUiModel.isBonusPath) DealType.REGULAR else {
        if(dealUiModel.isBehavioralChallenge) DealType.BONUS_PATH_BEHAVIOURAL else DealType.BONUS_PATH_CONTINUITY
    }
}

const val MAX_VISIBLE_ITEMS = 20

/**
 * Bonus path is checked first, so a bonus-path deal with showBuyAgain true is tagged BONUS_PATH. A
 * null showBuyAgain counts as false.
 */
private fun getDealTagType(dealUiModel: DealUiModel): DealTagType {
    return when {
        dealUiModel.isBonusPath -> DealTagType.BONUS_PATH
        dealUiModel.showBuyAgain == true -> DealTagType.ITEMS_YOU_BUY
        else -> DealTagType.NONE
    }
}
