package com.gg.uma.ui.compose.profilepreference.dietarypreferences

/**
 * The chips of one dietary preference grid (diets, restrictions or nutrition preferences).
 * Null and an empty list are distinct states, so handle both.
 */
data class DietaryGridView<T>(
    val dietaryPrefs: List<T>? = null
)
