/*
 * Models a subscribe request for one topic: the secondary constructor fills the session, sender
 * and space fields from an EventManagerContext and adds a random request id, and toJsonElement
 * builds a JSON object from the fields, passing each value through toJsonableString.
 */
package me.lanleza.internal.services.eventManager.model

import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import me.lanleza.internal.infra.serializerJson.toJsonableString
import me.lanleza.internal.offlinestore.TopicRequest

@Serializable
internal
data class SubscribeMessage(
    override val topic: String,
    override val requestId: String,
    val userSessionId: String,
    val jwt: String,
    val senderName: String,
    val senderId: String,
    val spaceId: String
) : OutgoingMessage {

    // Serialized, but left out of equals, hashCode, toString and copy.
    override val type: String = MessageType.SUBSCRIBE.path

    /**
     * Each call draws a new random UUID, so two messages built from the same context and topic
     * differ in requestId and are not equal; a null senderName becomes a fixed placeholder.
     */
    constructor(
        context: EventManagerContext,
        topic: String,
        jwt: String
    ) : this(
        topic = topic,
        requestId = UUID.randomUUID().toString(),
        userSessionId = context.sessionId,
        jwt = jwt,
        senderName = context.senderName ?: "UnknownSenderName",
        senderId = context.senderId,
        spaceId = context.spaceId
    )

    /**
     * The jwt field is written under the key "token"; every other key matches its property name.
     */
    override fun toJsonElement(): JsonElement = JsonObject(
        mapOf(
            "topic" to topic.toJsonableString().toJsonElement(),
            "requestId" to requestId.toJsonableString().toJsonElement(),
            "userSessionId" to userSessionId.toJsonableString().toJsonElement(),
            "token" to jwt.toJsonableString().toJsonElement(),
            "spaceId" to spaceId.toJsonableString().toJsonElement(),
            "senderId" to senderId.toJsonableString().toJsonElement(),
            "senderName" to senderName.toJsonableString().toJsonElement()
        )
    )
}
