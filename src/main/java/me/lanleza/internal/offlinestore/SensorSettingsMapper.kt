/*
 * Converts a sensor config into SensorSettings, turning its three second-based thresholds into
 * whole milliseconds and passing the priority flag and report latency through unchanged.
 */
package me.lanleza.internal.offlinestore

import java.util.concurrent.TimeUnit
import me.lanleza.internal.services.dataModel.sensors.SensorConfig
import me.lanleza.internal.services.sensorsManager.SensorSettings

internal fun SensorConfig.toSensorSettings(): SensorSettings
{
    val unit = TimeUnit.SECONDS
    // Seconds are multiplied by 1000 and then converted with toLong, which drops any fraction; for
    // example, 2 seconds gives 2000 ms.
    val safetyThresholdMs = (timeJumpCorrectionThresholdsSec * unit.toMillis(1L)).toLong()
    val nonCorrectableThresholdMs = (timeJumpWarningThresholdsSec * unit.toMillis(1L)).toLong()
    val constantVarianceThresholdMs = (sameValueThresholdSec * unit.toMillis(1L)).toLong()

    return SensorSettings(
        forceCriticalPriority,
        safetyThresholdMs,
        nonCorrectableThresholdMs,
        constantVarianceThresholdMs,
        maxReportLatencyMicroSec
    )
}
