package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Logs in with an API key; the result holds the suspension flag, the session and the key's
 * spaces, which AuthStateValidator checks.
 */
internal interface LoginApi : DiProvidable {
    suspend fun login(apiKey: String): Outcome<LoginData, LanlezaError>
}
