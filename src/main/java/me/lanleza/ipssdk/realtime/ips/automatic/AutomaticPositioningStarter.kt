/*
 * Defines how positioning starts and stops automatically: a Delegate exposes engine state, last
 * known position and connectivity, plus suspending start and stop calls whose failures come back
 * as an SdkError Outcome.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.EngineStopReason

internal interface AutomaticPositioningStarter {
    interface Delegate {
        @PositioningEngineStateComponent.Companion.PositioningEngineState
        val positioningEngineState: Int
        val lastKnownPosition: Position?

        @InternetConnectionComponent.Companion.InternetConnectionState
        val connectionState: Int
        suspend fun startPositioning(buildingId: String): Outcome<Unit, SdkError>
        suspend fun stopPositioning(reason: EngineStopReason): Outcome<Unit, SdkError>
    }

    fun start()
    /**
     * The stop reason is nullable, so a caller may stop without naming one.
     */
    fun stop(stopPositioningReason: EngineStopReason?, disableForUserSession: Boolean)
    fun disable(forMillis: Long)
    fun reset()
}
