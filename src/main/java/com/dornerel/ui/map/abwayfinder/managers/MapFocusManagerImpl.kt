/*
 * Decides when the map camera should follow the user's locked position and publishes that target
 * as currentFocus. Auto focus stays off until enableAutoFocus or reCenterUser is called. A map
 * gesture clears the focus and suspends following, and the end of the gesture records when and
 * where it ended. Later locked positions resume following only after the gesture has ended, the
 * user has moved more than 3 meters from that point and more than 15 seconds have passed. A
 * position on a floor other than the selected one switches the floor instead of setting a focus.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.utils.getDistanceBetweenPositions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow

class MapFocusManagerImpl(
    private val positionManager: PositionManager,
    private val buildingManager: BuildingManager,
) : MapFocusManager {
    /**
     * Set by enableAutoFocus and reCenterUser, and cleared only by cleanUp.
     */
    private var isAutoFocusEnabled = false
    private var isUserInteractingWithMap = false
    /**
     * True from the start of a gesture until clearMapInteractionMetadata runs; while it is true,
     * isAutoFocusActive reports false.
     */
    private var deActivateAutoFocusOnMapInteraction = false
    private var lastUpdatedPosition: AppPosition? = null
    private var lastInteractionTimeNano: Long? = null
    private var lastInteractionPosition: AppPosition? = null

    override val currentFocus = MutableStateFlow<MapFocus?>(null)


    override fun updatePosition(appPosition: AppPosition?) {
        if (appPosition != null) {
            onNewPosition(appPosition)
        } else {
            // A null position clears the focus but keeps lastUpdatedPosition, so reCenterUser can
            // still use the last locked position.
            currentFocus.value = null
        }
    }

    override fun onMapInteractionStarted() {
        // This is set even when auto focus is off, so a later enableAutoFocus still waits for the
        // recovery conditions.
        deActivateAutoFocusOnMapInteraction = true
        currentFocus.value = null
        isUserInteractingWithMap = true
    }

    override fun onMapInteractionEnded() {
        isUserInteractingWithMap = false
        noteMapInteractionMetadata()
    }

    override fun reCenterUser() {
        isAutoFocusEnabled = true
        lastUpdatedPosition?.let { position ->
            if (buildingManager.currentFloor.value?.id != position.floorId) {
                buildingManager.selectFloor(position.floorId)
            } else {
                updateFocus(position)
            }
        }
        // Clearing the gesture metadata resumes following at once, bypassing the 3 meter and 15
        // second rule.
        clearMapInteractionMetadata()
    }

    override fun cleanUp() {
        isAutoFocusEnabled = false
        deActivateAutoFocusOnMapInteraction = false
        currentFocus.value = null
        clearMapInteractionMetadata()
    }

    private fun onNewPosition(position: AppPosition) {
        if (!position.isLocked) return // ignore updates on non-locked state
        lastUpdatedPosition = position

        // lastUpdatedPosition is stored before this check, so reCenterUser has a position even
        // while following is off.
        if (!isAutoFocusEnabled) return

        // Returning auto focus through interaction
        if (deActivateAutoFocusOnMapInteraction) {
            if (shouldResumeAutoFocus(position)) {
                clearMapInteractionMetadata()
            } else {
                return // if cannot re-activate, ignore
            }
        }

        if (buildingManager.currentFloor.value?.id != position.floorId) {
            buildingManager.selectFloor(position.floorId)
            // The focus is not updated on this call; it waits for a later position after the floor
            // change.
            return
        } else {
            updateFocus(position)
        }
    }

    override fun isAutoFocusActive(): Boolean {
        return isAutoFocusEnabled && !deActivateAutoFocusOnMapInteraction
    }

    override fun enableAutoFocus() {
        isAutoFocusEnabled = true
    }

    private fun updateFocus(position: AppPosition) {
        currentFocus.value =
            MapFocus(
                coordinate = position.coordinate,
                rotation = position.mainHeading.degrees + FOCUS_ROTATION_OFFSET,
                zoom = AUTO_FOCUS_ZOOM_LEVEL,
                applyOffset = true,
            )
    }

    private fun shouldResumeAutoFocus(position: AppPosition): Boolean {
        return !isUserInteractingWithMap && userMovedFromLastInteractionPosition(position) && userInteractionTimePassed()
    }

    private fun noteMapInteractionMetadata() {
        lastInteractionTimeNano = System.nanoTime()
        // This reads the position manager's current position rather than lastUpdatedPosition; if
        // that is null, automatic resume never succeeds and only reCenterUser or cleanUp clears
        // the suspension.
        lastInteractionPosition = positionManager.currentPosition.value
    }

    private fun userMovedFromLastInteractionPosition(position: AppPosition): Boolean {
        return lastInteractionPosition?.let { lastInteractionPosition ->
            getDistanceBetweenPositions(
                position,
                lastInteractionPosition,
            ) > MIN_MOVEMENT_TO_RECOVER_AUTO_FOCUS_METERS
        } ?: false
    }

    /**
     * Returns false when no gesture end was noted. Because nanoTime is monotonic, wall-clock
     * changes do not shorten or extend the 15 second wait.
     */
    private fun userInteractionTimePassed(): Boolean {
        return lastInteractionTimeNano?.let { lastInteractionTimeNano ->
            System.nanoTime() - lastInteractionTimeNano > TimeUnit.SECONDS.toNanos(
                AUTO_FOCUS_RECOVERY_TIME_SECONDS,
            )
        } ?: false
    }

    private fun clearMapInteractionMetadata() {
        lastInteractionTimeNano = null
        lastInteractionPosition = null
        deActivateAutoFocusOnMapInteraction = false
    }

    private companion object {
        private const val MIN_MOVEMENT_TO_RECOVER_AUTO_FOCUS_METERS = 3f
        private const val AUTO_FOCUS_RECOVERY_TIME_SECONDS = 15L
        private const val FOCUS_ROTATION_OFFSET = -90
    }
}
