/*
 * Inline wrapper that turns any Number, integral or floating, into a JSON number primitive, so it
 * can sit inside arrays and maps.
 */
package me.lanleza.internal.infra.serializerJson

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

public inline class JsonableNumber(private val value: Number) : Jsonable {
    override fun toJsonElement(): JsonElement = JsonPrimitive(value)

    public companion object {
        private const val serialVersionUID = 1L
    }
}
