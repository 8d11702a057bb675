/*
 * Nullable fields with null defaults let absent JSON keys parse.
 */
package com.gg.uma.feature.mykitchen.model

data class MyKitchenResponse(
    val hasCookedMeals: Boolean? = null,
    val hasPlannedMeals: Boolean? = null,
    val plannedMeals: List<SimplePlannedMeals>? = null,
)
