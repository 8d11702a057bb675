package com.zendevia.authentication.internal

import com.zendevia.authentication.Authenticator
import com.zendevia.authentication.Token
import com.zendevia.authentication.internal.repo.AuthRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Serialises token requests, so concurrent callers share one refresh instead of racing.
 */
internal class AuthenticatorImpl(
    private val authRepository: AuthRepository,
) : Authenticator {
    private val mutex = Mutex()

    override suspend fun getRefreshedToken(): Token = mutex.withLock { authRepository.getToken() }
}
