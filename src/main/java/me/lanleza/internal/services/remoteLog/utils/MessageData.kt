package me.lanleza.internal.services.remoteLog.utils

import java.io.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import me.lanleza.internal.infra.utils.core.toSerializableObject

/**
 * A stored remote log message is its data serialized (see Serializable.toByteArray): nested lists
 * and maps of strings, numbers and booleans.
 */
internal fun ByteArray.deserializeMessageData(): Any? = toSerializableObject<Serializable>()

@JvmName("deserializeMessageDataOf")
internal fun deserializeMessageData(data: ByteArray): Any? = data.deserializeMessageData()

/**
 * The messages of a batch as one JSON array, each nested list an array and each map an object.
 */
internal fun List<Any?>.nestedPrimitiveListToJsonElement(): JsonElement = toJsonElement()

private fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}
