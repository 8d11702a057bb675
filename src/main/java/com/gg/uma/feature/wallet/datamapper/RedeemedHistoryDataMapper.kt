/*
 * Turns redeemed grocery reward items into the UI model for the redeemed history list.
 * getRedeemRewardUiModel builds one RewardsItemUiData per input item, drawing its labels from
 * string resources through the context. The offer type comes from the usage code, the disclaimer
 * from whether the price reads free, and the reward type from the branding flag; a content
 * description and date fields are added as well. Multi-clip offers also get clip limits and ids,
 * and the header counts come from the input list size. The static mapRewardBalanceToItems
 * separately flags, in place, which items a given balance can redeem.
 */
package com.gg.uma.feature.wallet.datamapper

import android.content.Context
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import java.util.Locale

class RedeemedHistoryDataMapper(val context: Context) {
    companion object {
        private const val USAGE_TYPE_MULTI_CLIP = "m"
        private const val USAGE_TYPE_UNLIMITED = "u"
        private const val REWARD_TYPE_FREE = "free"

        /**
         * Mutates the passed items and returns that same list. An item is redeemable when the
         * balance is at least its required count: a balance of 100 with 100 required gives true,
         * while 150 required gives false. When either value is null, the item's flag is left as it
         * was.
         */
        @JvmStatic
        fun mapRewardBalanceToItems(
            rewardBalance: Int?,
            rewardsItemUiData: MutableList<RewardsItemUiData>
        ): List<RewardsItemUiData> {
            for (item in rewardsItemUiData) {
                val pointsRequired = item.noOfRewardsRequired
                if (pointsRequired != null && rewardBalance != null) {
                    item.rewardsAvailableToRedeem = rewardBalance >= pointsRequired
                }
            }
            return rewardsItemUiData
        }
    }

    fun getRedeemRewardUiModel(dataList: List<MyGroceryRewardItem>): RedeemedHistoryUiModel {
        val rewardsItemUiData = mutableListOf<RewardsItemUiData>()
        for (redeemedOffer in dataList) {
            val rewardsContentDescription = getRewardsContentDescription(redeemedOffer)
            // Every non-digit character is dropped before the epoch conversion, so "-123" would
            // become "123"; a null endDate stays null. This one value feeds both the end-date slot
            // and expirationDate.
            val date = redeemedOffer.endDate?.filter { it.isDigit() }
            // Leading arguments are positional and must follow the RewardsItemUiData constructor
            // order. A missing pointsRequired becomes 0 and a missing rewardsRefundable becomes
            // false.
            val rewardItem = RewardsItemUiData(
                redeemedOffer.title,
                redeemedOffer.offerPrice,
                redeemedOffer.image,
                redeemedOffer.description,
                DateConversionUtils.convertEpochToDate(date),
                false,
                redeemedOffer.pointsRequired ?: 0,
                getOfferType(redeemedOffer),
                redeemedOffer.generalDisclaimer,
                getRewardType(),
                getOfferDisclaimer(redeemedOffer.offerPrice),
                redeemedOffer.groceryRewardId.toString(),
                redeemedOffer.offerPgm,
                redeemedOffer.status,
                true,
                rewardsContentDescription,
                redeemedOffer.clipId,
                rewardsRefundable = redeemedOffer.rewardsRefundable ?: false,
                uiType = R.layout.viewholder_redeemed_reward_item,
                false,
                displayStartDate = DateConversionUtils.convertEpochToDate(
                    redeemedOffer.displayStartDate?.filter { it.isDigit() }
                ),
                displayEndDate = DateConversionUtils.convertEpochToDate(
                    redeemedOffer.displayEndDate?.filter { it.isDigit() }
                ),
                expirationDate = DateConversionUtils.convertEpochToDate(date)
            )
            rewardItem.reclaimRewardsText = context.getString(R.string.reclaim_reward)

            // getOfferType is computed again here and compared to the localized label, so this
            // branch runs when the usage code is "m" in either case. A missing limit defaults to
            // 5, a missing count to 0, and missing clipped ids leave multiClipIds null.
            if (getOfferType(redeemedOffer) == context.getString(R.string.offer_multi_clip)) {
                rewardItem.multiClipLimit = redeemedOffer.clipDetails?.multiClipLimit ?: 5
                rewardItem.clippedCount = redeemedOffer.clipDetails?.clippedCount ?: 0
                rewardItem.multiClipIds = redeemedOffer.clipDetails?.clipped?.toMutableList()
            }
            rewardsItemUiData.add(rewardItem)
        }

        // Both header strings use the total number of input items; for 3 items, the plural is
        // chosen for quantity 3 and 3 is also its format argument.
        return RedeemedHistoryUiModel(
            getTotalClippedCount(dataList.size),
            getTotalClippedCountContent(dataList.size),
            rewardsItemUiData
        )
    }

    /**
     * Fills the description template in this order: price, title, description, the enjoy-by expiry
     * text and the clipped label. A null endDate is passed on as an empty string.
     */
    private fun getRewardsContentDescription(reward: MyGroceryRewardItem): String {
        return String.format(
            context.getString(R.string.reward_card_content_description),
            reward.offerPrice,
            reward.title,
            reward.description,
            getExpiryDate(reward.endDate ?: ""),
            context.getString(com.dornerel.andztp.R.string.clipped)
        )
    }

    private fun getTotalClippedCount(count: Int): String {
        return context.getString(R.string.rewards_clipped_count, count.toString())
    }

    private fun getTotalClippedCountContent(count: Int): String {
        return context.resources.getQuantityString(
            R.plurals.rewards_clipped_count,
            count,
            count
        )
    }

    private fun getExpiryDate(date: String): String {
        return "${context.getString(R.string.title_enjoy_by)} ${
            DateConversionUtils.getFormattedDateForDateObject(date)
        }"
    }

    private fun getOfferType(reward: MyGroceryRewardItem): String {
        // Lowercasing with the default locale lets "M" and "U" match too; a null or any other code
        // falls to the one-time label.
        return when (reward.usageType?.lowercase(Locale.getDefault())) {
            USAGE_TYPE_MULTI_CLIP -> context.getString(R.string.offer_multi_clip)
            USAGE_TYPE_UNLIMITED -> context.getString(R.string.offer_unlimited)
            else -> context.getString(R.string.offer_one_time)
        }
    }

    private fun getOfferDisclaimer(offerPrice: String?): String {
        // Matches "free" regardless of case, so "FREE" also counts; a null or any other price gets
        // the discount disclaimer.
        return if (offerPrice?.lowercase(Locale.getDefault()) == REWARD_TYPE_FREE)
            context.getString(R.string.free_offer_disclaimer)
        else
            context.getString(R.string.discount_offer_disclaimer)
    }

    private fun getRewardType(): String {
        // The label depends on a global branding flag read at each call, not on the item being
        // mapped.
        return if (Utils.isUmbrellaBrandingEnabled())
            context.getString(R.string.rewards)
        else
            context.getString(R.string.grocery_rewards)
    }
}
