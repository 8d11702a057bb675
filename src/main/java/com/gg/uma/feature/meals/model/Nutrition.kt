package com.gg.uma.feature.meals.model

import com.google.gson.annotations.SerializedName

/**
 * The nutrition facts of a recipe variant; the recipe cards show its energy, rounded, as the
 * calories. A missing key keeps the default.
 */
data class Nutrition(
    @SerializedName("energy")
    val energy: Double = 0.0
)
