package com.gg.uma.feature.dietarypreferences.model

/**
 * One diet (subCategoryCode DIETARY_PREFERENCE) shown as a chip in the dietary preference grid, with the customer's choice for it.
 */
data class Diet(
    val id: String? = null,
    val name: String? = null,
    var optChoices: List<DietOptChoices>? = null
)
