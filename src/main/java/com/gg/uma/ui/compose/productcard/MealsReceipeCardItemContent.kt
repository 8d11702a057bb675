/*
 * Renders one recipe card: invoke wraps MealsReceipeCardItemInner in a ConstraintLayout whose
 * rules come from mealsReceipeCardConstraintSet(). The constructor values are captured once and
 * forwarded unchanged to the inner composable, and the BoxWithConstraintsScope argument is never
 * read.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import compose.PDSGlobal

/**
 * The model may be null, and the accessibility strings and availability flags arrive precomputed,
 * so this class does no formatting or checks of its own.
 */
internal class MealsReceipeCardItemContent(
    private val modifier: Modifier,
    private val mealsReceipeUiModel: MealsRecipeUiModel?,
    private val recipesEstimationPriceContentDesc: String,
    private val recipeOriginalPriceContentDesc: String,
    private val cookingTimeContentDesc: String,
    private val isCookingTimeAvailable: Boolean,
    private val isCaloriesAvailable: Boolean,
    private val calories: String,
    private val showSponsoredLabel: Boolean,
) {

    // Places the card content in a ConstraintLayout driven by mealsReceipeCardConstraintSet().
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Wrapped as a composable lambda so ConstraintLayout can compose it as its content slot
        // under the supplied constraint set.
        val content = @Composable {
            MealsReceipeCardItemInner(
                mealsReceipeUiModel = mealsReceipeUiModel,
                recipesEstimationPriceContentDesc = recipesEstimationPriceContentDesc,
                recipeOriginalPriceContentDesc = recipeOriginalPriceContentDesc,
                cookingTimeContentDesc = cookingTimeContentDesc,
                isCookingTimeAvailable = isCookingTimeAvailable,
                isCaloriesAvailable = isCaloriesAvailable,
                calories = calories,
                showSponsoredLabel = showSponsoredLabel
            )
        }
        val rootConstraint = mealsReceipeCardConstraintSet()
        // The space300 bottom padding applies to the whole layout from outside, and the layoutId
        // tags the root so a ConstraintSet can target it by that string.
        val rootConstrainModifier = modifier
            .padding(bottom = PDSGlobal.space300)
            .layoutId("MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID")
        ConstraintLayout(
            rootConstraint,
            modifier = rootConstrainModifier,
            content = content
        )
    }
}
