/*
 * Holds progress toward a numeric target, read by Gson, and derives a percentage and a completion
 * flag from it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Continuity(@field:SerializedName("progressValue") val progressValue: Double,
                      @field:SerializedName("targetValue") val targetValue: Double,
                      @field:SerializedName("units") val units: String) {

    /**
     * For example, a progress of 30 against a target of 120 gives 25.0. Because this is Double
     * division, a target of 0 gives Infinity or NaN rather than throwing.
     */
    fun getProgressPercentage(): Double {
        return (progressValue * 100) / targetValue
    }

    /**
     * Progress equal to or above the target counts as achieved, so 120 of 120 is true.
     */
    fun isChallengeAchieved(): Boolean {
        return targetValue <= progressValue
    }
}
