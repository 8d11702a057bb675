/*
 * Gets an access token from the token repository and wraps it as a parsed JWT, retrying when the
 * repository reports an error string, with every retry asking for a refresh. A missing token value
 * or an unparseable JWT fails at once with TokenInvalidException. Running out of attempts throws
 * TokenUnavailableException carrying the last error text.
 */
@file:JvmName("GroceryTokenFetcherKt")

package com.dornerel.pharmacy.repository.api

import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.pharmacy.repository.GroceryAccessToken

/**
 * Total repository calls, counting the first, before giving up.
 */
private const val MAX_ATTEMPTS = 3

class GroceryTokenFetcherImpl(
    val repository: TokenRepository,
) : GroceryTokenFetcher {
    override suspend fun getGroceryToken(forceRenew: Boolean): GroceryAccessToken {
        var attempt = 0
        var errorString: String? = null
        var refresh = forceRenew
        while(attempt < MAX_ATTEMPTS) {
            val newToken = repository.getAccessToken(refresh)
            errorString = newToken.error?.errorString
            if(errorString != null) {
                //Error happened - just in case the token is expired we'll try again with a refresh request.
                attempt++
                refresh = true
                continue
            }
            val tokenValue = newToken.outputContent?.rawValue
                ?: throw TokenInvalidException("Token is null")
            try {
                return GroceryAccessToken(JWT(tokenValue))
            } catch (e : Exception) {
                throw TokenInvalidException(e.message?:"Token is not a valid JWT")
            }
        }
        // Reached only after three error results; if forceRenew was false, the first call didn't
        // refresh and the last two did.
        throw TokenUnavailableException(errorString?:"Unable to refresh token")
    }

}
