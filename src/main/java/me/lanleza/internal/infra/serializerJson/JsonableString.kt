/*
 * Inline wrapper that turns a String into a JSON string primitive; quoting and escaping happen
 * when the element is printed.
 */
package me.lanleza.internal.infra.serializerJson

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

public inline class JsonableString(private val value: String) : Jsonable {
    override fun toJsonElement(): JsonElement = JsonPrimitive(value)

    public companion object {
        private const val serialVersionUID = 1L
    }
}
