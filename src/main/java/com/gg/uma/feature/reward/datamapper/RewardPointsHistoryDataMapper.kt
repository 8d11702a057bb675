/*
 * Builds the display models for a paged rewards history list from a nullable
 * `RewardsHistoryResponse`. `convertDataToUiModels` walks each transaction and flattens its
 * nested, nullable fields into one `RsHistoryListItemUiModel`. It calls the other methods to get
 * the signed points text, the text colour and the voice-over descriptions. Those methods read
 * string and plural resources through the application context held by `Settings.GetSingltone()`,
 * so that context must be set before any mapping runs.
 */
package com.gg.uma.feature.reward.datamapper

import com.gg.uma.api.model.reward.ActivityType
import com.gg.uma.api.model.reward.EventSourceType
import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.feature.reward.uimodel.RsHistoryListItemUiModel
import com.gg.uma.feature.reward.uimodel.RsHistoryListModel
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.math.abs

class RewardPointsHistoryDataMapper {

    /**
     * Transform and returns the data to be shown in rewards history list
     */
    fun convertDataToUiModels(rsHistoryResponse: RewardsHistoryResponse?): RsHistoryListModel {
        val listOfRsHistoryListItemUiModel = arrayListOf<RsHistoryListItemUiModel>()
        // The return sits inside `with`, so a null response still returns a model, with a null
        // `totalElements` and an empty item list.
        with(rsHistoryResponse) {
            val totalElements = this?.pageable?.totalElements
            this?.transactionHistories?.forEach {
                val date = it?.date
                val eventSource = it?.eventSource
                // Is false when `receiptInfo` is absent; otherwise `isNull()` decides.
                val showViewReceipt = it?.receiptInfo?.let {
                    !it.isNull()
                }?:false
                val receiptInfo = it?.receiptInfo
                // Only gas reward redemption entries that carry a non-empty per-gallon discount
                // show the gas discount row.
                val showGasDiscount =  it?.eventSource == EventSourceType.GAS_REWARD_REDEMPTION.eventSource && it?.gasRewards?.discountPerGallon.isNotNullOrEmpty()
                val discountPrice = it?.gasRewards?.discountPerGallon
                val transactionPoints = it?.activity?.points?.toString()
                val transactionReward = it?.activity?.rewards?.toString()
                val totalPoints = it?.totalBalance?.points?.toString()
                val totalRewards = it?.totalBalance?.rewards?.toString()
                val activityType = it?.activity?.type
                val altTransactionNumber = it?.receiptInfo?.altTransactionNbr
                // Passes the per-transaction values and the running balance, so the voice-over can
                // read both the change and the totals.
                val contentDescription = getListItemContentDesc(totalPoints,totalRewards,eventSource,date,transactionPoints,transactionReward,activityType)
                val viewReceiptDescription = getViewReceiptContentDesc(eventSource, date)
                val transactionPointsWithSign = getTransactionPointsWithSign(transactionPoints, transactionReward, activityType)
                val transactionColor = getTransactionColor(eventSource, activityType)
                listOfRsHistoryListItemUiModel.add(
                    RsHistoryListItemUiModel(date, eventSource, showViewReceipt, showGasDiscount, discountPrice,
                        transactionPoints, transactionReward, totalRewards, totalPoints, activityType, altTransactionNumber,
                        contentDescription,viewReceiptDescription,transactionPointsWithSign, transactionColor, receiptInfo)
                )
            }
            return RsHistoryListModel(totalElements, listOfRsHistoryListItemUiModel)
        }
    }

    /**
     *  return transaction points text color based on event source and activity type
     */
    fun getTransactionColor(eventSource: String?, activityType: ActivityType?): TextToken.Color {
        // An expired-points entry is shown as an error whatever its activity type; only then does
        // the activity type matter.
        return if (EventSourceType.POINTS_EXPIRED.eventSource == eventSource){
            TextToken.Color.Error
        }else{
            // EARN is the only type that gets the positive colour; BURN, any other type and null
            // all use `NeutralHigh`.
            when(activityType){
                ActivityType.EARN -> {
                    TextToken.Color.Positive
                }
                ActivityType.BURN -> {
                    TextToken.Color.NeutralHigh
                }
                else -> {
                    TextToken.Color.NeutralHigh
                }
            }
        }
    }

    /**
     * Returns formatted points text string with + or - symbol
     */
    fun getTransactionPointsWithSign(
        transactionPoints: String?,
        transactionRewards: String?,
        activityType: ActivityType?
    ): String {
        // A zero or missing points count falls back to the rewards count.
        var transactionPointsWithSign = if ((transactionPoints?.toInt() ?: 0) != 0) {
            val points =
                Settings.GetSingltone().appContext.resources
                    .getQuantityString(
                        R.plurals.rs_points_count,
                        transactionPoints?.let { abs(it.toInt()) } ?: 0,
                        String.format("%,d", transactionPoints?.toInt())
                    )
            String.format(points)
        } else {
            val rewards =
                Settings.GetSingltone().appContext.resources
                    .getQuantityString(
                        R.plurals.rs_rewards_count,
                        transactionRewards?.let { abs(it.toInt()) } ?: 0,
                        String.format("%,d", transactionRewards?.toInt())
                    )
            String.format(rewards)
        }
        transactionPointsWithSign = when (activityType) {
            // Adds a minus sign only if the formatted text does not already begin with one. If the
            // plural text starts with the number, a points value of "-200" therefore stays "-200
            // …" rather than becoming "--200 …".
            ActivityType.BURN -> {
                if (transactionPointsWithSign.startsWith("-")) {
                    transactionPointsWithSign
                }else
                "-$transactionPointsWithSign"

            }

            // Mirrors the BURN case with "+", so a credited 50 reads "+50 …".
            ActivityType.EARN -> {
                if (transactionPointsWithSign.startsWith("+")) {
                    transactionPointsWithSign
                }else
                "+$transactionPointsWithSign"
            }

            else -> {
                transactionPointsWithSign
            }
        }
        return transactionPointsWithSign
    }

    /**
     * Returns History List Item description for TV Voice over
     */
    fun getListItemContentDesc(totalPoints:String?, totalRewards:String?, eventSource:String?, date:String?,transactionPoints:String?, transactionReward:String?, activityType:ActivityType?):String{
        // A missing total becomes an empty string, so that part of the announcement is dropped
        // rather than read out.
        val totalPointsAda = totalPoints?.let {
            String.format(Settings.GetSingltone().appContext
                .getString(R.string.rs_total_points, totalPoints))
        } ?: ""
        val totalRewardsAda =  totalRewards?.let {
            String.format(Settings.GetSingltone().appContext
                .getString(R.string.rs_total_rewards, totalRewards))
        } ?: ""
        // The arguments fill the placeholders of `rs_history_list_item_ada` by position.
        // Reordering them changes what the screen reader announces.
        return String.format(Settings.GetSingltone().appContext
            .getString(R.string.rs_history_list_item_ada),"listSize",eventSource,date,getTransactionPointsWithSign(
                transactionPoints,transactionReward,activityType
            ),totalPointsAda,totalRewardsAda,"index","listSize")
    }

    /**
     * Returns historylistr itmeview receipt description for TV voice over
     */
    fun getViewReceiptContentDesc(eventSource:String?, date:String?):String{
        // Reads out the event source and date for the receipt button, so each row's button is
        // announced with the entry it belongs to.
        return String.format(Settings.GetSingltone().appContext
            .getString(R.string.rs_view_receipt_ada,eventSource,date))
    }
}
