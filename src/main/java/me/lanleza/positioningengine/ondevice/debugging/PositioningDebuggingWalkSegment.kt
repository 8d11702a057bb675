/*
 * Sealed set of two segment kinds that both carry x, y and accuracy; MoveTo adds a speed and
 * AcquireLockAt adds a Long durationMillis, so a when over them can be exhaustive.
 */
package me.lanleza.positioningengine.ondevice.debugging

sealed class PositioningDebuggingWalkSegment {

    data class MoveTo(
        val x: Double,
        val y: Double,
        val accuracy: Double,
        val speed: Double,
    ) : PositioningDebuggingWalkSegment()

    data class AcquireLockAt(
        val x: Double,
        val y: Double,
        val accuracy: Double,
        val durationMillis: Long,
    ) : PositioningDebuggingWalkSegment()
}
