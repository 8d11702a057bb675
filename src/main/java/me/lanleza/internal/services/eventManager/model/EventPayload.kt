/*
 * Bundles an event's data and parameters into one value that can be serialized with
 * kotlinx.serialization or turned into JSON by hand.
 */
package me.lanleza.internal.services.eventManager.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import me.lanleza.internal.infra.serializerJson.Jsonable

@Serializable
class EventPayload<Data : Jsonable, Parameters : Jsonable>(
    val data: Data,
    val parameters: Parameters
) : Jsonable {
    /**
     * Builds the JSON from each part's own toJsonElement rather than the generated serializer.
     */
    override fun toJsonElement(): JsonElement = JsonObject(
        mapOf(
            "data" to data.toJsonElement(),
            "parameters" to parameters.toJsonElement()
        )
    )
}
