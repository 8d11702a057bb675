/*
 * Turns the callback-based HandleMealsRecipe request into a suspend call. The coroutine suspends
 * while the request runs and resumes once, with either the success value or the error from the
 * delegate.
 */
package com.gg.uma.feature.meals.repository

import com.gg.uma.feature.meals.handler.HandleMealsRecipe
import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.model.MealsRecipeResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs HandleMealsRecipe and turns its callback into the ApiNetworkResult of the suspend call.
 */
class MealsRepositoryImpl : MealsRepository {

    override suspend fun fetchMealsRecipe(mealsRecipeRequest: MealsRecipeRequest): ApiNetworkResult<MealsRecipeResponse?> =
        suspendCancellableCoroutine { continuation ->
            HandleMealsRecipe(mealsRecipeRequest).apply {
                // The delegate is set inside apply, before startNwConnection runs, so the request
                // already has its callbacks when it starts.
                nwDelegate = object : Delegate<MealsRecipeResponse> {
                    override fun onSuccess(response: MealsRecipeResponse?) {
                        // Skips the resume when the coroutine was cancelled or already resumed,
                        // because a second resume would throw.
                        if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // A network failure resumes normally with an Error value instead of
                            // throwing, so callers branch on the result type.
                            continuation.resume(ApiNetworkResult.Error(error.getHttpStatus(), error.getErrorString(), error.getCause()))
                        }
                    }
                }
            }.startNwConnection()
        }
}
