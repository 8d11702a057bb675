/*
 * Builds geofence strategies bound to the caller's coroutine scope, creating a new instance on
 * each call. The circle builder's declared type is LiveGeofenceStrategy, while the polygonal one
 * is exposed only as GeofenceStrategy, so callers get different contracts from the two.
 */
package me.lanleza.internal.services.geofence

import kotlinx.coroutines.CoroutineScope
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.geofence.strategy.CircleBasedGeofenceStrategy
import me.lanleza.internal.services.geofence.strategy.GeofenceStrategy
import me.lanleza.internal.services.geofence.strategy.LiveGeofenceStrategy
import me.lanleza.internal.services.geofence.strategy.PolygonalBasedGeofenceStrategy

internal class GeofenceStrategyFactory : DiProvidable {
    fun createCircleStrategy(coroutineScope: CoroutineScope): LiveGeofenceStrategy {
        return CircleBasedGeofenceStrategy(coroutineScope)
    }

    fun createPolygonalStrategy(coroutineScope: CoroutineScope): GeofenceStrategy {
        return PolygonalBasedGeofenceStrategy(coroutineScope)
    }
}
