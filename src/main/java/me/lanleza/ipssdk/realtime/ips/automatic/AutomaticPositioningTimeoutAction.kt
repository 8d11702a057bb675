package me.lanleza.ipssdk.realtime.ips.automatic

import kotlinx.coroutines.delay
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.EngineStopReason

internal class AutomaticPositioningTimeoutAction(
    private val starter: AutomaticPositioningStarterImpl,
    private val buildingId: String
) {

    /**
     * Suspends for the configured timeout first; if the coroutine is cancelled during the delay,
     * none of the following steps run.
     */
    suspend fun run() {
        delay(starter.positioningConfig.automaticPositioningTimeoutMillis)
        // Set before stopPositioning, so the flag already holds while the stop is processed.
        starter.disabledForUserSession = true
        starter.logger.d("AutomaticPositioner", "automatic positioning timeout")
        val reason = EngineStopReason.AutomaticPositioningTimeout(
            starter.positioningConfig.automaticPositioningTimeoutMillis
        )
        starter.delegate.stopPositioning(reason)
        // Read after the stop; may be null, in which case lock progress and distance log as 0.0
        // and floorOrder as null.
        val lastPosition = starter.delegate.getLastKnownPosition()
        starter.elog.i(
            "AutomaticPositioner",
            "Automatic positioning timeout",
            TimeoutLogParams(buildingId, lastPosition)
        )
        // Only drops the references; no job is cancelled here.
        starter.timeoutJob = null
        starter.geofenceJob = null
    }

    private class TimeoutLogParams(
        private val buildingId: String,
        private val lastKnownPosition: Position?,
    ) : () -> Map<String, Any?> {

        override fun invoke(): Map<String, Any?> {
            return mapOf(
                "buildingId" to buildingId,
                "lockProgress" to (lastKnownPosition?.lockProgress ?: 0.0),
                "floorOrder" to lastKnownPosition?.floorOrder,
                "traveledDistance" to (lastKnownPosition?.travelDistance ?: 0.0)
            )
        }

    }

}
