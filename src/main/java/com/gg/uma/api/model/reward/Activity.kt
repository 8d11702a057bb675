/*
 * Gson-mapped reward activity: an EARN or BURN type with point and reward counts.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class Activity(
    @SerializedName("type")
    val type: ActivityType? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("rewards")
    val rewards:Int? = null
)
