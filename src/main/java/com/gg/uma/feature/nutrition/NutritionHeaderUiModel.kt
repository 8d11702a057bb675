/*
 * Holds header texts for nutrition data: calories and serving figures, each an optional string
 * defaulting to null.
 */
package com.gg.uma.feature.nutrition

data class NutritionHeaderUiModel(
    val calories: String? = null,
    val servingSizeText: String? = null,
    val servingsPerContainer: String? = null,
    val servingSizeUOM: String? = null
)
