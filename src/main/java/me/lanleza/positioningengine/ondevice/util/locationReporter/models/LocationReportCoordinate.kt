/*
 * Holds an x and y pair of doubles that kotlinx.serialization can encode for location reports.
 */
package me.lanleza.positioningengine.ondevice.util.locationReporter.models

import kotlinx.serialization.Serializable

@Serializable
internal data class LocationReportCoordinate(val x: Double, val y: Double)
