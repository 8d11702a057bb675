package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.auth.Space
import me.lanleza.ipssdk.api.models.IPSSpace

/**
 * The login entry of the realtime SDK.
 */
internal object Core {

    /**
     * What the application logs in with: the user name, the API key and the positioning domain
     * (ips) name.
     */
    data class LoginCandidate(
        val userName: String,
        val apiKey: String,
        val ipsName: String,
    )
}

/**
 * The space as the application sees it.
 */
internal fun toLanlezaSpace(space: Space): IPSSpace = IPSSpace(space.id, space.name)
