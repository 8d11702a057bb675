/*
 * Reacts to the sensor layer's start result for a positioning session. On failure it logs the
 * sensor error and reports it through the completion listener. On success it registers that
 * listener for the start operation. It then launches a coroutine that builds a PositioningContext
 * from the building, the floors, the last known location and the preloading status. Inside that
 * coroutine it starts session uploading, logs the data status and finally starts the engine.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.launch
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.realtime.ips.CoreLogic.OperationListener
import me.lanleza.ipssdk.realtime.ips.CoreLogic.TAG
import me.lanleza.ipssdk.realtime.ips.CoreLogic.addOperationListener
import me.lanleza.ipssdk.realtime.ips.CoreLogic.currentUser
import me.lanleza.ipssdk.realtime.ips.CoreLogic.dataPreloaderManager
import me.lanleza.ipssdk.realtime.ips.CoreLogic.eLog
import me.lanleza.ipssdk.realtime.ips.CoreLogic.logger
import me.lanleza.ipssdk.realtime.ips.CoreLogic.scope
import me.lanleza.ipssdk.realtime.ips.CoreLogic.sessionTimes
import me.lanleza.ipssdk.realtime.ips.CoreLogic.supportEngineUploadManager
import me.lanleza.ipssdk.realtime.ips.CoreLogic.toStartPosition
import me.lanleza.ipssdk.realtime.ips.CoreLogic.utils
import me.lanleza.ipssdk.realtime.utils.toIpsError
import me.lanleza.positioningengine.common.InitiatedBy
import me.lanleza.positioningengine.common.PositioningContext
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.models.WorldCoordinate
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession
import me.lanleza.positioningengine.support.OnDeviceSessionsUploadManager

internal class StartPositioningSessionListener(
    private val startTimeMillis: Long,
    private val completionListener: IPSCompletionListener,
    private val building: Building,
    private val startingPosition: IPSStartingPosition?,
    private val clientInitiated: Boolean,
    private val floors: List<Floor>,
    private val session: OnDeviceEngineSession,
    private val engine: PositioningEngine,
) : SensorsDataProvider.SessionStartListener {

    /**
     * When the sensors fail to start, no operation listener is registered and the engine is never
     * touched.
     */
    override fun onError(error: SensorManagerError) {
        logger.e(TAG, "onError() called with: error = [$error]")
        eLog().e(
            TAG, "sensors failed to start",
            mapOf(
                "errorMessage" to error.message,
            )
        )
        // The sensor error is converted with toIpsError and sent straight to the caller.
        completionListener.onError(error.toIpsError())
    }

    override fun onSessionStart() {
        logger.d(TAG, "onSessionStart() called with: sessionStartTimeUTC = [$startTimeMillis]")
        // The listener is registered before the coroutine is launched, so it is recorded for
        // StartPositioning before any engine work begins.
        addOperationListener(completionListener, OperationListener.StartPositioning)
        scope.launch {
            val location = di.get<ReadOnlySystemLocationManager>().lastKnownLocation
            val preloadingStatus = dataPreloaderManager.getPreloadingStatus(building.id)
            val startPosition = startingPosition?.let { startingPosition.toStartPosition() }
            // This flag is true only when a location exists and isInside reports it outside the
            // building. With no location it is false.
            val location2Offset = if (location == null) false else !utils.isInside(building, location)
            val initiatedBy = if (clientInitiated) InitiatedBy.CLIENT else InitiatedBy.AUTO_START
            // Map ids keep the given floor order, and each floor contributes its default map.
            val orderedMaps = floors.map { it.defaultMap.id }
            val context = PositioningContext(
                engineSession = session,
                initiatedBy = initiatedBy,
                buildingId = building.id,
                orderedMaps = orderedMaps,
                startingPosition = startPosition,
                startTimeMillis = startTimeMillis,
                location2Offset = location2Offset,
                bleDataStatus = preloadingStatus
            )
            // Single-floor details are filled in only when exactly one floor is given. With zero
            // or several floors singleOrNull returns null, so the map id, floor names, floor id
            // and order are all passed as null.
            val onlyFloor = floors.singleOrNull()
            supportEngineUploadManager.startPositioningUploading(
                OnDeviceSessionsUploadManager.StartPositioningParams(
                    context,
                    sessionTimes.sessionStartTimeMilliUTC,
                    location?.let {
                        // With no location this coordinate is null and the accuracy is 0.0. The
                        // system location carries no altitude, so it is 0.0, and a missing user
                        // gives an empty name.
                        WorldCoordinate(
                            it.latitude,
                            it.longitude,
                            0.0
                        )
                    },
                    currentUser?.userName?.value ?: "",
                    location?.horizontalAccuracy ?: 0.0,
                    WorldCoordinate(
                        building.geofenceOrigin.latitude,
                        building.geofenceOrigin.longitude,
                        0.0
                    ),
                    building.name,
                    onlyFloor?.let { it.defaultMap.id },
                    onlyFloor?.let { it.name },
                    onlyFloor?.let { it.id },
                    onlyFloor?.let { it.name },
                    onlyFloor?.let { it.order },
                    building.strictModeEnabled,
                )
            )

            // This is logged after uploading is set up and before the engine starts. It carries
            // the same preloading status that went into the context.
            eLog().i(
                TAG,
                "Data status on start positioning",
                PreloadingStatusPayload(
                    building = building,
                    status = preloadingStatus,
                )
            )
            // The engine is started last, so the context and upload tracking already exist when
            // positioning begins.
            engine.startPositioning(context)
        }
    }
}
