/*
 * Turns a sensor configuration, whose thresholds are given in seconds, into sensor settings that
 * use milliseconds.
 */
package me.lanleza.internal.services.sensorsManager

import java.util.concurrent.TimeUnit

import me.lanleza.internal.services.dataModel.sensors.SensorConfig

/**
 * Each seconds value is multiplied by 1000 and cut to a Long, so 2 becomes 2000 and any fraction
 * of a millisecond is dropped; the report latency is already in microseconds and passes through
 * unchanged.
 */
internal fun SensorConfig.toSensorSettings() =
    SensorSettings(
        forceCriticalPriority = forceCriticalPriority,
        timeJumpCorrectionThresholdMillis = (timeJumpCorrectionThresholdsSec * TimeUnit.SECONDS.toMillis(1L)).toLong(),
        timeJumpWarningThresholdMillis = (timeJumpWarningThresholdsSec * TimeUnit.SECONDS.toMillis(1L)).toLong(),
        sensorFreezeThresholdMillis = (sameValueThresholdSec * TimeUnit.SECONDS.toMillis(1L)).toLong(),
        maxReportLatencyMicroSec = maxReportLatencyMicroSec
    )
