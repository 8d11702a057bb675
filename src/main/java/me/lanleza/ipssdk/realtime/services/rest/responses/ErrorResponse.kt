/*
 * Holds an error body decoded with kotlinx.serialization; every field is nullable with a default,
 * so keys missing from the body still decode.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse(
    val message : String? = "no message",
    val name: String? = null,
    val errorCode : Int? = null,
    val statusCode : Int? = null,
    val code : String? = null,
    val isCustomError : Boolean? = null
)
