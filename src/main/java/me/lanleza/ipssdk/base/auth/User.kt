package me.lanleza.ipssdk.base.auth

import me.lanleza.internal.services.auth.Space

/**
 * The logged-in user: the name and API key logged in with, the spaces the key may use and the
 * current one, the positioning domain, the login's session id and when the login happened (epoch
 * milliseconds).
 */
internal data class User(
    val userName: Username,
    val apiKey: ApiKey,
    val availableSpaces: List<Space>,
    val space: Space,
    val domain: Domain,
    val sessionId: String,
    val timestamp: Long
)
