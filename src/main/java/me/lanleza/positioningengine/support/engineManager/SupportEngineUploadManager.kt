package me.lanleza.positioningengine.support.engineManager

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.common.CalibrationContext
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.models.WorldCoordinate
import me.lanleza.positioningengine.support.OnDeviceSessionsUploadManager

/**
 * Uploads the data of the engine's positioning and calibration sessions.
 */
internal interface SupportEngineUploadManager : DiProvidable {
    /**
     * Starts uploading the calibration session of [context] for the user [userName], in the SDK
     * session started at [sessionStartTimeMilliUTC], from [location] when it is known.
     */
    fun startCalibrationUploading(
        context: CalibrationContext,
        sessionStartTimeMilliUTC: Long,
        location: WorldCoordinate?,
        userName: String,
    )

    /**
     * Ends the uploading of the session in progress, which the engine stopped for [reason].
     */
    fun stopUploading(reason: EngineStopReason)

    /**
     * Starts uploading the positioning session described by [params].
     */
    fun startPositioningUploading(params: OnDeviceSessionsUploadManager.StartPositioningParams)
}
