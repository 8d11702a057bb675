package com.gg.uma.feature.dietarypreferences.model

/**
 * One nutrition preference shown as a chip in the dietary preference grid, with the customer's choice for it.
 */
data class NutritionPreference(
    val id: String? = null,
    val name: String? = null,
    var optChoices: List<DietOptChoices>? = null
)
