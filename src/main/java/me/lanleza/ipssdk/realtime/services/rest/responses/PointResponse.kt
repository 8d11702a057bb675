/*
 * Deserialized x/y point that converts directly into a Coordinate with the same values.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable

import me.lanleza.ipssdk.common.utils.models.PostProcessable
import me.lanleza.ipssdk.realtime.utils.models.Coordinate

@Serializable
internal data class PointResponse(val x: Double, val y: Double) : PostProcessable {
    fun toCoordinate() = Coordinate(x, y)
}
