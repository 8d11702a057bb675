/*
 * Declares a stopper for automatic sessions: start() takes the building, stop() ends it, and the
 * Delegate supplies the engine state and a suspending stopSession returning an Outcome.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.EngineStopReason

internal interface AutomaticSessionStopper {

    interface Delegate {

        val positioningEngineState: Int

        suspend fun stopSession(reason: EngineStopReason): Outcome<Unit, SdkError>
    }

    fun start(building: Building)

    fun stop()
}
