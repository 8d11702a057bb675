/*
 * Callbacks for a running session: positioning updates with nullable mapped and raw data,
 * calibration progress and requests, and session errors.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.PositioningUpdate

interface ISessionDataListener {
    fun onPositioningUpdate(newPosition: Position?, rawUpdate: PositioningUpdate?)
    fun onCalibrationUpdate(percent: Float)
    fun onCalibrationNeeded(reason: CalibrationReason, info: String?)
    fun onSessionError(error: IPSError)
}
