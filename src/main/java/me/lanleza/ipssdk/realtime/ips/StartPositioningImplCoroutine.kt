/*
 * Runs the checks and state changes that start a positioning session in a building. It checks the
 * geofence, chooses a floor strategy and updates the active floor and building. It then seeds the
 * last known position and validates the connection and starting position. Last, it branches on the
 * current positioning state. Geofence and floor rejections fail the listener and return early, so
 * later steps rely on those checks having passed. Only state 0 starts the state machine; other
 * states queue the listener or complete it at once.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.ips.IPSPositioning
import me.lanleza.ipssdk.realtime.utils.models.Position

internal suspend fun Positioning.startPositioningImplCoroutine(
    allowToBeOutside: Boolean?,
    building: Building,
    listener: IPSCompletionListener?,
    floorOrder: Int?,
    startingPosition: IPSStartingPosition?,
    currentBuilding: Building?,
    forceRestart: Boolean,
) {
    // An explicit argument wins; null falls back to the configured allowPositioningOutOfBuilding
    // setting.
    val allowToBeOutside = allowToBeOutside
        ?: configProvider.realTimeConfig.positioning.allowPositioningOutOfBuilding

    // check whether positioning may start at the last known location
    with(positioningGeofenceChecker) {
        val canStartPositioning = building.canStartPositioning(
            locationManager.lastKnownLocation
        )
        // Being outside the geofence stops the start only when outside positioning is not allowed;
        // otherwise it is just logged and the flow goes on.
        if (!canStartPositioning) {
            val lastKnownLocation = locationManager.lastKnownLocation
            if (!allowToBeOutside) {
                logOutside(building, lastKnownLocation, "Outside")
                ValidationService.safeFailListener(
                    listener,
                    Error("Start positioning only when inside the building's geofence", 12, 1)
                )
                return@startPositioningImplCoroutine
            } else {
                logStartPositionOutside(building, lastKnownLocation)
            }
        }
    }

    val floorDetectionStrategy = getFloorSelectionStrategy(
        inputFloorOrder = floorOrder,
        startingPosition = startingPosition,
        building = building
    )
    logger.d(TAG, "startPositioningImpl: floorDetectionStrategy = $floorDetectionStrategy")
    // AutoFloorDetection during any state other than 0 completes the listener and changes nothing.
    // From state 0 it clears the active floor and positions across every floor the strategy lists.
    when (floorDetectionStrategy) {
        is FloorSelectionStrategy.AutoFloorDetection -> {
            if (Positioning.positioningState != 0) {
                ValidationService.safeCompleteListener(
                    listener
                )
                return@startPositioningImplCoroutine
            } else {
                CoreLogic.setActiveFloor(null)
                floors = floorDetectionStrategy.floors
            }
        }

        is FloorSelectionStrategy.Manual -> {
            // If we're already in positioning, switching to a different floor is not allowed
            if (Positioning.positioningState != 0) {
                // Mid-session, a manual floor is accepted when no floor is active or it matches
                // the active floor's id.
                val activeFloor = CoreLogic.activeFloor
                if (activeFloor != null && activeFloor.id != floorDetectionStrategy.floor.id) {
                    ValidationService.safeFailListener(
                        listener,
                        Error("Can't move active positioning session", 3, 2)
                    )
                    return@startPositioningImplCoroutine
                }
            }
            CoreLogic.setActiveFloor(floorDetectionStrategy.floor)
            // A manual choice always narrows positioning to that single floor.
            floors = listOf(floorDetectionStrategy.floor)
        }

        is FloorSelectionStrategy.FloorDetectionNotSupported -> {
            ValidationService.safeFailListener(
                listener,
                Error("This building does not support automatic floor detection", 4, 2)
            )
            return@startPositioningImplCoroutine
        }

        is FloorSelectionStrategy.ManualInvalidFloorOrder -> {
            ValidationService.safeFailListener(
                listener,
                Error("Invalid floor order", 4, 2)
            )
            return@startPositioningImplCoroutine
        }
    }


    // The active building is switched only when none is set or the id differs, so the same
    // building is not set twice.
    if (currentBuilding == null || currentBuilding.id != building.id) {
        Positioning.logger.d(
            Positioning.TAG,
            "startPositioning: setting active building to $building"
        )
        CoreLogic.setNewActiveBuilding(building = building)
    }

    // An empty floor list ends the call here, before validation, without any listener callback.
    if (floors.isEmpty()) return

    // For example, with floors of order 0 and 1 and a starting floor order of 3, no floor matches
    // and floorId stays null.
    if (startingPosition != null) {
        // Floor of the starting position, if it is one of the floors to position on
        lastKnownPosition = Position(
            startingPosition = startingPosition,
            buildingId = building.id,
            floorId = floors.firstOrNull { it.order == startingPosition.floorOrder }?.id
        )
    }

    // Both validators receive the listener and return false to stop the start; nothing more is
    // reported at this level.
    if (!ValidationService.validateConnected(listener)) return
    if (!ValidationService.validateStartingPosition(
            startingPosition = startingPosition,
            listener = listener
        )
    ) {
        return
    }
    // The calibrator is reset on every start that gets this far, whichever state branch follows.
    periodicCalibrator.reset()
    // if already calibrated
    if (!isCalibrationGestureNeeded) {
        eLog.i(TAG, "Start positioning with calibrated device")
    }

    logger.d(
        TAG, "onStartPositioningCalled() called with: " +
                "startingPosition = [$startingPosition], " +
                "allowToBeOutside = [$allowToBeOutside], " +
                "listener = [$listener], ${describePositioningState(positioningState)}, ${describeCalibrationState(calibrationState)}, ${IPSPositioning.describePositioningEngineState(positioningEngineState)}"
    )

    // Only state 0 moves to state 1 and starts the state machine. States 1 and 3 queue the
    // listener and overwrite pendingState, so the latest allowToBeOutside and forceRestart win.
    // States 2 and 4 complete the listener at once. Any other value is only logged, and the
    // listener is never called.
    when (positioningState) {
        0 -> {
            // pendingState and the state are set before the state machine starts, so a start call
            // arriving meanwhile sees state 1 and is queued rather than starting twice.
            pendingState = PendingPositioningState.Positioning(allowToBeOutside, forceRestart)
            positioningState = 1
            logger.d(
                TAG,
                "positioning state ${describePositioningState(this.positioningState)}"
            )
            // A null listener is simply not queued; the start still proceeds.
            if (listener != null) {
                pendingListeners.add(listener)
            }
            stateMachine.startPositioning(
                forceRestart,
                floors,
                startingPosition,
                OnStartPositioningCalled(building, forceRestart)
            )
        }

        1, 3 -> {
            if (listener != null) {
                pendingListeners.add(listener)
            }
            pendingState = PendingPositioningState.Positioning(allowToBeOutside, forceRestart)
        }

        2 -> {
            ValidationService.safeCompleteListener(
                listener
            )
        }

        4 -> {
            ValidationService.safeCompleteListener(
                listener
            )
        }

        else -> {
            logger.e(
                TAG, "onStartPositioningCalled: " +
                        "Unknown positioning state ${describePositioningState(positioningState)}"
            )
        }
    }
}
