/*
 * Holds an ordered list of walk segments as one value.
 */
package me.lanleza.positioningengine.ondevice.debugging

data class PositioningDebuggingWalk(
    val segments: List<PositioningDebuggingWalkSegment>,
)
