package me.lanleza.positioningengine.support.engineManager

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.realtime.ips.engine.ScheduledWorkImpl
import me.lanleza.positioningengine.common.CalibrationContext
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.models.WorldCoordinate
import me.lanleza.positioningengine.support.OnDeviceSessionsUploadManager

/**
 * Keeps the session whose data is being uploaded for the SDK of type [sdkType], from its start
 * until the engine stops it; [scheduledWork] belongs to this manager alone.
 */
internal class SupportEngineUploadManagerImpl(
    private val sdkType: String,
    private val scheduledWork: ScheduledWorkImpl,
) : SupportEngineUploadManager {

    private val logger: Logger by di.inject(Logger::class)

    /**
     * The session being uploaded: a calibration or positioning session, null when none is.
     */
    @Volatile
    var currentUpload: Upload? = null
        private set

    override fun startCalibrationUploading(
        context: CalibrationContext,
        sessionStartTimeMilliUTC: Long,
        location: WorldCoordinate?,
        userName: String,
    ) {
        logger.d(TAG, "startCalibrationUploading() called for $sdkType, session start $sessionStartTimeMilliUTC")
        currentUpload = Upload.Calibration(context, sessionStartTimeMilliUTC, location, userName)
    }

    override fun stopUploading(reason: EngineStopReason) {
        logger.d(TAG, "stopUploading() called with: reason = $reason, upload = $currentUpload")
        currentUpload = null
    }

    override fun startPositioningUploading(params: OnDeviceSessionsUploadManager.StartPositioningParams) {
        logger.d(TAG, "startPositioningUploading() called for $sdkType, session start ${params.sessionStartTimeMilliUTC}")
        currentUpload = Upload.Positioning(params)
    }

    sealed class Upload {
        data class Calibration(
            val context: CalibrationContext,
            val sessionStartTimeMilliUTC: Long,
            val location: WorldCoordinate?,
            val userName: String,
        ) : Upload()

        data class Positioning(val params: OnDeviceSessionsUploadManager.StartPositioningParams) : Upload()
    }

    private companion object {
        const val TAG = "SupportEngineUploadManager"
    }
}
