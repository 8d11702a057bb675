/*
 * Serializable login reply with a suspension flag, an access token, its Long expiry, and spaces.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.Serializable

@Serializable
internal data class LoginResponse(
    val isSuspended: Boolean,
    val accessToken: String,
    val accessTokenExpiry: Long,
    val spaces: List<SpaceResponse>
)
