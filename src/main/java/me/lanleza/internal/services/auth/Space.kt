package me.lanleza.internal.services.auth

/**
 * A space the logged-in API key may work in.
 */
internal data class Space(
    val id: String,
    val name: String
)
