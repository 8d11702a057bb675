/*
 * Gson model of one reward transaction history entry, combining its timing, source, balance,
 * receipt and reward details; every field is nullable, so JSON without a key leaves it null.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * date and eventTs stay raw strings with no parsing here, and redeemedRewards is a
 * java.util.ArrayList.
 */
data class TransactionHistories(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("eventTs")
    val eventTs: String? = null,

    @SerializedName("eventSource")
    val eventSource: String? = null,

    @SerializedName("isFreshPassCustomer")
    val isFreshPassCustomer: Boolean? = null,

    @SerializedName("activity")
    val activity: Activity? = null,

    @SerializedName("totalBalance")
    val totalBalance: TotalBalance? = null,

    @SerializedName("receiptInfo")
    val receiptInfo: ReceiptInfo? = null,

    @SerializedName("reclaimedReward")
    val reclaimedReward: ReclaimedReward? = null,

    @SerializedName("clippedReward")
    val clippedReward: ClippedReward? = null,

    @SerializedName("gasRewards")
    val gasRewards: GasRewards? = null,

    @SerializedName("redeemedRewards")
    val redeemedRewards: ArrayList<RedeemedRewards>? = null,
)
