/*
 * A shape that adds a radius in meters to IPSShape.
 */
package me.lanleza.ipssdk.api.models

interface IPSCircularShape : IPSShape {
    val radiusMeters: Double
}
