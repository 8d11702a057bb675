package com.zendevia.authentication.internal

import com.zendevia.gson.annotations.SerializedName

/**
 * The tokens the token endpoint issued for this installation, with the times (epoch
 * milliseconds) at which they expire.
 */
data class TokenResult(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("access_token_expires_at") val accessTokenExpiresAt: Long,
    @SerializedName("refresh_token_expires_at") val refreshTokenExpiresAt: Long,
    @SerializedName("user_id") val userId: String,
)
