/*
 * One nutrient entry whose optional children form the nested levels that the mapper flattens.
 */
package com.gg.uma.feature.nutrition

data class SubNutrient(
    val nutritionName: String? = null,
    val percentage: String? = null,
    val quantity: String? = null,
    val subNutritient: List<SubNutrient>? = null,
    val uom: String? = null
)
