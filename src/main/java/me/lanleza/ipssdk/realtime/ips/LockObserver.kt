/*
 * Derives a locked flag from the engine's state and its positioning updates, and reports every
 * recomputed flag to the system state manager as a lock event.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import me.lanleza.internal.services.systemStateManager.EngineEvent
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.PositioningEngineState

internal class LockObserver(private val engine: PositioningEngine) {

    /**
     * combine waits until both flows have emitted once. After that it re-evaluates on each new
     * value from either flow, so a state change alone can flip the flag.
     */
    suspend fun observe() {
        // The position counts as locked while the engine is positioning with full lock progress.
        combine(engine.state, engine.positioningUpdates) { state, update ->
            state is PositioningEngineState.Positioning && update.lockProgress >= 1.0
        }.collect { locked ->
            CoreLogic.systemStateManager.onEngineEvent(EngineEvent.IsPositionLockedChanged(locked))
        }
    }
}
