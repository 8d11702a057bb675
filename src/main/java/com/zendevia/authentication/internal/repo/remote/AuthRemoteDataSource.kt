/*
 * Builds the JSON bodies of the two grant types and sends both through one shared request path.
 * requestGuestToken and refreshToken each fill a JsonObject with the grant type and client id plus
 * their own fields. requestToken posts it with the User-Agent header, rejects failed or unreadable
 * responses, and turns the endpoint's relative lifetimes into absolute expiry times for storage.
 */
package com.zendevia.authentication.internal.repo.remote

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.authentication.internal.TokenResult
import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.gson.Gson
import com.zendevia.gson.annotations.SerializedName
import com.zendevia.logger.LogTarget
import com.zendevia.network.http.HttpClient
import com.zendevia.useragent.UserAgentInfoHelper
import java.util.concurrent.TimeUnit

/**
 * Asks the token endpoint (POST [TOKEN_PATH] under the configured base url, OAuth style) for the
 * tokens of a guest of this app, or for new ones in exchange for a refresh token. Any failure
 * gives null.
 */
internal class AuthRemoteDataSource(
    private val userAgentHelper: UserAgentInfoHelper,
    private val httpClient: HttpClient,
    private val logger: AuthLogger,
    private val gson: Gson,
    private val authenticatorConfigProvider: AuthenticatorConfigProvider,
) {
    /**
     * [deviceInfo] goes with the request as it is (os, locale, app version...).
     */
    suspend fun requestGuestToken(deviceInfo: Map<String, String>): TokenResult? {
        val body = JsonObject().apply {
            addProperty("grant_type", GRANT_TYPE_GUEST)
            addProperty("client_id", authenticatorConfigProvider.clientId)
            // Device entries are added after grant_type and client_id, so an entry with one of
            // those keys replaces that value in the body.
            deviceInfo.forEach { (key, value) -> addProperty(key, value) }
        }
        return requestToken(body)
    }

    suspend fun refreshToken(refreshToken: String): TokenResult? {
        val body = JsonObject().apply {
            addProperty("grant_type", GRANT_TYPE_REFRESH)
            addProperty("client_id", authenticatorConfigProvider.clientId)
            addProperty("refresh_token", refreshToken)
        }
        return requestToken(body)
    }

    private suspend fun requestToken(body: JsonObject): TokenResult? {
        // Trailing slashes are trimmed, so a base url ending in '/' still joins TOKEN_PATH with a
        // single slash.
        val url = authenticatorConfigProvider.baseUrl.trimEnd('/') + TOKEN_PATH
        val response = httpClient.post(url, body.toString(), mapOf(USER_AGENT_HEADER to userAgentHelper.userAgentInfo))
        val responseBody = response.body
        // A failed status and a missing body both end here; the status code and any error of the
        // response are logged.
        if (!response.isSuccessful || responseBody == null) {
            logger.e("Token request failed: ${response.code}", LogTarget.REMOTE, response.error)
            return null
        }
        val tokenResponse = try {
            gson.fromJson(responseBody, TokenResponse::class.java)
        } catch (e: JsonParseException) {
            logger.e("Token response could not be read", LogTarget.REMOTE, e)
            return null
        }
        // The safe call covers a body that parses to null; the current time is the base of both
        // expiry times.
        return tokenResponse?.toTokenResult(System.currentTimeMillis())
    }

    /** The endpoint's answer; lifetimes are in seconds. */
    private data class TokenResponse(
        @SerializedName("access_token") val accessToken: String?,
        @SerializedName("refresh_token") val refreshToken: String?,
        @SerializedName("expires_in") val expiresIn: Long?,
        @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Long?,
        @SerializedName("user_id") val userId: String?,
    ) {
        /**
         * Example: now = 1_000_000 and expires_in = 3600 give accessTokenExpiresAt = 1_000_000 +
         * 3_600_000 = 4_600_000. A missing lifetime counts as 0, so that token expires at once and
         * fails validation.
         */
        fun toTokenResult(now: Long): TokenResult? {
            // Without an access token the whole response counts as failed; a missing refresh token
            // becomes empty, which RefreshTokenValidator rejects.
            if (accessToken.isNullOrEmpty()) return null
            return TokenResult(
                accessToken = accessToken,
                refreshToken = refreshToken.orEmpty(),
                accessTokenExpiresAt = now + TimeUnit.SECONDS.toMillis(expiresIn ?: 0),
                refreshTokenExpiresAt = now + TimeUnit.SECONDS.toMillis(refreshTokenExpiresIn ?: 0),
                userId = userId.orEmpty(),
            )
        }
    }

    private companion object {
        const val TOKEN_PATH = "/oauth/token"
        const val GRANT_TYPE_GUEST = "guest"
        const val GRANT_TYPE_REFRESH = "refresh_token"
        const val USER_AGENT_HEADER = "User-Agent"
    }
}
