package me.lanleza.ipssdk.api.models

import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingWalk
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingWalkSegment

/**
 * Builds a debugging walk segment by segment: hold a point until the lock is acquired, then walk
 * to the next points in order. Coordinates are in meters on the floor; speed is in km/h and
 * applies to the walkTo segments added after it is set.
 */
class IPSPositioningDebuggingWalkBuilder {
    private val segments = mutableListOf<PositioningDebuggingWalkSegment>()
    private var speed = DEFAULT_SPEED_KMH
    private var accuracy = DEFAULT_ACCURACY_METERS

    fun acquireLockAt(x: Double, y: Double, durationMillis: Long): IPSPositioningDebuggingWalkBuilder = apply {
        segments.add(PositioningDebuggingWalkSegment.AcquireLockAt(x, y, accuracy, durationMillis))
    }

    fun walkTo(x: Double, y: Double): IPSPositioningDebuggingWalkBuilder = apply {
        segments.add(PositioningDebuggingWalkSegment.MoveTo(x, y, accuracy, speed))
    }

    fun setSpeed(speed: Double): IPSPositioningDebuggingWalkBuilder = apply {
        this.speed = speed
    }

    fun build(): IPSPositioningDebuggingWalk = IPSPositioningDebuggingWalk(PositioningDebuggingWalk(segments.toList()))

    private companion object {
        /** A walking pace: 3.6 km/h is one meter a second. */
        const val DEFAULT_SPEED_KMH = 3.6
        const val DEFAULT_ACCURACY_METERS = 1.0
    }
}
