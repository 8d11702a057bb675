/*
 * Checks login data before it is accepted, returning the same object on success.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.ApiKeySuspendedError
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal object AuthStateValidator {

    fun validate(stateData: LoginData): Outcome<LoginData, LanlezaError> {
        // Suspension is tested first, so a suspended key with no spaces still fails with
        // ApiKeySuspendedError.
        if (stateData.isSuspended) {
            return Outcome.Failure(ApiKeySuspendedError())
        }

        // An empty spaces list counts as an auth failure.
        if (stateData.spaces.isEmpty()) {
            return Outcome.Failure(AuthError())
        }

        return Outcome.Success(stateData)
    }
}
