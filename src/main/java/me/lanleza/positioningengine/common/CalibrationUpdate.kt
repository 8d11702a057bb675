/*
 * Immutable value reporting calibration progress as a percentage number.
 */
package me.lanleza.positioningengine.common

internal data class CalibrationUpdate(val progressPercent: Double)
