package me.lanleza.ipssdk.api.models

import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingWalk

/**
 * A scripted walk that replaces the engine's positions while debugging; made by
 * [IPSPositioningDebuggingWalkBuilder] and set through IPSDebugging.positioningDebuggingWalk.
 */
class IPSPositioningDebuggingWalk internal constructor(
    internal val walk: PositioningDebuggingWalk
)
