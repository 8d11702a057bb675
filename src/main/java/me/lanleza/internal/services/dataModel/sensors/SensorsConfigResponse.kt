/*
 * Holds the sensor tuning that arrives in a serialized response, with an optional block for each
 * of seven sensors, and turns it into a SensorsConfig. toSensorsConfig builds one SensorConfig per
 * sensor from that sensor's block and fills in fixed defaults wherever a block or one of its
 * values is null, so the result has an entry for every sensor. The gameRotation block feeds the
 * gameRotationVector entry; every other block keeps its name.
 */
package me.lanleza.internal.services.dataModel.sensors

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out a sensor still decodes, and that
 * sensor then gets only the defaults applied in toSensorsConfig.
 */
@Serializable
internal data class SensorsConfigResponse(
    val gyroscope: SensorConfigResponse? = null,
    val gyroscopeUncalibrated: SensorConfigResponse? = null,
    val accelerometer: SensorConfigResponse? = null,
    val gameRotation: SensorConfigResponse? = null,
    val magneticField: SensorConfigResponse? = null,
    val magneticFieldUncalibrated: SensorConfigResponse? = null,
    val pressure: SensorConfigResponse? = null
) {
    /**
     * Every safe-call chain yields null when the sensor's block is absent, and the elvis operator
     * then supplies the default. The defaults are 60.0 s for time-jump correction, 30.0 s for
     * time-jump warning, 5.0 s for the same-value threshold and 0 for max report latency. For
     * example, a gyroscope block carrying only timeJumpWarningThresholdsSec = 12.0 gives (60.0,
     * 12.0, 5.0, null, 0).
     */
    fun toSensorsConfig(): SensorsConfig {
        // forceCriticalPriority has no default and stays null when not supplied. The latency is
        // converted with toInt() before its 0 default applies. Pressure is the only sensor whose
        // same-value default is 10.0 s instead of 5.0 s.
        return SensorsConfig(
            gyroscope = SensorConfig(
                timeJumpCorrectionThresholdsSec = gyroscope?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = gyroscope?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = gyroscope?.sameValueThresholdSec ?: 5.0,
                forceCriticalPriority = gyroscope?.forceCriticalPriority,
                maxReportLatencyMicroSec = gyroscope?.maxReportLatencyMicroSec?.toInt() ?: 0
            ),
            gyroscopeUncalibrated = SensorConfig(
                timeJumpCorrectionThresholdsSec = gyroscopeUncalibrated?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = gyroscopeUncalibrated?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = gyroscopeUncalibrated?.sameValueThresholdSec ?: 5.0,
                forceCriticalPriority = gyroscopeUncalibrated?.forceCriticalPriority,
                maxReportLatencyMicroSec = gyroscopeUncalibrated?.maxReportLatencyMicroSec?.toInt() ?: 0
            ),
            accelerometer = SensorConfig(
                timeJumpCorrectionThresholdsSec = accelerometer?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = accelerometer?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = accelerometer?.sameValueThresholdSec ?: 5.0,
                forceCriticalPriority = accelerometer?.forceCriticalPriority,
                maxReportLatencyMicroSec = accelerometer?.maxReportLatencyMicroSec?.toInt() ?: 0
            ),
            gameRotationVector = SensorConfig(
                timeJumpCorrectionThresholdsSec = gameRotation?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = gameRotation?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = gameRotation?.sameValueThresholdSec ?: 5.0,
                forceCriticalPriority = gameRotation?.forceCriticalPriority,
                maxReportLatencyMicroSec = gameRotation?.maxReportLatencyMicroSec?.toInt() ?: 0
            ),
            magneticField = SensorConfig(
                timeJumpCorrectionThresholdsSec = magneticField?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = magneticField?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = magneticField?.sameValueThresholdSec ?: 5.0,
                forceCriticalPriority = magneticField?.forceCriticalPriority,
                maxReportLatencyMicroSec = magneticField?.maxReportLatencyMicroSec?.toInt() ?: 0
            ),
            magneticFieldUncalibrated = SensorConfig(
                timeJumpCorrectionThresholdsSec = magneticFieldUncalibrated?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = magneticFieldUncalibrated?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = magneticFieldUncalibrated?.sameValueThresholdSec ?: 5.0,
                forceCriticalPriority = magneticFieldUncalibrated?.forceCriticalPriority,
                maxReportLatencyMicroSec = magneticFieldUncalibrated?.maxReportLatencyMicroSec?.toInt() ?: 0
            ),
            pressure = SensorConfig(
                timeJumpCorrectionThresholdsSec = pressure?.timeJumpCorrectionThresholdsSec ?: 60.0,
                timeJumpWarningThresholdsSec = pressure?.timeJumpWarningThresholdsSec ?: 30.0,
                sameValueThresholdSec = pressure?.sameValueThresholdSec ?: 10.0,
                forceCriticalPriority = pressure?.forceCriticalPriority,
                maxReportLatencyMicroSec = pressure?.maxReportLatencyMicroSec?.toInt() ?: 0
            )
        )
    }
}
