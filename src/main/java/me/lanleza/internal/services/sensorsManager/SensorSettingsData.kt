package me.lanleza.internal.services.sensorsManager

/**
 * A sensor's config in the units the sensors manager works in: milliseconds for the time-jump
 * correction and warning thresholds and for the freeze (same value) threshold.
 */
internal data class SensorSettings(
    val forceCriticalPriority: Boolean?,
    val timeJumpCorrectionThresholdMillis: Long,
    val timeJumpWarningThresholdMillis: Long,
    val sensorFreezeThresholdMillis: Long,
    val maxReportLatencyMicroSec: Int,
)
