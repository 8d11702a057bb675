/*
 * Stores the refresh token under the current session uuid, or clears the stored token when either
 * value is null. A breadcrumb is logged only after a store.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.util.analytics.LogType
import com.dornerel.pharmacy.util.analytics.LoginTracker

internal suspend fun PharmacyActivityViewModel.persistRefreshToken(
    refreshToken: String?
) {
    val uuid = HealthSession.uuid
    if (refreshToken == null || uuid == null) {
        refreshTokenRepository.clearRefreshToken()
    } else {
        refreshTokenRepository.setRefreshToken(uuid, refreshToken)
        LoginTracker("LOGIN_BIOMETRIC_REFRESH_TOKEN_PERSISTED").logBreadcrumb("Refresh token persisted.", LogType.Verbose)
    }
}
