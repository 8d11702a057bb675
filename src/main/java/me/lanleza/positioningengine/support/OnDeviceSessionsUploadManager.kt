package me.lanleza.positioningengine.support

import me.lanleza.positioningengine.common.PositioningContext
import me.lanleza.positioningengine.common.models.WorldCoordinate

/**
 * Uploads the data of the on-device engine's positioning sessions.
 */
internal interface OnDeviceSessionsUploadManager {
    /**
     * Starts uploading the positioning session described by [params].
     */
    fun startPositioningUploading(params: StartPositioningParams)

    /**
     * What the upload of one positioning session is told when it starts: the engine's context, the
     * SDK session's start (epoch milliseconds, UTC), the device location and its accuracy in meters
     * (null and 0.0 when unknown), the user, the building and, when the session runs on one floor
     * only, that floor and its default map.
     */
    data class StartPositioningParams(
        val context: PositioningContext,
        val sessionStartTimeMilliUTC: Long,
        val location: WorldCoordinate?,
        val userName: String,
        val locationAccuracy: Double,
        val buildingOrigin: WorldCoordinate,
        val buildingName: String,
        val mapId: String?,
        val mapName: String?,
        val floorId: String?,
        val floorName: String?,
        val floorOrder: Int?,
        val strictModeEnabled: Boolean,
    )
}
