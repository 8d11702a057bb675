/*
 * Supplies event-log session data: the engine session id is read from CoreLogic on every access,
 * and the positioning start time comes from the current engine's state.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.services.elog.EngineSessionDataProvider
import me.lanleza.positioningengine.common.PositioningEngineState
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager

internal class EngineSessionDataProviderImpl: EngineSessionDataProvider {
    private val engineManager by di.inject(SupportPositioningEngineManager::class)
    override val engineSessionId: String get() = CoreLogic.engineSessionId

    @Suppress("IfThenToElvis")
    override val positioningSessionStartTimeMillis: Long?
        get() {
            // If any link in the chain of engine, state holder and state value is missing, the
            // result is null.
            val engine = engineManager.engine.value ?: return null
            val engineState = engine.state ?: return null
            val state = engineState.value ?: return null
            // Only the Positioning state carries a start time, taken from its context; Idle and
            // Calibrating give null.
            return when (state) {
                is PositioningEngineState.Idle  -> null
                is PositioningEngineState.Calibrating -> null
                is PositioningEngineState.Positioning -> state.context.startTimeMillis
            }
        }
}
