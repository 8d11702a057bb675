/*
 * Wraps the list of threshold items read from the JSON key v1.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PointsEarnedThreshold(@SerializedName("v1") val pointsEarnedThreshold: List<PointsEarnedThresholdItem>? = null)
