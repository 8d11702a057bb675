package com.zendevia.authentication

/**
 * Gives the token that the SDK's requests carry, refreshed when it has expired.
 */
interface Authenticator {
    suspend fun getRefreshedToken(): Token
}
