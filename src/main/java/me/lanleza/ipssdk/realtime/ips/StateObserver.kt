/*
 * Collects the engine's state flow into a new StateCollector each time observe runs.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.positioningengine.common.PositioningEngine

internal class StateObserver(private val engine: PositioningEngine) {

    suspend fun observe() {
        engine.state.collect(StateCollector())
    }
}
