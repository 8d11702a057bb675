package me.lanleza.internal.services.dataModel.sensors

/**
 * How one sensor is read and checked: after how many seconds a timestamp jump is corrected or
 * warned about, after how many seconds of the same value the sensor counts as frozen, whether its
 * thread gets critical priority (null: the default), and the batching latency it is registered
 * with (microseconds).
 */
internal data class SensorConfig(
    val timeJumpCorrectionThresholdsSec: Double,
    val timeJumpWarningThresholdsSec: Double,
    val sameValueThresholdSec: Double,
    val forceCriticalPriority: Boolean?,
    val maxReportLatencyMicroSec: Int,
)
