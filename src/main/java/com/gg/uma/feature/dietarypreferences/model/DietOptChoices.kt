package com.gg.uma.feature.dietarypreferences.model

/**
 * The customer's choice for a diet or restriction: opted in or out.
 */
data class DietOptChoices(
    val choice: String? = null
)
