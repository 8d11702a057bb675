/*
 * Defines the closed set of region geometries (circle, rectangle or polygon), each built from
 * indoor coordinates and serializable.
 */
package me.lanleza.internal.services.dataManager.region

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Serializable
sealed class RegionShape {

    @Serializable
    data class Circle(val center: IndoorCoordinate, val radiusMeters: Double) : RegionShape()

    @Serializable
    data class Rectangle(val topRight: IndoorCoordinate, val bottomLeft: IndoorCoordinate) : RegionShape()

    @Serializable
    data class Polygon(val vertices: List<IndoorCoordinate>) : RegionShape()
}
