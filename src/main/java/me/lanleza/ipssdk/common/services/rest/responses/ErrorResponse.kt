/*
 * Deserializes a REST error body in which any field may be absent; a missing field decodes to
 * null, except message, which defaults to "no message".
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse(
    val message: String? = "no message",
    val name: String? = null,
    val errorCode: Int? = null,
    val statusCode: Int? = null,
    val code: String? = null,
    val isCustomError: Boolean? = null
)
