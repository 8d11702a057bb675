/*
 * Suspending store that holds one refresh token bound to one user ID.
 */
package com.dornerel.biometric.interfaces

interface IRefreshTokenRepository {
    suspend fun setRefreshToken(userId: String, token: String)
    suspend fun getRefreshToken(userId: String): String?
    suspend fun clearRefreshToken()
}
