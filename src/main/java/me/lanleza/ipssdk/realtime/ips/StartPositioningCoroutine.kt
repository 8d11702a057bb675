/*
 * Fetches the building by id and, on success, makes it the active building before passing control
 * to the implementation step. The active building is passed along as the current building. A
 * failed fetch goes straight to the listener and nothing else runs.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.common.utils.models.Error

internal suspend fun Positioning.startPositioningCoroutine(
    buildingId: String,
    floorOrder: Int?,
    startingPosition: IPSStartingPosition?,
    allowToBeOutside: Boolean?,
    forceCalibration: Boolean,
    listener: IPSCompletionListener?,
) {
    when (val result = CoreLogic.buildingRepository.fetchBuilding(buildingId = buildingId)) {
        is Outcome.Success -> {
            val building = result.value
            Positioning.logger.d(
                Positioning.TAG,
                "onBuildingReceived() called with: building = [${building.id}]"
            )
            CoreLogic.setNewActiveBuilding(building = building)
            // forceCalibration is passed on as forceRestart; the current building is read after
            // the switch above.
            startPositioningImplCoroutine(
                building = building,
                floorOrder = floorOrder,
                startingPosition = startingPosition,
                allowToBeOutside = allowToBeOutside,
                forceRestart = forceCalibration,
                listener = listener,
                currentBuilding = CoreLogic.activeBuilding
            )
        }

        is Outcome.Failure -> {
            val lanlezaError = result.value
            // A failure without a message gets a default text; the error codes 0 and 1 are fixed
            // here.
            ValidationService.safeFailListener(
                listener, Error(lanlezaError.message ?: "Failed to fetch the building", 0, 1)
            )
        }
    }
}
