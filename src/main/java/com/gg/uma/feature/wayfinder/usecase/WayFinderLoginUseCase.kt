/*
 * Contract for signing in to the wayfinder service and loading a store's building, with an opt-in
 * retry after a login-type failure.
 */
package com.gg.uma.feature.wayfinder.usecase

import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

interface WayFinderLoginUseCase {
  suspend fun login(): AppResult<Unit, AppError>

  suspend fun fetchBuilding(
    storeId: String,
    handleLoginFailure: Boolean = false,
  ): AppResult<AppBuilding, AppError>
}
