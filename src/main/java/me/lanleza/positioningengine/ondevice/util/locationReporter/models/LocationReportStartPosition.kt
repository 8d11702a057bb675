/*
 * Carries a kotlinx-serializable start position: x, y, accuracy, a nullable heading coordinate and
 * an isExternal flag.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter.models

import kotlinx.serialization.Serializable

@Serializable
internal data class LocationReportStartPosition(
    val x: Double,
    val y: Double,
    val accuracy: Double,
    val heading: LocationReportCoordinate?,
    val isExternal: Boolean
)
