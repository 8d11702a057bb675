package me.lanleza.positioningengine.support.engineManager

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.common.EngineStopReason

/**
 * Uploads the data of the engine's positioning and calibration sessions.
 */
internal interface SupportEngineUploadManager : DiProvidable {
    /**
     * Ends the uploading of the session in progress, which the engine stopped for [reason].
     */
    fun stopUploading(reason: EngineStopReason)
}
