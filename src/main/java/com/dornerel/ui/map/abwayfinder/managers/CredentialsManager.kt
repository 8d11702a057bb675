/*
 * Declares a suspend login that takes two feature flags and returns Unit or an AppError.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

interface CredentialsManager {
    suspend fun login(isLbdEnabled: Boolean, isPolygonalSupportEnabled: Boolean): AppResult<Unit, AppError>
}
