/*
 * Unpacks a credentials and session pair and hands both to reAuthenticate, returning the error it
 * gives back.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.services.auth.Credentials

internal suspend fun SessionService.authenticate(pair: Pair<Credentials, AuthSession>): LanlezaError? =
    reAuthenticate(pair.first, pair.second)
