/*
 * Serializable request body holding one apiKeyId string, for login.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.Serializable

@Serializable
internal data class LoginRequestBody(
    val apiKeyId: String
)
