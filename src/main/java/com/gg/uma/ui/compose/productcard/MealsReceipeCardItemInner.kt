/*
 * Stacks the card body above the footer and splits the incoming values between them: the model,
 * calories and sponsored flag go to MealsReceipeCard, and the price and cooking-time descriptions
 * go to MealsReceipeFooter.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel

@Composable
internal fun MealsReceipeCardItemInner(
    mealsReceipeUiModel: MealsRecipeUiModel?,
    recipesEstimationPriceContentDesc: String,
    recipeOriginalPriceContentDesc: String,
    cookingTimeContentDesc: String,
    isCookingTimeAvailable: Boolean,
    isCaloriesAvailable: Boolean,
    calories: String,
    showSponsoredLabel: Boolean,
) {
    // Column order puts the footer after, and below, the card body; the nullable model is passed
    // through as is.
    Column {
        MealsReceipeCard(
            mealsRecipeUiModel = mealsReceipeUiModel,
            isCaloriesAvailable = isCaloriesAvailable,
            calories = calories,
            showSponsoredLabel = showSponsoredLabel
        )
        MealsReceipeFooter(
            recipesEstimationPriceContentDesc = recipesEstimationPriceContentDesc,
            recipeOriginalPriceContentDesc = recipeOriginalPriceContentDesc,
            cookingTimeContentDesc = cookingTimeContentDesc,
            isCookingTimeAvailable = isCookingTimeAvailable
        )
    }
}
