/*
 * Holds an optional list of dietary preferences for a grid view, null by default.
 */
package com.gg.uma.ui.compose.profilepreference.dietarypreferences

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences

data class DietaryPreferencesGridViewPStateFlow(
    val dietaryPrefs: List<DietaryPreferences>? = null
)
