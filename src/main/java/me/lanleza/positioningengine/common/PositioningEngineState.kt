package me.lanleza.positioningengine.common

/**
 * What the positioning engine is doing: nothing, calibrating, or positioning in the session of
 * [Positioning.context].
 */
sealed class PositioningEngineState {
    object Idle : PositioningEngineState()

    object Calibrating : PositioningEngineState()

    class Positioning internal constructor(internal val context: PositioningContext) : PositioningEngineState()
}
