/*
 * Defines the incoming message decoded under v1/error; every field is nullable with a null
 * default, so a payload missing any of them still decodes.
 */
package me.lanleza.internal.services.eventManager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("v1/error")
@Serializable
data class ErrorMessage(
    val name: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val requestMessageType: String? = null
) : IncomingMessage()
