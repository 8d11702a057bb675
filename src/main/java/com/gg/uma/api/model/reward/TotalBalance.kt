/*
 * Gson model of a points and rewards balance; absent fields stay null.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class TotalBalance(
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("rewards")
    val rewards: Int? = null,
)
