/*
 * Logs in to IPSCore with an API key chosen from the two flags. It turns the listener callback
 * into a suspend call through suspendCoroutine. The list of spaces returned on success is reduced
 * to the Unit result that the interface declares. The user id and domain are the same for every
 * key.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.Credentials
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import com.dornerel.ui.map.abwayfinder.utils.toAppError
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace
import me.lanleza.ipssdk.ips.IPSCore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CredentialsManagerImpl : CredentialsManager {

    private companion object {
        private const val APP_USER_ID = "App User ID"
        private const val LANLEZA_DOMAIN_NAME = "ips-useast.lanleza.me"
        private const val LANLEZA_LBD_DEBUG_KEY = "YOUR_LANLEZA_LBD_DEBUG_KEY"
        private const val LANLEZA_LBD_FOUR_STORES_KEY = "YOUR_LANLEZA_LBD_FOUR_STORES_KEY"
    }

    override suspend fun login(isLbdEnabled: Boolean, isPolygonalSupportEnabled: Boolean): AppResult<Unit, AppError> =
        performLogin(isLbdEnabled, isPolygonalSupportEnabled).mapToUnitResult()

    private suspend fun performLogin(
        isLbdEnabled: Boolean,
        isPolygonalSupportEnabled: Boolean
    ): AppResult<List<IPSSpace>, AppError> {

        val credentials =  retrieveCredentials(isLbdEnabled, isPolygonalSupportEnabled)

        // The coroutine stays suspended until onError or onLogin resumes it. If neither callback
        // fires, it never resumes, because suspendCoroutine cannot be cancelled. If both fire, the
        // second resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            IPSCore.login(
                userId = credentials.userId,
                apiKey = credentials.apiKey,
                domainName = credentials.domain,
                listener = object : IPSLoginListener {
                    override fun onError(error: IPSError) {
                        // The SDK error is converted with toAppError, so callers only see
                        // AppError.
                        continuation.resume(AppResult.Failure(error.toAppError()))
                    }

                    override fun onLogin(spaces: List<IPSSpace>) {
                        continuation.resume(AppResult.Success(spaces))
                    }
                }
            )
        }
    }

    private fun retrieveCredentials(
        isLbdEnabled: Boolean,
        isPolygonalSupportEnabled: Boolean
    ): Credentials {
        // The polygonal flag is checked first. With both flags true the four-stores key wins, with
        // only the LBD flag set the LBD debug key is used, and with neither set the plain key
        // literal is used.
        val key = when {
            isPolygonalSupportEnabled -> {
                LANLEZA_LBD_FOUR_STORES_KEY
            }

            isLbdEnabled -> {
                LANLEZA_LBD_DEBUG_KEY
            }

            else -> {
                "YOUR_LANLEZA_DEBUG_KEY"
            }
        }
        return Credentials(
            userId = APP_USER_ID,
            apiKey = key,
            domain = LANLEZA_DOMAIN_NAME
        )
    }
}
