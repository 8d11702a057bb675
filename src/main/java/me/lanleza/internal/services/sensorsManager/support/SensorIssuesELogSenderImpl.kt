/*
 * Holds the interval that spaces the sensor issue logs, which starts at one minute until
 * setELogIntervalMillis replaces it.
 */
package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.elog.ELog

internal class SensorIssuesELogSenderImpl(
    private val eLog: ELog,
    private val timeProvider: TimeProvider,
) : SensorIssuesELogSender {

    /**
     * Volatile so that a value set on one thread is seen by the others.
     */
    @Volatile
    private var eLogIntervalMillis: Long = DEFAULT_ELOG_INTERVAL_MILLIS

    override fun setELogIntervalMillis(intervalMillis: Long) {
        eLogIntervalMillis = intervalMillis
    }

    private companion object {
        const val DEFAULT_ELOG_INTERVAL_MILLIS = 60_000L
    }
}
