/*
 * Wraps the weeklySpecials JSON array as a nullable list of offers.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class WeeklySpecialsResponse(
    @SerializedName("weeklySpecials")
    val weeklySpecials: List<WeeklySpecialOffer>? = null
)
