/*
 * Extends the auth manager contract with a suspending session lookup that yields an AuthSession or
 * a LanlezaError.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.AuthManager

internal interface AuthSessionSource : AuthManager {
    suspend fun getSession(): Outcome<AuthSession, LanlezaError>
}
