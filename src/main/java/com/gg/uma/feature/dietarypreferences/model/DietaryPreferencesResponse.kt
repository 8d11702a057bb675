package com.gg.uma.feature.dietarypreferences.model

/**
 * The customer's diets and dietary restrictions, as fetched from the profile service and sent
 * back when they change.
 */
data class DietaryPreferencesResponse(
    val dietaryPreferences: List<DietaryPreferences?>? = null
)
