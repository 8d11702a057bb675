/*
 * Holds clip details read by Gson: lists of redeemed and clipped strings, two clipped counts and a
 * multi-clip limit, all left null when absent from the JSON.
 */
package com.gg.uma.feature.cartv2.model

import com.google.gson.annotations.SerializedName

class RewardGRClipDetails(
    @SerializedName("redeemed")
    val redeemed: ArrayList<String>? = null,

    @SerializedName("clipped")
    val clipped: ArrayList<String>? = null,

    @SerializedName("clippedCount")
    val clippedCount: Int? = null,

    @SerializedName("totalClippedCount")
    val totalClippedCount: Int? = null,

    @SerializedName("multiClipLimit")
    val multiClipLimit: Int? = null
)
