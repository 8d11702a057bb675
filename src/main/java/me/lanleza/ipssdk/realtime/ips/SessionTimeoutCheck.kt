/*
 * Stops positioning once a session outlasts its remotely configured limit, measured from the
 * session start to the update's timestamp.
 */
package me.lanleza.ipssdk.realtime.ips

import java.util.concurrent.TimeUnit
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningEngineState
import me.lanleza.positioningengine.common.PositioningUpdate

internal fun sessionTimeoutCheck(update: PositioningUpdate, engineState: PositioningEngineState, config: RemoteConfig) {
    // Only the Positioning state carries a start time, so calibrating and idle states are never
    // timed out.
    when (engineState) {
        is PositioningEngineState.Calibrating -> Unit
        is PositioningEngineState.Idle -> Unit
        is PositioningEngineState.Positioning -> {
            val positioningSessionTimeoutMillis = config.realTime.positioning.positioningSessionTimeoutMillis
            // With start 1,000, limit 1,800,000 and update 1,801,000, the elapsed time equals the
            // limit, so nothing stops; the reason text would show "Timeout 30.0".
            if ((update.timeDeterminedMillis - engineState.context.startTimeMillis) > positioningSessionTimeoutMillis) {
                CoreLogic.stopPositioning(
                    EngineStopReason.Custom("Timeout ${(positioningSessionTimeoutMillis.toDouble() / TimeUnit.MINUTES.toMillis(1))}"),
                    PositioningTimeoutCompletionListener()
                )
            }
        }
    }
}
