package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.services.auth.Credentials

/**
 * Holds the session of the logged-in key: sends requests under it and renews it.
 */
internal interface SessionService : DiProvidable {
    val api: Api

    /**
     * Renews the session for the credentials; null on success, else the error.
     */
    suspend fun reAuthenticate(credentials: Credentials, session: AuthSession): LanlezaError?

    interface Api {
        suspend fun request(session: AuthSession): BaseResponse
    }
}
