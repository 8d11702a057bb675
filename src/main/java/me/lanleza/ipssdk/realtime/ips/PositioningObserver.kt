/*
 * Wraps each engine positioning update in a Position tagged with the active building's ID and the
 * settings' time zone, both read afresh per update, and passes the wrapped and the raw update to
 * CoreLogic.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.PositioningEngine

internal class PositioningObserver(private val engine: PositioningEngine) {

    suspend fun observe() {
        engine.positioningUpdates.collect { update ->
            CoreLogic.onPositioningUpdate(
                Position(
                    update,
                    CoreLogic.activeBuilding?.id ?: "",
                    CoreLogic.settings().timeZoneGmt
                ),
                update
            )
        }
    }
}
