/*
 * The use-case entry point for fetching meal recipes. Callers get the result wrapped in
 * ApiNetworkResult.
 */
package com.gg.uma.feature.meals.usecase

import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.model.MealsRecipeResponse
import com.dornerel.android.network.model.ApiNetworkResult

interface MealsUsecase {

    suspend fun fetchMealsRecipe(mealsRecipeRequest: MealsRecipeRequest): ApiNetworkResult<MealsRecipeResponse?>
}
