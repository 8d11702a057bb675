/*
 * Forwards each positioning engine state the collected flow emits to
 * CoreLogic.onSessionStateChanged, one call per value.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.positioningengine.common.PositioningEngineState

internal class StateCollector : FlowCollector<PositioningEngineState> {
    override suspend fun emit(value: PositioningEngineState) {
        CoreLogic.onSessionStateChanged(value)
    }
}
