package me.lanleza.internal.offlinestore

/**
 * The JWT a login or refresh hands back: the access token and the time it expires
 * (as LoginResponse and RefreshJwtResponse carry them).
 */
internal data class AuthSession(
    val accessToken: String,
    val accessTokenExpiry: Long
)
