/*
 * Mutable model holding the header, flattened nutrient rows and footer note for one panel.
 */
package com.gg.uma.feature.nutrition

data class NutritionUiModel(
    var nutritionHeaderUiModel: NutritionHeaderUiModel? = null,
    var dailyValueAndNutrientUiModel: MutableList<DailyValueAndNutrientUiModel> = mutableListOf(),
    var nutritionFooterNote:String? = null
)
