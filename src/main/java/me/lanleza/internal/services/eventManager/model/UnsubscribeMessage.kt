/*
 * Models the outgoing request that cancels a topic subscription, carrying the caller's session,
 * sender and space identity plus the auth token. The secondary constructor fills those fields from
 * an EventManagerContext, so callers supply only the topic and token. toJsonElement builds the
 * wire object by hand rather than through the generated serializer: it sends jwt under the key
 * "token" and leaves type out.
 */
package me.lanleza.internal.services.eventManager.model

import java.util.UUID

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import me.lanleza.internal.infra.serializerJson.toJsonableString
import me.lanleza.internal.offlinestore.TopicRequest

@Serializable
internal data class UnsubscribeMessage(
    override val topic: String,
    override val requestId: String,
    val userSessionId: String,
    val jwt: String,
    val senderName: String,
    val senderId: String,
    val spaceId: String
): OutgoingMessage {
    // Not part of equals/hashCode/copy; serialized only when it differs from the default.
    override val type: String = MessageType.UNSUBSCRIBE.path

    /**
     * Each call draws a fresh random UUID for requestId, so two messages built for the same topic
     * differ in requestId. A null context senderName becomes the fixed placeholder.
     */
    constructor(context: EventManagerContext, topic: String, jwt: String): this(
        topic = topic,
        requestId = UUID.randomUUID().toString() ,
        userSessionId = context.sessionId,
        jwt = jwt,
        senderName = context.senderName ?: "UnknownSenderName",
        senderId = context.senderId,
        spaceId = context.spaceId
    )

    override fun toJsonElement(): JsonElement = JsonObject(mapOf("topic" to topic.toJsonableString().toJsonElement(),
                                          "requestId" to requestId.toJsonableString().toJsonElement(),
                                          "userSessionId" to userSessionId.toJsonableString().toJsonElement(),
                                          "token" to jwt.toJsonableString().toJsonElement(),
                                          "spaceId" to spaceId.toJsonableString().toJsonElement(),
                                          "senderId" to senderId.toJsonableString().toJsonElement(),
                                          "senderName" to senderName.toJsonableString().toJsonElement()))
}
