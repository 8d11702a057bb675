/*
 * Decides whether the stored refresh token may still be exchanged for new tokens.
 */
package com.zendevia.authentication.internal.validator

import com.zendevia.authentication.internal.TokenResult
import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.logger.LogTarget

/**
 * A refresh token is valid while it is set and has not expired.
 */
internal class RefreshTokenValidator(
    private val logger: AuthLogger,
) : TokenValidator {
    override fun isValid(tokenResult: TokenResult?): Boolean {
        // The comparison is strict, so a token whose expiry equals the current time is already
        // invalid.
        val isValid = tokenResult != null && tokenResult.refreshToken.isNotEmpty() &&
            tokenResult.refreshTokenExpiresAt > System.currentTimeMillis()
        if (!isValid) logger.d("Refresh token is missing or expired", LogTarget.LOCAL, null)
        return isValid
    }
}
