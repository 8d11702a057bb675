/*
 * Replays a scripted debugging walk by overwriting each incoming positioning update. replace works
 * on the first pending segment. AcquireLockAt raises lockProgress over a duration, then snaps to
 * its point. MoveTo moves from the last emitted position towards its target at the segment's
 * speed. Every result becomes lastUpdate, which supplies the start position and the running
 * traveled distance. Finished segments are dropped by advanceSegment, which restarts from the
 * walk's full list once all are used. Setting walk or calling resetPositioningSession restores the
 * list and clears both the lock timer and the last update.
 */
package me.lanleza.positioningengine.config

import me.lanleza.positioningengine.common.PositioningUpdate
import me.lanleza.positioningengine.common.util.assertionFailure
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingManager
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingWalk
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingWalkSegment
import me.lanleza.positioningengine.ondevice.models.Heading
import me.lanleza.positioningengine.ondevice.models.MainOrientation
import kotlin.math.abs
import kotlin.math.sqrt

internal class WalkReplayManager : PositioningDebuggingManager {
    override var walk: PositioningDebuggingWalk? = null
        set(value) {
            // Any assignment, including null, resets the session, so the new walk starts from its
            // first segment.
            field = value
            resetPositioningSession()
        }
    /**
     * Pending segments with the active one first; null or empty makes replace return updates
     * unchanged.
     */
    private var segments: List<PositioningDebuggingWalkSegment>? = null
    /**
     * Server time of the first update seen by the current lock segment; cleared whenever a segment
     * finishes.
     */
    private var lockStartMillis: Long? = null
    private var lastUpdate: PositioningUpdate? = null

    override fun replace(positionUpdate: PositioningUpdate): PositioningUpdate {
        // advanceSegment updates segments as a side effect, and that is what moves the next call
        // on to the following segment.
        var mutableWalkSegments: List<PositioningDebuggingWalkSegment> = segments?.toMutableList() ?: return positionUpdate
        val currentSegment = mutableWalkSegments.firstOrNull() ?: return positionUpdate
        // The distance carries forward from the previous replaced update, so the incoming update's
        // own traveledDistance is discarded.
        val lastDistance = lastUpdate?.traveledDistance ?: 0.0
        // Every replaced result passes through here, so it becomes the starting point for the next
        // call.
        fun returnValue(newUpdate: PositioningUpdate): PositioningUpdate {
            lastUpdate = newUpdate
            return newUpdate
        }
        when (currentSegment) {
            is PositioningDebuggingWalkSegment.AcquireLockAt -> {
                val startTime = lockStartMillis ?: positionUpdate.serverTimeMillis
                @Suppress("AssignedValueIsNeverRead")
                lockStartMillis = startTime
                if (currentSegment.durationMillis <= 0 || currentSegment.accuracy <= 0) {
                    assertionFailure("Invalid parameters in acquireLockAt. Duration: ${currentSegment.durationMillis}, Accuracy: ${currentSegment.accuracy}")
                }
                // With a start of 10000, a current time of 12500 and a duration of 5000, progress
                // is 0.5; at 15000 it reaches 1.0 and the segment completes.
                val duration = abs(startTime - positionUpdate.serverTimeMillis).toDouble()
                val progress = duration / currentSegment.durationMillis
                if (progress >= 1.0) {
                    @Suppress("AssignedValueIsNeverRead", "UNUSED_VALUE")
                    mutableWalkSegments = mutableWalkSegments.advanceSegment()
                    // On completion the position snaps to the segment's point with full lock
                    // progress.
                    return returnValue(
                        positionUpdate.copy(
                            x = currentSegment.x,
                            y = currentSegment.y,
                            lockProgress = 1.0,
                            lockAccuracy = currentSegment.accuracy,
                            traveledDistance = lastDistance,
                        )
                    )
                } else {
                    // Until completion only lockProgress changes, and the real x and y pass
                    // through.
                    return returnValue(
                        positionUpdate.copy(
                            lockProgress = progress,
                            traveledDistance = lastDistance,
                        )
                    )
                }
            }

            is PositioningDebuggingWalkSegment.MoveTo -> {
                if (currentSegment.speed <= 0 || currentSegment.accuracy <= 0) {
                    assertionFailure("Invalid parameters in moveTo. Speed: ${currentSegment.speed}, Accuracy: ${currentSegment.accuracy}")
                }
                val lastPosition = lastUpdate
                // The first update after a reset has no previous position, so the target is
                // reached immediately.
                if (lastPosition == null) {
                    // Without a previous position, jump straight to the target
                    @Suppress("AssignedValueIsNeverRead", "UNUSED_VALUE")
                    mutableWalkSegments = mutableWalkSegments.advanceSegment()
                    return returnValue(
                        positionUpdate.copy(
                            x = currentSegment.x,
                            y = currentSegment.y,
                            lockProgress = 1.0,
                            lockAccuracy = currentSegment.accuracy,
                            traveledDistance = lastDistance,
                        )
                    )
                }
                // A speed of 3.6 gives 0.001 per millisecond, so 1000 ms elapsed yields a
                // passedDistance of 1.0.
                val walkingSpeed: Double = currentSegment.speed / 3600
                // Elapsed time is measured from the last emitted update, not from the start of the
                // segment.
                val passedTime = abs(
                    lastPosition.serverTimeMillis - positionUpdate.serverTimeMillis
                ).toDouble()
                val passedDistance = walkingSpeed * passedTime

                val headingX = currentSegment.x - lastPosition.x
                val headingY = currentSegment.y - lastPosition.y
                // From (0,0) to a target at (3,4) the length is 5; a passedDistance of 1 moves the
                // position to (0.6,0.8), and 5 or more snaps to the target and advances.
                val segmentLength = sqrt(headingY * headingY + headingX * headingX)
                // Unit direction towards the target, or null once the target is reached
                val headingMultiplier = if (segmentLength <= passedDistance) {
                    @Suppress("AssignedValueIsNeverRead", "UNUSED_VALUE")
                    mutableWalkSegments = mutableWalkSegments.advanceSegment()
                    null
                } else {
                    Pair(headingX / segmentLength, headingY / segmentLength)
                }
                return if (headingMultiplier == null) {
                    // On arrival, heading and orientation are kept from the previous update, and
                    // the full passedDistance is added to the distance.
                    returnValue(
                        positionUpdate.copy(
                            x = currentSegment.x,
                            y = currentSegment.y,
                            lockProgress = 1.0,
                            lockAccuracy = currentSegment.accuracy,
                            heading = lastPosition.heading,
                            mainOrientation = lastPosition.mainOrientation,
                            traveledDistance = lastDistance + passedDistance,
                        )
                    )
                } else {
                    val newSimulatedX = lastPosition.x + (headingMultiplier.first * passedDistance)
                    val newSimulatedY = lastPosition.y + (headingMultiplier.second * passedDistance)
                    returnValue(
                        positionUpdate.copy(
                            x = newSimulatedX,
                            y = newSimulatedY,
                            lockProgress = 1.0,
                            lockAccuracy = currentSegment.accuracy,
                            heading = Heading(
                                headingMultiplier.first.toFloat(),
                                headingMultiplier.second.toFloat()
                            ),
                            mainOrientation = MainOrientation(
                                headingMultiplier.first,
                                headingMultiplier.second
                            ),
                            traveledDistance = lastDistance + passedDistance,
                        )
                    )
                }
            }
        }
    }

    /**
     * Drops the head of a copy and stores the remainder in segments. An emptied list reloads the
     * walk's segments, so replay loops while lastUpdate keeps its position.
     */
    private fun List<PositioningDebuggingWalkSegment>.advanceSegment(): List<PositioningDebuggingWalkSegment> {
        val newSegments = toMutableList().also {
            it.removeAt(0)
        }
        // Cleared so that the next AcquireLockAt takes its own start time.
        lockStartMillis = null // reset the timer
        if (newSegments.isEmpty()) {
            segments = walk?.segments
            return segments.orEmpty()
        }
        segments = newSegments
        return newSegments
    }

    override fun resetPositioningSession() {
        segments = walk?.segments
        lockStartMillis = null
        // Clearing lastUpdate restarts traveled distance at 0 and makes the next MoveTo jump to
        // its target.
        lastUpdate = null
    }

}
