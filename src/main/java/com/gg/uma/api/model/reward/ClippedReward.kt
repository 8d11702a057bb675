/*
 * Gson-mapped clipped reward holding an offer id, an external offer id and a description, all
 * nullable.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class ClippedReward(
        @SerializedName("offerId")
        val offerId: String? = null,
        @SerializedName("externalOfferId")
        val externalOfferId:String? = null,
        @SerializedName("description")
        val description:String? = null
)
