/*
 * Serializable event payload whose serial name is set to v1/event. Every field defaults to null,
 * so keys missing from the input still decode.
 */
package me.lanleza.internal.services.eventManager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("v1/event")
@Serializable
internal data class EventMessage(
    val topic: String? = null,
    val timestamp: String? = null,
    val eventId: String? = null,
    val senderId: String? = null,
    val senderName: String? = null
) : IncomingMessage()
