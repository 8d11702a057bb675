package me.lanleza.positioningengine.support.engineManager

import me.lanleza.ipssdk.base.auth.ApiKey
import me.lanleza.ipssdk.base.auth.Domain
import me.lanleza.ipssdk.base.auth.Username

/**
 * Who the positioning engine works for: the logged-in user's API key, domain, current space,
 * login session and name.
 */
internal data class PositioningEngineCredentials(
    val apiKey: ApiKey,
    val domain: Domain,
    val spaceId: String,
    val sessionId: String,
    val userName: Username,
)
