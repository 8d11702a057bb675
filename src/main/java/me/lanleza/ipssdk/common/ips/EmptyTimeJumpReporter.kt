/*
 * TimeJumpReporter that does nothing: reportTimeJump discards its arguments and isEmpty always
 * returns true.
 */
package me.lanleza.ipssdk.common.ips

import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData
import me.lanleza.internal.services.sensorsManager.TimeJumpReporter

internal class EmptyTimeJumpReporter : TimeJumpReporter {
    override fun reportTimeJump(
        sensorType: Int,
        data: SensorTimeJumpData,
        eLog: ELog
    ) {

    }

    override fun isEmpty(): Boolean {
        return true
    }

}
