/*
 * Groups optional scorecard content for three point states and a load-failure case, each read by
 * Gson from its matching JSON key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ScoreCard(
    @SerializedName("noPoints")
    val noPoints: ScorecardItem? = null,
    @SerializedName("pointsWithNoFP")
    val pointsWithNoFP: ScorecardItem? = null,
    @SerializedName("pointsWithFP")
    val pointsWithFP: ScorecardItem? = null,
    @SerializedName("failedToLoad")
    val failedToLoad: FailedToLoad? = null
)
