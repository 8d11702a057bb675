/*
 * Groups two nutrient row lists, a footnote and serving details, each nullable and null by
 * default.
 */
package com.gg.uma.feature.nutrition

data class NutritionFacts(
    val dailyValue: List<SubNutrient>? = null,
    val footNote: String? = null,
    val nutrient: List<SubNutrient>? = null,
    val servingDetails: ServingDetail? = null
)
