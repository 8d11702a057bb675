/*
 * Defines the JSON-serializable shape of a sent message: a request id, topic and type, all
 * strings.
 */
package me.lanleza.internal.services.eventManager.model

import me.lanleza.internal.infra.serializerJson.Jsonable

internal interface OutgoingMessage : Jsonable {
    val requestId: String
    val topic: String
    val type: String
}

private const val DEFAULT_SENDER_NAME = "UnknownSenderName"
