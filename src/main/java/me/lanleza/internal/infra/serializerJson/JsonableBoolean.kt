/*
 * Inline wrapper that turns a Boolean into a JSON true or false primitive, so it can sit inside
 * arrays and maps.
 */
package me.lanleza.internal.infra.serializerJson

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

public inline class JsonableBoolean(private val value: Boolean) : Jsonable {
    override fun toJsonElement(): JsonElement = JsonPrimitive(value)

    public companion object {
        private const val serialVersionUID = 1L
    }
}
