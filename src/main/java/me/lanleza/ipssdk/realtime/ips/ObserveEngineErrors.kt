/*
 * Collects and discards every engine error, suspending until the flow ends.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun observeEngineErrors(engine: PositioningEngine) {
    engine.errors.collect { }
}
