package com.dornerel.mcommerce.android.ui

import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.fulfillment.dugarrival.utils.isNull

// True when the recipe has no image, no name or no usable id
object RecipeImageMissingCheck : (MealsRecipeUiModel) -> Boolean {
    override fun invoke(recipeItem: MealsRecipeUiModel): Boolean {
        // Zero counts as no id, the same as null.
        return recipeItem.image.isNullOrEmpty() || recipeItem.name.isNullOrEmpty() || recipeItem.recipeId.isNull() || recipeItem.recipeId == 0
    }
}
