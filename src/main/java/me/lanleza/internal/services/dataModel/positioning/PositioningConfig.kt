package me.lanleza.internal.services.dataModel.positioning

import kotlinx.serialization.Serializable

/**
 * How positioning sessions run: how long a session may last before it is stopped, whether
 * positioning may start outside the building, and when positioning starts by itself (how long an
 * automatic start may go unconfirmed, the location accuracy it needs, whether it counts as part
 * of the calibration).
 */
@Serializable
internal data class PositioningConfig(
    val positioningSessionTimeoutMillis: Long = 60L * 60L * 1000L,
    val allowPositioningOutOfBuilding: Boolean = false,
    val automaticPositioningTimeoutMillis: Long = 60L * 1000L,
    val maximumLocationAccuracyToAutoStartMeters: Double = 20.0,
    val isAutomaticPositioningPartOfCalibration: Boolean = false,
)
