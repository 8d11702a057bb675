package me.lanleza.internal.services.auth

/**
 * Who the services act for: the API key logged in with and the space chosen of that key's
 * spaces (null until one is set).
 */
internal data class Credentials(
    val apiKey: String,
    val spaceId: String?
)
