/*
 * Gas reward partner and per-gallon discount, both kept as nullable strings as received.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class GasRewards(
        @SerializedName("partner")
        val partner: String? = null,
        @SerializedName("discountPerGallon")
        val discountPerGallon: String? = null
)
