/*
 * Carries the fields of one location report and exposes them as a JSON tree through the Jsonable
 * interface.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import me.lanleza.internal.infra.serializerJson.Jsonable

@Serializable
internal data class LocationReportParams(
    val buildingId: String,
    val floorId: String?,
    val mapId: String?,
    val startTime: String,
    val isOutOfGeofence: Boolean,
    val sessionId: String,
    val startPosition: LocationReportStartPosition?,
    val senderId: String,
    val senderName: String
) : Jsonable {

    /**
     * Uses the default Json instance with the generated serializer, so a null floorId, mapId or
     * startPosition is written as an explicit JSON null.
     */
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement(this)
}
