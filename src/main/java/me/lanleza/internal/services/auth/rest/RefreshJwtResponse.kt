/*
 * Serializable refresh reply with only an access token and its Long expiry.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshJwtResponse(
    val accessToken: String,
    val accessTokenExpiry: Long
)
