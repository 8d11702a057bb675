/*
 * Forwards the map ID of each active-map update from the engine to CoreLogic.onActiveMapChanged
 * for as long as observe keeps collecting.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.positioningengine.common.PositioningEngine

internal class ActiveMapObserver(private val engine: PositioningEngine) {

    suspend fun observe() {
        engine.activeMapUpdates.collect { update ->
            CoreLogic.onActiveMapChanged(update.mapId)
        }
    }
}
