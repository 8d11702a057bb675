package me.lanleza.positioningengine.common

/**
 * Why a positioning or calibration session of the engine was stopped.
 */
sealed class EngineStopReason {
    /**
     * The session failed with [error].
     */
    data class Error(val error: Exception) : EngineStopReason()

    /**
     * Stopped for the reason described by [reason], e.g. a session timeout.
     */
    data class Custom(val reason: String) : EngineStopReason()

    /**
     * Automatic positioning ran [timeoutMillis] without being confirmed and was stopped.
     */
    data class AutomaticPositioningTimeout(val timeoutMillis: Long) : EngineStopReason()
}
