package com.zendevia.authentication.internal.validator

import com.zendevia.authentication.internal.TokenResult
import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.logger.LogTarget

/**
 * An access token is valid while it is set and has not expired.
 */
internal class AccessTokenValidator(
    private val logger: AuthLogger,
) : TokenValidator {
    override fun isValid(tokenResult: TokenResult?): Boolean {
        val isValid = tokenResult != null && tokenResult.accessToken.isNotEmpty() &&
            tokenResult.accessTokenExpiresAt > System.currentTimeMillis()
        if (!isValid) logger.d("Access token is missing or expired", LogTarget.LOCAL, null)
        return isValid
    }
}
