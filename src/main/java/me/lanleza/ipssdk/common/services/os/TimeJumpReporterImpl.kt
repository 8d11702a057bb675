package me.lanleza.ipssdk.common.services.os

import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData
import me.lanleza.internal.services.sensorsManager.TimeJumpReporter

/**
 * Logs each reported sensor time jump as an error entry tagged "TimeJumpReporter", with the jump
 * data as a map.
 */
internal class TimeJumpReporterImpl : TimeJumpReporter {
    override fun reportTimeJump(sensorType: Int, data: SensorTimeJumpData, eLog: ELog) {
        eLog.e(
            "TimeJumpReporter", "Time jump detected",
            data.toMap()
        )
    }

    /**
     * Always reports itself as non-empty.
     */
    override fun isEmpty(): Boolean = false
}
