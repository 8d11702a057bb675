/*
 * Turns a string-keyed map of Jsonable values into a JsonObject, converting each value
 * recursively.
 */
package me.lanleza.internal.infra.serializerJson

import java.io.Serializable
import java.util.HashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

public class JsonableMap(private val raw: HashMap<String, Jsonable>) : Jsonable, Serializable {
    /**
     * Key order in the output follows HashMap iteration order, which is unspecified.
     */
    override fun toJsonElement(): JsonElement = raw.map { it.key to it.value.toJsonElement() }.toMap().let { JsonObject(it) }

    public companion object {
        private const val serialVersionUID = 1L
    }
}
