/*
 * Wraps optional nutrition facts; an instance built with no arguments holds null.
 */
package com.gg.uma.feature.nutrition

data class NutritionPanel(
    val nutritionFacts: NutritionFacts? = null
)
