/*
 * Gson request body with a store id, a household id and a whole-number cart amount.
 */
package com.gg.uma.feature.cartv2.model

import com.google.gson.annotations.SerializedName

data class RewardGROfferRequestObject(

    @SerializedName("storeId")
    val storeId: String,

    @SerializedName("hhid")
    val hhId: String,

    @SerializedName("cartamt")
    val cartAmt: Int,
)
