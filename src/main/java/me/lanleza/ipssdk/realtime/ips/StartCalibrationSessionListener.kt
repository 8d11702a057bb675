/*
 * Session-start callback for calibration: on error it forwards the converted error to the caller's
 * listener, and on start it registers that listener for the StartCalibration operation and then
 * launches the engine calibration and upload.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.launch
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.realtime.utils.toIpsError
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

internal class StartCalibrationSessionListener(
    private val sessionStartTimeUTC: Long,
    private val listener: IPSCompletionListener,
    private val initiatedByClient: Boolean,
    private val session: OnDeviceEngineSession,
    private val calibrationId: String,
    private val engine: PositioningEngine
) : SensorsDataProvider.SessionStartListener {

    override fun onError(error: SensorManagerError) {
        CoreLogic.logger.e(CoreLogic.TAG, "onError() called with: error = [$error]")
        // On this path the listener is never registered as an operation listener, so it gets the
        // error directly.
        listener.onError(error.toIpsError())
    }

    override fun onSessionStart() {
        CoreLogic.logger.d(CoreLogic.TAG, "onSessionStart() called with: sessionStartTimeUTC = [$sessionStartTimeUTC]")
        // Registration happens before launch, so the listener is in place before calibration
        // begins.
        CoreLogic.addOperationListener(listener, CoreLogic.OperationListener.StartCalibration)
        CoreLogic.scope.launch {
            StartCalibrationUploader(initiatedByClient, session, sessionStartTimeUTC, calibrationId, engine)
        }
    }
}
