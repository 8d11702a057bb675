package com.gg.uma.feature.meals.repository

import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.model.MealsRecipeResponse
import com.dornerel.android.network.model.ApiNetworkResult

/**
 * Source of the recipes shown for a product; the call suspends until the request answers.
 */
interface MealsRepository {

    suspend fun fetchMealsRecipe(mealsRecipeRequest: MealsRecipeRequest): ApiNetworkResult<MealsRecipeResponse?>
}
