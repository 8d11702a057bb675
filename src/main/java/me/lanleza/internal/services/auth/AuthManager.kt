/*
 * Authentication contract: credentials exposed as observable state, API-key login returning
 * spaces, logout, and space selection, with failures returned as Outcome errors.
 */
package me.lanleza.internal.services.auth

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface AuthManager : DiProvidable {
    val credentials: StateFlow<Credentials?>
    suspend fun login(apiKey: String): Outcome<List<Space>, LanlezaError>
    suspend fun logout()
    suspend fun setSpaceId(spaceId: String): Outcome<Unit, LanlezaError>
}
