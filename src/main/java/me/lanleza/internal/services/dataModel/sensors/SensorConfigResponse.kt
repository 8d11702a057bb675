package me.lanleza.internal.services.dataModel.sensors

import kotlinx.serialization.Serializable

/**
 * One sensor's block of the sensors config; every key may be absent.
 */
@Serializable
internal data class SensorConfigResponse(
    val timeJumpCorrectionThresholdsSec: Double? = null,
    val timeJumpWarningThresholdsSec: Double? = null,
    val sameValueThresholdSec: Double? = null,
    val forceCriticalPriority: Boolean? = null,
    val maxReportLatencyMicroSec: Double? = null,
)
