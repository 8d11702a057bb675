/*
 * Signs in through the credentials manager and loads a store's building through the building
 * manager. Each call sends analytics: an attempt count, then a success or fail count, plus the
 * elapsed milliseconds. When the caller asks, fetchBuilding reacts to a failure whose recoveryCode
 * is 0 by logging in and fetching once more with the retry switched off. So one call adds at most
 * one extra login and one extra fetch. Both public methods return the managers' results unchanged,
 * except that a login error is re-wrapped as a building failure.
 */
package com.gg.uma.feature.wayfinder.usecase

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.CredentialsManager
import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

class WayFinderLoginUseCaseImpl (
  private val credentialsManager: CredentialsManager,
  private val buildingManager: BuildingManager,
) : WayFinderLoginUseCase {

  companion object {
    private const val TAG = "WayFinderLoginUseCase"

    private const val WAYFINDER_LOGIN_ATTEMPT_EVENT = "Wayfinder Login Attempt Metric"
    private const val WAYFINDER_LOGIN_SUCCESS_EVENT = "Wayfinder Login Success Metric"
    private const val WAYFINDER_LOGIN_SUCCESS_EVENT_TIMER = "Wayfinder Login Success Timer Metric"
    private const val WAYFINDER_LOGIN_FAIL_EVENT = "Wayfinder Login Fail Metric"
    private const val WAYFINDER_LOGIN_FAIL_EVENT_TIMER = "Wayfinder Login Failed Timer Metric"
    private const val WAYFINDER_FETCH_BUILDING_ATTEMPT = "Wayfinder Fetch Building Attempt Metric"
    private const val WAYFINDER_FETCH_BUILDING_SUCCESS = "Wayfinder Fetch Building Success Metric"
    private const val WAYFINDER_FETCH_BUILDING_SUCCESS_TIMER = "Wayfinder Fetch Building Success Timer Metric"
    private const val WAYFINDER_FETCH_BUILDING_FAIL = "Wayfinder Fetch Building Failed Metric"
    private const val WAYFINDER_FETCH_BUILDING_FAIL_TIMER = "Wayfinder Fetch Building Failed Timer Metric"
  }

  /**
   * Both feature flags are read fresh on every call and passed to the credentials manager. The
   * result is returned as is after its metrics are sent. For example, a login that starts at 1000
   * ms and ends at 1250 ms reports 250 to the success timer.
   */
  override suspend fun login(): AppResult<Unit, AppError> {
    AnalyticsModuleHelper.reportMetricValue(WAYFINDER_LOGIN_ATTEMPT_EVENT, 1L)
    val startTime = System.currentTimeMillis()
    val isOmniLocationBasedDeals = UtilFeatureFlagRetriever.isOmniLocationBasedDeals()
    val isOmniPolygonalRegionSupport = UtilFeatureFlagRetriever.isOmniPolygonalRegionSupport()

    val result = credentialsManager.login(
      isOmniLocationBasedDeals,
      isOmniPolygonalRegionSupport
    )
    when (result) {
      is AppResult.Success -> {
        AnalyticsModuleHelper.reportMetricValue(WAYFINDER_LOGIN_SUCCESS_EVENT, 1L)
        AnalyticsModuleHelper.reportMetricValue(
          WAYFINDER_LOGIN_SUCCESS_EVENT_TIMER,
          System.currentTimeMillis() - startTime
        )
        LogAdapter.debug(TAG, "WayFinder Login Success")
      }

      is AppResult.Failure -> {
        // The failure path logs the error's code and message before sending the fail count and the
        // timer.
        onLoginFailure(result.value, startTime)
      }
    }
    return result
  }

  /**
   * A login is tried only when the error counts as a login failure and handleLoginFailure is true.
   * Otherwise the original result, success or failure, is returned.
   */
  override suspend fun fetchBuilding(
    storeId: String,
    handleLoginFailure: Boolean,
  ): AppResult<AppBuilding, AppError> {
    AnalyticsModuleHelper.reportMetricValue(WAYFINDER_FETCH_BUILDING_ATTEMPT, 1L)
    val startTime = System.currentTimeMillis()
    val result = buildingManager.fetchBuildingById(storeId)
    when {
      result.isSuccess() -> {
        AnalyticsModuleHelper.reportMetricValue(WAYFINDER_FETCH_BUILDING_SUCCESS, 1L)
        AnalyticsModuleHelper.reportMetricValue(
          WAYFINDER_FETCH_BUILDING_SUCCESS_TIMER,
          System.currentTimeMillis() - startTime
        )
      }

      else -> {
        wayFinderFetchBuildingFailureMetrics(System.currentTimeMillis() - startTime)
        // Any result that is not a success is read as a Failure here to get its error.
        val error = (result as AppResult.Failure).value
        if (isLoginFailure(error) && handleLoginFailure) {
          // The retry sends its own metrics. One call can therefore record two fetch attempts,
          // with a fail metric for the first.
          return loginAndFetchBuilding(storeId)
        }
      }
    }
    return result
  }

  private suspend fun loginAndFetchBuilding(
    storeIdToFetch: String,
  ): AppResult<AppBuilding, AppError> {
    // Login's error is re-wrapped in a new Failure because login's Unit success type does not
    // match AppBuilding.
    return when (val result = login()) {
      is AppResult.Success -> {
        // Passing false stops the nested fetch from logging in again, which limits the retry to
        // one round.
        fetchBuilding(storeId = storeIdToFetch, handleLoginFailure = false)
      }

      is AppResult.Failure -> {
        AppResult.Failure(result.value)
      }
    }
  }

  private fun isLoginFailure(error: AppError): Boolean {
    // Only a recoveryCode of exactly 0 counts as a login failure. Every other code goes back to
    // the caller without a retry.
    return error.recoveryCode == 0
  }

  private fun wayFinderFetchBuildingFailureMetrics(
    time: Long,
  ) {
    AnalyticsModuleHelper.reportMetricValue(WAYFINDER_FETCH_BUILDING_FAIL, 1L)
    AnalyticsModuleHelper.reportMetricValue(WAYFINDER_FETCH_BUILDING_FAIL_TIMER, time)
  }

  private fun onLoginFailure(error: AppError, startTime: Long) {
    val errorCode = error.recoveryCode;
    val errorMessage = error.message;
    LogAdapter.debug(
      TAG,
      "Error code : $errorCode , Error msg : $errorMessage",
      true
    )
    // The timer runs from the start of login to this point, so it includes the time spent in the
    // credentials call.
    wayFinderLoginFailureMetrics(System.currentTimeMillis() - startTime)
  }

  private fun wayFinderLoginFailureMetrics(time: Long) {
    AnalyticsModuleHelper.reportMetricValue(WAYFINDER_LOGIN_FAIL_EVENT, 1L)
    AnalyticsModuleHelper.reportMetricValue(WAYFINDER_LOGIN_FAIL_EVENT_TIMER, time)
  }
}
