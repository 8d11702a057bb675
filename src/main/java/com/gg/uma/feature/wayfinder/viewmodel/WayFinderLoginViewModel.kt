/*
 * Contract for the step before the map opens. wayFinderLogin reports through launchLoginSuccess or
 * errors, and fetchBuildingById reports through onFetchBuildingApiComplete, where null means
 * success.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import com.dornerel.ui.map.abwayfinder.utils.AppError

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface WayFinderLoginViewModel {
    val errors: SharedFlow<AppError>
    val launchLoginSuccess: SharedFlow<String>
    val onFetchBuildingApiComplete: SharedFlow<AppError?>
    val isLoading: StateFlow<Boolean>

    fun wayFinderLogin()
    fun fetchBuildingById(storeId: String, isRetryAttempt: Boolean = false)
}
