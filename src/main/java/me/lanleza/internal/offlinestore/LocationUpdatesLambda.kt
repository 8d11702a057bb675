/*
 * Sends the location service's update stream to the geofence service for one building. invoke
 * throttles the flow and collects it with LocationUpdateCollector, which passes each sampled
 * location to onLocationUpdate along with the fixed buildingId.
 */
package me.lanleza.internal.offlinestore

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.coroutines.sampleWithFirst

internal class LocationUpdatesLambda(private val service: BuildingGeofenceService, private val buildingId: String) {

    class LocationUpdateCollector(
        private val service: BuildingGeofenceService,
        private val buildingId: String
    ) : FlowCollector<SystemLocation> {
        override suspend fun emit(value: SystemLocation) {
            service.onLocationUpdate(buildingId, value)
        }
    }

    suspend operator fun CoroutineScope.invoke() {
        // The throttle window is set in seconds and turned into milliseconds, so 5 seconds becomes
        // 5000. collect keeps the caller suspended for as long as the flow emits.
        service.locationService.locationUpdates
            .sampleWithFirst((service.config.locationThrottlingDurationSeconds * TimeUnit.SECONDS.toMillis(1)).toLong())
            .collect(LocationUpdateCollector(service, buildingId))
    }
}
