package me.lanleza.positioningengine.common.models

/**
 * The engine asks for a calibration, for [reason]; [info] may describe it further.
 */
data class CalibrationNeeded(
    val reason: String,
    val info: String?,
)
