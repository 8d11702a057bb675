package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.services.elog.ELog

/**
 * Reports time jumps of a sensor (its Android sensor type) to the error log.
 */
internal interface TimeJumpReporter {
    fun reportTimeJump(sensorType: Int, data: SensorTimeJumpData, eLog: ELog)

    /**
     * True when reports are dropped.
     */
    fun isEmpty(): Boolean
}
