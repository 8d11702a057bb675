package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Sends the sensor issues to the remote log, at most once per interval; the interval comes from
 * the remote config (sensorIssuesELogIntervalSec).
 */
internal interface SensorIssuesELogSender : DiProvidable {
    fun setELogIntervalMillis(intervalMillis: Long)
}
