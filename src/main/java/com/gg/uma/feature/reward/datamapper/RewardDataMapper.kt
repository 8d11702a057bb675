/*
 * Turns reward data into display models for the rewards screens: summary cards, offer carousels
 * and home or scorecard headlines, with every string taken from the Context's resources. Both
 * summary transforms clean the raw counts into display strings and then pass them to
 * updateRewardsUiModel, which adds timestamps, accessibility text and help text. Gallery offers go
 * through toSeeAllRewardItemUiData, and the two carousel builders wrap it. A rewardsAvailable of
 * -5001 is the failure marker throughout, and the mappers compare later strings against the
 * localized failure text to find it. The companion functions need no instance and take the Context
 * as an argument.
 */
package com.gg.uma.feature.reward.datamapper

import android.content.Context
import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.member.uimodel.RewardsUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import java.util.Locale

class RewardDataMapper (private val context: Context) {

       /**
        * Maps a network summary into the card model. Counts above zero are shown as they are,
        * -5001 becomes the failure text, and anything else shows "0". For example,
        * rewardsAvailable 3, rewardsExpire 0 and rewardPoints 40 give "3", "0" and 40.
        */
       fun transformSummaryToUiModel(response: RewardSummaryResponse?): RewardSummaryUiModel {
            // Set to true when there is no rewards block at all. It is passed on as isNewUser, so
            // a missing block is what marks a new user.
            val isCardDataAvailable = response?.rewards == null
            var rewardsAvailable = "0"
            var rewardsExpire = "0"
           var rewardPoints = 0
            response?.rewards?.let { rewards ->
                    rewardsAvailable = if (rewards.rewardsAvailable > 0)rewards.rewardsAvailable.toString()
                    else if (rewards.rewardsAvailable == -5001) context.getString(R.string.rewards_api_failure_default_value)
                    else "0"
                    // The failure text for the expiring count depends on rewardsAvailable being
                    // -5001. A positive rewardsExpire still takes the first branch and is shown as
                    // a number.
                    rewardsExpire =  if (rewards.rewardsExpire > 0)rewards.rewardsExpire.toString()
                    else if (rewards.rewardsAvailable == -5001) context.getString(R.string.rewards_api_failure_default_value)
                    else "0"
                    // Only 1 to 99 points are kept, the progress toward the next reward. A value
                    // of 100 or more, or a negative one, becomes 0.
                    rewardPoints = if(rewards.rewardPoints > 0 && rewards.rewardPoints  < 100 ) rewards.rewardPoints else 0
            }
           // willExpire gets the raw rewardsExpire number, not the display string, and falls back
           // to 0 when there are no rewards.
           return updateRewardsUiModel(lastUpdated = response?.rewards?.lastUpdated, rewardsExpire = rewardsExpire,
                   rewardPoints = rewardPoints, availableRewards = rewardsAvailable, isNewUser = isCardDataAvailable,
                   willExpire = response?.rewards?.rewardsExpire ?: 0, dollarDiscount = response?.rewards?.dollarDiscount,
               autoRewardsPoints = response?.rewards?.autoRewardsPoints)
        }
    /**
     * Same mapping as transformSummaryToUiModel, but for a stored Rewards row. It also records
     * whether the scorecard call failed, the row's error code, and which coin image to show.
     */
    fun transformScorecardToUiModel(rewards: Rewards?): RewardSummaryUiModel {
               val isCardDataAvailable = rewards == null
                var rewardsAvailable = "0"
                var rewardsExpire = "0"
                var rewardPoints = 0
                // These defaults stay in place unless rewardsAvailable is -5001, so a null row or
                // a normal row reports no failure and an empty error code.
                var isScoreCardApifail = false
                var scoreCardApiFailErrorCode = ""
                var rewardCoinImageResource = R.drawable.ic_coin_reward_scorecard
               rewards?.let { rewards ->
                    rewardsAvailable = when {
                           rewards.rewardsAvailable > 0 -> rewards.rewardsAvailable.toString()
                           rewards.rewardsAvailable == -5001 -> {
                               isScoreCardApifail = true
                               // A failed row with no error code gets an empty string, so the
                               // model never holds null.
                               scoreCardApiFailErrorCode = rewards.errorCode ?: ""
                               context.getString(R.string.rewards_api_failure_default_value)
                           }
                           else -> "0"
                       }
                       rewardsExpire =  if (rewards.rewardsExpire > 0)rewards.rewardsExpire.toString()
                       else if (rewards.rewardsAvailable == -5001) context.getString(R.string.rewards_api_failure_default_value)
                       else "0"
                     rewardPoints =  if(rewards.rewardPoints > 0 && rewards.rewardPoints  < 100 )rewards.rewardPoints else 0
                     // The coin art follows the reward count: 1 to 4 each have their own image,
                     // and 5 or more all use the five-coin image. For example, 7 picks
                     // ic_coin_reward_scorecard_five, while 0 or -5001 fall back to the default
                     // coin.
                     rewardCoinImageResource = when (rewards.rewardsAvailable) {
                        1 -> R.drawable.ic_coin_reward_scorecard
                        2 -> R.drawable.ic_coin_reward_scorecard_two
                        3 -> R.drawable.ic_coin_reward_scorecard_three
                        4 -> R.drawable.ic_coin_reward_scorecard_four
                        else -> {
                            if (rewards.rewardsAvailable >= 5)
                                R.drawable.ic_coin_reward_scorecard_five
                            else
                                R.drawable.ic_coin_reward_scorecard
                        }
                    }
               }
                return updateRewardsUiModel(lastUpdated = rewards?.lastUpdated, rewardsExpire = rewardsExpire,
                rewardPoints = rewardPoints, availableRewards = rewardsAvailable, isNewUser = isCardDataAvailable, isScoreCardApifail = isScoreCardApifail,
                       scoreCardApiFailErrorCode= scoreCardApiFailErrorCode, rewardCoinImageResource = rewardCoinImageResource,
                        dollarDiscount = rewards?.dollarDiscount, autoRewardsPoints = rewards?.autoRewardsPoints, willExpire = rewards?.rewardsExpire)
        }
       /**
        * Shared builder for both summary transforms. The callers must pass the failure state as
        * the localized failure string, because that is the only way this method detects it.
        */
       private fun updateRewardsUiModel( lastUpdated: Long?, rewardsExpire:String, rewardPoints: Int,
                                         availableRewards: String, isNewUser: Boolean, isScoreCardApifail: Boolean = false, scoreCardApiFailErrorCode: String = "",
                                         rewardCoinImageResource: Int = R.drawable.ic_coin_reward_scorecard, willExpire: Int?, dollarDiscount: Int?, autoRewardsPoints: Int?): RewardSummaryUiModel {
           // With no lastUpdated, the current time is formatted for display, but
           // lastUpdatedInMilliseconds below still records 0.
           val timeStamp = DateConversionUtils.convertToHhmmMmddyyyy(lastUpdated ?: System.currentTimeMillis())
           val updatedTime = getUpdatedTime(lastUpdated, timeStamp)
           // The expiry month text comes from DateConversionUtils and does not depend on any
           // reward field.
           val expiryText = DateConversionUtils.getMonthAndExpiryDate()

           val expiringPoint = "${context.getString(R.string.title_Expiring)} $expiryText"
           val updatedOn = "${context.getString(R.string.title_updated_on)} $timeStamp"
           // When the expiring count is the failure text, the whole expiring sentence becomes the
           // "not available" message instead of reading "<count> expiring on <date>".
           val expiringOn = if (rewardsExpire == context.getString(R.string.rewards_api_failure_default_value))
                 context.getString(R.string.expiry_not_available_message)
                else "$rewardsExpire ${context.getString(R.string.title_expiring_on)} $expiryText ${context.getString(R.string.title_current_year)}"

           // This builds the accessibility reading of the balance. A failed fetch is spoken as
           // "not available" inside the same reward_balance template.
           val rewardBalance =
                if (availableRewards == context.getString(R.string.rewards_api_failure_default_value))
                    String.format(context.getString(R.string.reward_balance), context.getString(R.string.not_available_message))
                else String.format(context.getString(R.string.reward_balance), availableRewards)
            // rewardBalance parses the display string, so "12" becomes 12 and the failure text
            // becomes 0. The original string is kept in rewardBalanceDisplay.
            return RewardSummaryUiModel(
                rewardPoints = rewardPoints,
                rewardBalance = availableRewards.toIntOrNull() ?: 0,
                rewardBalanceDisplay = availableRewards,
                rewardExpiringBalance = rewardsExpire,
                isNewUser = isNewUser,
                updatedOn = updatedTime,
                expiryMonth = expiringPoint,
                helpText = getHelpText(isNewUser, rewardPoints),
                updatedOnAda = updatedOn,
                expiringOnAda = expiringOn,
                availablePointsOnAda = rewardBalance,
                isScoreCardApifail = isScoreCardApifail,
                scoreCardApiFailErrorCode = scoreCardApiFailErrorCode,
                dollarDiscount = dollarDiscount ?: 0,
                autoRewardsPoints = autoRewardsPoints ?: 0,
                lastUpdatedInMilliseconds = lastUpdated?:0L,
                imageResource = rewardCoinImageResource,
                willExpire = willExpire ?: 0
            )
        }

    /**
     * A lastUpdated of exactly 0 hides the "Updated" label. A null value still shows the label,
     * using the current-time stamp made by the caller.
     */
    private fun getUpdatedTime(lastUpdated: Long?, timeStamp: String) =
        if(lastUpdated != null && lastUpdated == 0L) ""
        else "${context.getString(R.string.title_updated)} $timeStamp"

    /**
     * isNewUser is only true when the rewards data was null, and then rewardPoints is still 0. In
     * practice the points template is filled with 0.
     */
    private fun getHelpText(isNewUser: Boolean, rewardPoints: Int): String {
            return if (isNewUser) {
                String.format(context.getString(R.string.text_how_points_earn_rewards), rewardPoints)
            } else
                context.getString(R.string.text_reward_shopping)
    }

    /**
     * Home carousel: the same items as the full list, but without the see-all layout, and cut to
     * the first REWARD_LIMIT (15) after sorting by reward cost.
     */
    fun getCarouselData(
        listOfRewards: List<GalleryOfferReward>?, noOfRewardsAvailable: Int
    ):RewardsCarouselUiModel{
        return RewardsCarouselUiModel(toSeeAllRewardItemUiData(listOfRewards,  noOfRewardsAvailable,false).take(
            REWARD_LIMIT))
    }

    /**
     * Member-screen carousel: the full sorted list with no item cap, also without the see-all
     * layout.
     */
    fun getRewardCarouselData(
        listOfRewards: List<GalleryOfferReward>?, noOfRewardsAvailable: Int
    ):RewardsUiModel{
        return  RewardsUiModel(rewardsList = toSeeAllRewardItemUiData(listOfRewards,  noOfRewardsAvailable,false))
    }

    /**
     * Builds one item per gallery offer. An offer can be redeemed when the available reward count
     * is at least its pointsRequired, so 3 available against a cost of 2 is redeemable, and a null
     * cost never is. Date fields are stripped to digits before they are converted from epoch.
     * Status "C" marks the offer as clipped.
     */
    fun toSeeAllRewardItemUiData(
        listOfRewards: List<GalleryOfferReward>?,
        noOfRewardsAvailable: Int,
        allReward: Boolean = true
    ): List<RewardsItemUiData> {
        val rewardItemsUiData = mutableListOf<RewardsItemUiData>()
        // A null list returns an empty list.
        listOfRewards?.forEach {reward ->
            val data =
                RewardsItemUiData(
                    reward.title,
                    reward.offerPrice,
                    reward.image,
                    reward.description,
                    DateConversionUtils.convertEpochToDate(
                        reward.displayEndDate?.filter { it.isDigit() }
                    ),
                    reward.pointsRequired?.let { noOfRewardsAvailable >= it } ?: false,
                    reward.pointsRequired,
                    getOfferType(reward),
                    reward.generalDisclaimer,
                    getRewardType(),
                    getOfferDisclaimer(reward.offerPrice, context),
                    reward.groceryRewardId,
                    reward.offerPgm,
                    reward.status,
                    reward.status == "C",
                    getRewardsContentDescription(reward, noOfRewardsAvailable),
                    clipId = reward.clipId,
                    rewardsRefundable = reward.rewardsRefundable,
                    specialRank = reward.specialRank,
                    endedDate = DateConversionUtils.convertEpochToDate(
                        reward.endDate?.filter { it.isDigit() }),
                    programType = reward.programType
                )
            // Only the see-all screen overrides uiType. Carousel items keep the default that
            // RewardsItemUiData gives them.
            if(allReward)
                data.uiType = R.layout.viewholder_see_all_reward_item
            // Multi-clip offers are detected by comparing the localized offer label, the same one
            // getOfferTypeFromRewardUsageType returns for usage type "m".
            if (getOfferType(reward) == context.getString(R.string.offer_multi_clip)) {
                // Multi-clip offers fall back to a limit of 5 clips when none is provided
                data.multiClipLimit = reward.clipDetails?.multiClipLimit ?: 5
                // With no clip details, the counts default to 0 and multiClipIds stays null.
                data.clippedCount =  reward.clipDetails?.clippedCount ?: 0
                data.multiClipIds = reward.clipDetails?.clipped?.toMutableList()
                data.totalClippedCount = reward.clipDetails?.totalClippedCount ?: 0
            }
            rewardItemsUiData.add(data)
        }
        // The sort is stable and puts the cheapest rewards first. Kotlin's sortedBy puts items
        // with a null cost ahead of all priced ones.
        return rewardItemsUiData.sortedBy {it.noOfRewardsRequired }
    }

    /**
     * The spoken description for a card fills reward_card_content_description with, in this order,
     * price, title, description, the expiry phrase and the button phrase.
     */
    private fun getRewardsContentDescription(
        reward: GalleryOfferReward,
        noOfRewardsAvailable: Int
    ): String {
        return String.format(
            context.getString(R.string.reward_card_content_description),
            reward.offerPrice,
            reward.title,
            reward.description,
            getRewardExpiryDateDescription(reward),
            getRewardButtonDescription(reward, noOfRewardsAvailable),
        )
    }

    /**
     * A clipped offer reads as "enjoy by <date>", and any other status reads as "redeem expires by
     * <date>". Both use the same displayEndDate conversion as the visible card.
     */
    private fun getRewardExpiryDateDescription(reward: GalleryOfferReward): String{
        return if(reward.status == "C"){
            String.format(
                context.getString(R.string.clipped_enjoy_by),
                DateConversionUtils.convertEpochToDate(reward.displayEndDate?.filter { it.isDigit() })

            )
        }else {
            String.format(
                context.getString(R.string.redeem_expires_by),
                DateConversionUtils.convertEpochToDate(reward.displayEndDate?.filter { it.isDigit() })

            )
        }
    }

    /**
     * Describes the card's action for screen readers. A clipped offer says it is clipped. A
     * redeemable one uses a plural chosen by the cost. Otherwise it says how many rewards the
     * title needs. For example, a cost of 2 with 1 available gives the "needed to redeem" form
     * with a count of 2.
     */
    private fun getRewardButtonDescription(reward:GalleryOfferReward,
                                           noOfRewardsAvailable: Int
    ): String{
        return if(reward.status == "C"){
            // This string comes from the com.dornerel.andztp resources, not from this module's R.
            String.format(context.getString(com.dornerel.andztp.R.string.clipped))
        }else {
            // A missing pointsRequired reads as not redeemable, matching the canRedeem flag above.
            if (reward.pointsRequired?.let { noOfRewardsAvailable >= it } ?: false)
                String.format(
                    context.resources.getQuantityString(
                        R.plurals.redeem_count_reward, reward.pointsRequired ?: 0
                    ), reward.pointsRequired ?: 0)
            else {
                String.format(
                    context.getString(R.string.rewards_needed_to_redeem_content_desc),
                    String.format(
                        context.resources.getQuantityString(
                            R.plurals.rewards_needed_to_redeem, reward.pointsRequired ?: 0
                        ), reward.pointsRequired ?: 0), reward.title
                )
            }
        }
    }


    /**
     * Adds the store id and a fixed banner value as query parameters after a "?".
     */
    fun appendQueryParamsToUrl(url: String, storeId: String): String {
        return "$url?store=$storeId&banner=obdaria"
    }

    /**
     * The reward type label depends on the umbrella-branding flag in Utils and is the same for
     * every item.
     */
    private fun getRewardType() =
        if(Utils.isUmbrellaBrandingEnabled()) context.getString(
            R.string.rewards
        )
        else context.getString(R.string.grocery_rewards)

    /**
     * A null usageType is passed as an empty string, which falls to the one-time offer label.
     */
    private fun getOfferType(reward: GalleryOfferReward)=
        getOfferTypeFromRewardUsageType(reward.usageType ?: "", context)

    /**
     * Headline for the home reward tile. The checks run in this order: service error code "5001",
     * then a positive reward count, then 1 to 99 points, then a generic title. Missing points or
     * rewards become -1, so they never pass the positive checks.
     */
    fun getRewardSummaryUiModel(
        rewardSummaryResponse: RewardSummaryResponse?
    ): RewardsUiData {
        val errorCode = rewardSummaryResponse?.serviceErrors?.firstOrNull()?.errorDetail?.code
        val availablePoint = rewardSummaryResponse?.rewards?.rewardPoints ?: -1
        val availableReward = rewardSummaryResponse?.rewards?.rewardsAvailable ?: -1
        // The error code here is the string "5001" from the first service error. The title then
        // depends on rewardsAvailable, and is the "see your rewards" text only if that is also
        // -5001.
        if(errorCode == "5001"){
            return RewardsUiData(title = getRewardText(availableReward))
        }else if(availableReward > 0){
            val rewardPointCount = String.format(
                context.resources.getString(R.string.rewards_count),
                    availableReward)
            // The plural form is used only for the accessibility summary. The visible summary uses
            // the plain rewards_count format so it can be found inside the sentence.
            val availableRewards = context.resources.getQuantityString(
                R.plurals.rewards_count,
                availableReward,
                    availableReward
            )
            val rewardSummary=  String.format(context.resources.getString(R.string.reward_available_text),rewardPointCount)
            val  accessibilityRewardSummary =  String.format(context.resources.getString(R.string.reward_available_text),availableRewards)
            // The begin and end indices mark where the count sits inside the summary sentence, so
            // the view can style that part.
            val spannableStringBeginIndex = rewardSummary.indexOf(rewardPointCount)
            val spannableStringEndIndex = spannableStringBeginIndex + rewardPointCount.length
            return RewardsUiData(rewardSummary,accessibilityRewardSummary,spannableStringBeginIndex,spannableStringEndIndex)
        } else if(availablePoint > 0 && availablePoint < 100 ){
                val rewardPoint = String.format(
                    context.resources.getString(R.string.required_rewards_point),
                    100 - availablePoint
                )
            val text = String.format(context.resources.getString(R.string.required_points_to_redeem_reward),rewardPoint)
                val spanableStringBeginIndex = text.indexOf(rewardPoint)
                val spanableStringEndIndex = spanableStringBeginIndex + rewardPoint.length
                return RewardsUiData(text,text,spanableStringBeginIndex,spanableStringEndIndex)
            } else {
            return RewardsUiData(title = getRewardText(availableReward))
        }
    }

    // -5001 marks a failed rewards API call
    private fun getRewardText(rewardsAvailable: Int)=
       if(rewardsAvailable == -5001){
            context.getString(R.string.see_your_rewards)
        }else{
            context.getString(R.string.home_rewards_text)
        }


    /**
     * Scorecard version of getRewardSummaryUiModel for a stored row. It has no service-error
     * check. The positive-reward case also carries the expiring count and the balance. A null row
     * gets the generic home text through getRewardText(-1).
     */
    fun getRewardScorecardUiModel(rewards: Rewards?): RewardsUiData {
        rewards?.let {
            val availablePoint = rewards.rewardPoints
            val availableReward = rewards.rewardsAvailable
            val rewardExpire = rewards.rewardsExpire

            if(availableReward> 0) {
                val rewardPointCount = String.format(
                    context.resources.getString(R.string.rewards_count),
                    availableReward
                )
                val availableRewards = context.resources.getQuantityString(
                    R.plurals.rewards_count,
                    availableReward,
                    availableReward
                )
                val rewardSummary = String.format(
                    context.resources.getString(R.string.reward_available_text),
                    rewardPointCount
                )
                val accessibilityRewardSummary = String.format(
                    context.resources.getString(R.string.reward_available_text),
                    availableRewards
                )
                val spannableStringBeginIndex = rewardSummary.indexOf(rewardPointCount)
                val spannableStringEndIndex = spannableStringBeginIndex + rewardPointCount.length
               return RewardsUiData(rewardSummary, accessibilityRewardSummary, spannableStringBeginIndex, spannableStringEndIndex,rewardsExpiring = rewardExpire, rewardBalance = availableReward)
            } else if(availablePoint > 0 && availablePoint < 100 ){
                val rewardPoint = String.format(
                    context.resources.getString(R.string.required_rewards_point),
                    100 - availablePoint
                )
                val text = String.format(context.resources.getString(R.string.required_points_to_redeem_reward),rewardPoint)
                val spanableStringBeginIndex = text.indexOf(rewardPoint)
                val spanableStringEndIndex = spanableStringBeginIndex + rewardPoint.length
                return RewardsUiData(text, text, spanableStringBeginIndex, spanableStringEndIndex)
            } else {
                // Zero rewards with no qualifying points gives the generic text. A
                // rewardsAvailable of -5001 gives the "see your rewards" text instead.
                return RewardsUiData(getRewardText(availableReward))
            }
        }?: return RewardsUiData(title = getRewardText(-1))
    }

        /**
         * Usage types are compared in lower case. The free marker is compared against the
         * lowercased offerPrice. REWARD_LIMIT caps the home carousel.
         */
        companion object {
            private const val USAGE_TYPE_UNLIMITED = "u"
            private const val USAGE_TYPE_MULTI_CLIP = "m"
            private const val REWARD_TYPE_FREE = "free"
            private const val REWARD_LIMIT = 15

            /**
             * Matching ignores case, so "U" and "u" both map to the unlimited label. Any unknown
             * or empty type gets the one-time label.
             */
            fun getOfferTypeFromRewardUsageType(reward: String, context: Context) =
                when (reward.lowercase(Locale.getDefault())) {
                    USAGE_TYPE_UNLIMITED ->
                        context.getString(R.string.offer_unlimited)

                    USAGE_TYPE_MULTI_CLIP ->
                        context.getString(R.string.offer_multi_clip)

                    else ->
                        context.getString(R.string.offer_one_time)
                }

            /**
             * Only an offerPrice equal to "free", ignoring case, gets the free disclaimer. Null
             * and every other price get the discount disclaimer.
             */
            fun getOfferDisclaimer(offerPrice: String?, context: Context) =
                if (offerPrice?.lowercase(Locale.getDefault()) == REWARD_TYPE_FREE) context.getString(R.string.free_offer_disclaimer)
                else context.getString(R.string.discount_offer_disclaimer)
        }

}
