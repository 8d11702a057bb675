/*
 * Passes each positioning engine emitted by the flow to CoreLogic.observerEngine.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.positioningengine.common.PositioningEngine

internal class EngineCollector : FlowCollector<PositioningEngine> {
    override suspend fun emit(value: PositioningEngine) {
        CoreLogic.observerEngine(value)
    }
}
