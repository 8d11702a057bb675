/*
 * Keeps a single refresh token and the user ID it belongs to in the encrypted preferences, running
 * every read and write on the IO dispatcher.
 */
package com.dornerel.biometric.repository

import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTokenRepository(private val preferences: IEncryptedPreferencesProvider) :
    IRefreshTokenRepository {

    /**
     * Overwrites any earlier pair, so only the latest user's token is kept.
     */
    override suspend fun setRefreshToken(userId: String, token: String) =
        withContext(Dispatchers.IO) {
            val refreshToken = preferences.encryptedPreferences.edit()
            refreshToken.putString(USER_ID_KEY, userId)
            refreshToken.putString(TOKEN_KEY, token)
            refreshToken.apply()
        }

    override suspend fun getRefreshToken(userId: String): String? =
        withContext(Dispatchers.IO) {
            // Example: if the stored ID is "a" and the caller passes "b", the pair is cleared and
            // null is returned. A blank stored token also yields null.
            if (preferences.encryptedPreferences.getString(USER_ID_KEY, null) == userId) {
                preferences.encryptedPreferences.getString(TOKEN_KEY, null)
                    ?.let { if (it.isNotBlank()) it else null }
            } else {
                // After this, a later request from the original user also gets null.
                clearRefreshToken()
                null
            }
        }

    /**
     * Removes both keys in one edit, so a token is never left without its user ID.
     */
    override suspend fun clearRefreshToken() =
        withContext(Dispatchers.IO) {
            val refreshToken = preferences.encryptedPreferences.edit()
            refreshToken.remove(TOKEN_KEY)
            refreshToken.remove(USER_ID_KEY)
            refreshToken.apply()
        }

    companion object {
        private const val USER_ID_KEY = "REFRESH_TOKEN_USER_ID"
        private const val TOKEN_KEY = "REFRESH_TOKEN"
    }
}
