/*
 * Decides which token the SDK's requests carry, trying the stored tokens before the network.
 * getToken reads the stored result from the local data source and checks its access token, then
 * its refresh token, with the two validators. It falls back to the remote data source for a
 * refresh or a guest token. A newly obtained result is saved back, so later calls reuse it until
 * it expires. The session id, user agent and locale are added only when the result is turned into
 * a Token, and the locale is read again on each call.
 */
package com.zendevia.authentication.internal.repo

import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.authentication.Token
import com.zendevia.authentication.internal.TokenResult
import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.authentication.internal.repo.local.AuthLocalDataSource
import com.zendevia.authentication.internal.repo.remote.AuthRemoteDataSource
import com.zendevia.authentication.internal.validator.TokenValidator
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.logger.LogTarget
import com.zendevia.useragent.UserAgentInfoHelper
import com.zendevia.utility.EnvironmentInfoProvider
import java.util.UUID

/**
 * Gives a valid token: the stored one while its access token lasts, else one refreshed with the
 * stored refresh token, else a new guest token. Without any, the invalid token.
 */
internal class AuthRepository(
    private val local: AuthLocalDataSource,
    private val remote: AuthRemoteDataSource,
    private val accessTokenValidator: TokenValidator,
    private val userAgentInfoHelper: UserAgentInfoHelper,
    private val authenticatorConfigProvider: AuthenticatorConfigProvider,
    private val refreshTokenValidator: TokenValidator,
    private val logger: AuthLogger,
    private val environmentInfoProvider: EnvironmentInfoProvider,
    private val localeProvider: LocaleProvider,
) {
    /** One session id for the life of the process. */
    private val sessionId = UUID.randomUUID().toString()

    suspend fun getToken(): Token {
        val stored = local.getTokenResult()
        val tokenResult = when {
            // The stored result is reused with no network call while its access token has not
            // expired.
            accessTokenValidator.isValid(stored) -> stored
            // A failed refresh falls through to a guest token rather than to the invalid token;
            // the null check on stored lets stored.refreshToken compile.
            stored != null && refreshTokenValidator.isValid(stored) ->
                remote.refreshToken(stored.refreshToken) ?: requestGuestToken()
            else -> requestGuestToken()
        }
        if (tokenResult == null) {
            // Only the client id is logged, never a token value.
            logger.e("No token for client ${authenticatorConfigProvider.clientId}", LogTarget.REMOTE, null)
            return Token.getInvalidToken()
        }
        // TokenResult is a data class, so a reused stored result equals stored and is not written
        // again, while any new result replaces it.
        if (tokenResult != stored) local.saveTokenResult(tokenResult)
        return tokenResult.toToken()
    }

    private suspend fun requestGuestToken(): TokenResult? =
        remote.requestGuestToken(
            mapOf(
                "os" to environmentInfoProvider.getOS(),
                "os_version" to environmentInfoProvider.getOsVersion(),
                "platform" to environmentInfoProvider.getPlatform(),
                "locale" to locale(),
                "app_version" to environmentInfoProvider.getHostAppVersionName().orEmpty(),
            )
        )

    /**
     * The access token is sent as a Bearer value: an access token abc gives "Bearer abc".
     */
    private fun TokenResult.toToken(): Token = Token(
        authToken = "Bearer $accessToken",
        userAgent = userAgentInfoHelper.userAgentInfo,
        sessionId = sessionId,
        userId = userId,
        locale = locale(),
    )

    private fun locale(): String = localeProvider.getLocale().toLanguageTag()
}
