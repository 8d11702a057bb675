package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.ips.IPSPositioning
import me.lanleza.ipssdk.realtime.utils.PositioningState

/**
 * Runs the starts of positioning that [Positioning] queued (state WAITING_FOR_POSITIONING_START,
 * listeners in [Positioning.pendingListeners]) on the engine of the engine manager. This build
 * carries no positioning engine (the manager's engine stays null), so a start ends as
 * IPSPositioning.startPositioning does: every waiting listener gets the engine-unavailable error
 * and positioning goes back to IDLE.
 */
internal class PositioningStateMachine {

    fun startPositioning(
        forceRestart: Boolean,
        floors: List<Floor>,
        startingPosition: IPSStartingPosition?,
        event: OnStartPositioningCalled,
    ) {
        Positioning.logger.d(
            TAG,
            "startPositioning() called with: building = [${event.building.id}], floors = ${floors.map { it.id }}, " +
                "startingPosition = [$startingPosition], forceRestart = [$forceRestart]"
        )
        if (CoreLogic.positioningEngineManager().engine.value == null) {
            Positioning.eLog.e(TAG, "No positioning engine", mapOf("buildingId" to event.building.id))
            Positioning.pendingState = null
            Positioning.positioningState = PositioningState.IDLE
            val error = Error(
                "No positioning engine for building ${event.building.id}",
                IPSPositioning.ENGINE_UNAVAILABLE_CODE,
                IPSErrorRecoveryStrategy.UNRECOVERABLE
            )
            val listeners = Positioning.pendingListeners.toList()
            Positioning.pendingListeners.removeAll(listeners)
            listeners.forEach { ValidationService.safeFailListener(it, error) }
        }
    }

    private companion object {
        const val TAG = "PositioningStateMachine"
    }
}
