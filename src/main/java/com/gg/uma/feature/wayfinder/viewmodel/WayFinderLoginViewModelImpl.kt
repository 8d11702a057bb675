/*
 * Implements the login contract by running the use case in viewModelScope and publishing results
 * as one-off events. Login success emits an empty string on launchLoginSuccess, and login failure
 * clears isLoading and emits the error. A building fetch first records a map-load start, then
 * emits null or the failure value. It then clears isLoading and records a map-load error for
 * non-null failures.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gg.uma.feature.wayfinder.helper.MapLoadTracker
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import com.dornerel.ui.map.abwayfinder.utils.EventFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class WayFinderLoginViewModelImpl constructor(
    private val loginUseCase: WayFinderLoginUseCase
) : ViewModel(), WayFinderLoginViewModel {
    override val errors = EventFlow<AppError>()
    override val launchLoginSuccess = EventFlow<String>()
    override val onFetchBuildingApiComplete = EventFlow<AppError?>()
    /**
     * Starts true, so loading shows until a login fails or a building fetch finishes. A successful
     * login leaves it true.
     */
    override val isLoading = MutableStateFlow(true)

    companion object {
        // Recovery code reported to the tracker when a failed fetch's error carries no
        // recoveryCode of its own.
        private const val RECOVERABLE_ERROR_CODE = 1
    }

    override fun wayFinderLogin() {
        viewModelScope.launch {
            when (val result = loginUseCase.login()) {
                is AppResult.Success -> launchLoginSuccess.tryEmit("")
                is AppResult.Failure -> {
                    isLoading.value = false
                    errors.tryEmit(result.value)
                }
            }
        }
    }

    override fun fetchBuildingById(storeId: String, isRetryAttempt: Boolean) {
        // Track map loading performance
        MapLoadTracker.instance.mapLoadStart(isRetryAttempt)

        viewModelScope.launch {
            val result = loginUseCase.fetchBuilding(storeId)
            // Null signals success. Any result that is not a success is cast to Failure to read
            // its error, which may itself be null.
            onFetchBuildingApiComplete.tryEmit(if (result.isSuccess()) null else (result as AppResult.Failure).value)
            // Cleared after the completion event, for success and failure alike.
            isLoading.value = false

            // Track map loading error
            when (result) {
                is AppResult.Failure -> {
                    // A failure with a null error is not tracked. Otherwise a missing recoveryCode
                    // becomes 1 and a missing message becomes an empty string.
                    result.value?.let { appError ->
                        MapLoadTracker.instance.mapLoadError(
                            recoveryCode = appError.recoveryCode ?: RECOVERABLE_ERROR_CODE,
                            errorMessage = appError.message ?: ""
                        )
                    }
                }
                is AppResult.Success -> { /* No-op */
                }
            }
        }
    }
}
