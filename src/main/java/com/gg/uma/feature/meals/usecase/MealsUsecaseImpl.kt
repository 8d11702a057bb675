/*
 * Passes recipe requests to the given MealsRepository and returns its ApiNetworkResult as it is,
 * with no caching or mapping in between.
 */
package com.gg.uma.feature.meals.usecase

import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.model.MealsRecipeResponse
import com.gg.uma.feature.meals.repository.MealsRepository
import com.dornerel.android.network.model.ApiNetworkResult

class MealsUsecaseImpl(private val mealsRepository: MealsRepository) : MealsUsecase {

    override suspend fun fetchMealsRecipe(mealsRecipeRequest: MealsRecipeRequest): ApiNetworkResult<MealsRecipeResponse?> =
        mealsRepository.fetchMealsRecipe(mealsRecipeRequest)
}
