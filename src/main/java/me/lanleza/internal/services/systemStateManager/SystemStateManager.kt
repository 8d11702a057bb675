package me.lanleza.internal.services.systemStateManager

/**
 * Keeps the system state; the positioning session tells it of every [EngineEvent].
 */
internal interface SystemStateManager : SystemStateProvider {
    fun onEngineEvent(event: EngineEvent)
}
