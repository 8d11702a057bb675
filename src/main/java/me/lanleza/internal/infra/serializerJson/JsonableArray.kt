/*
 * Wraps a list of Jsonable values and turns it into a JsonArray, keeping the element order.
 */
package me.lanleza.internal.infra.serializerJson

import java.io.Serializable
import java.util.ArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

public class JsonableArray(private val raw: ArrayList<Jsonable>) : Jsonable, Serializable {
    /**
     * Each element converts itself, so nested values are handled recursively; an empty list gives
     * an empty array.
     */
    override fun toJsonElement(): JsonElement = raw.map { it.toJsonElement() }.let { JsonArray(it) }

    public companion object {
        private const val serialVersionUID = 1L
    }
}
