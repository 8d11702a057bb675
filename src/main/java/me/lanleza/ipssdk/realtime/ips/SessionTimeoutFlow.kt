/*
 * Runs the session timeout check on the latest update, engine state and config whenever any of
 * them emits, once each has emitted at least once.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun sessionTimeoutFlow(engine: PositioningEngine, remoteConfigManager: RemoteConfigManager) {
    combine(
        engine.positioningUpdates,
        engine.state,
        remoteConfigManager.config,
        ::sessionTimeoutCheck
    ).collect()
}
