/*
 * Starts calibration by building one context, handing it to the engine, then starting uploads with
 * that same context, the current session's start time and the user name.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.positioningengine.common.CalibrationContext
import me.lanleza.positioningengine.common.InitiatedBy
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

internal suspend fun StartCalibrationUploader(
    initiatedByClient: Boolean,
    session: OnDeviceEngineSession,
    sessionStartTimeUTC: Long,
    calibrationId: String,
    engine: PositioningEngine
) {
    CoreLogic.logger.d(CoreLogic.TAG, "onSessionStart: calling engine.startCalibration()")
    val calibrationContext = CalibrationContext(
        session,
        if (initiatedByClient) InitiatedBy.CLIENT else InitiatedBy.AUTO_START,
        sessionStartTimeUTC,
        calibrationId,
    )
    engine.startCalibration(calibrationContext)

    CoreLogic.supportEngineUploadManager.startCalibrationUploading(
        calibrationContext,
        CoreLogic.currentSession().sessionStartTimeMilliUTC,
        null,
        CoreLogic.currentUser?.userName?.value ?: ""
    )
}
