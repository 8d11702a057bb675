package com.gg.uma.feature.dietarypreferences.model

/**
 * One dietary restriction (DIETARY_RESTRICTION) shown as a chip in the dietary preference grid, with the customer's choice for it.
 */
data class Restriction(
    val id: String? = null,
    val name: String? = null,
    var optChoices: List<DietOptChoices>? = null
)
