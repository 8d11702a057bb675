/*
 * Groups a suspension flag, the auth session and the list of spaces.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.auth.Space

internal data class LoginData(
    val isSuspended: Boolean,
    val jwtInfo: AuthSession,
    val spaces: List<Space>
)
