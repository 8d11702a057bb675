/*
 * Determines whether a device location lies inside a building's polygonal geofence. The suspend
 * overload fetches the building from the repository, converts it to a geofence building and pairs
 * it with the status computed by the synchronous overload. Repository errors pass through the
 * Outcome without a status being computed. The synchronous overload picks one polygonal placement
 * and hands its vertices, the location and its accuracy to the injected calculator, stamping the
 * result with the current time.
 */
package me.lanleza.internal.services.geofence

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.PolygonalExternalRegionPlacement
import me.lanleza.internal.services.dataManager.common.toWorldCoordinate
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.internal.services.geofence.models.toGeofenceBuilding

internal class PolygonalGeofenceStatusCheckerImpl : PolygonalGeofenceStatusChecker {

    private val buildingRepository: BuildingRepository by di.inject()
    private val polygonalGeofenceCalculator: PolygonalGeofenceCalculator by di.inject()
    private val timeProvider: TimeProvider by di.inject()

//region Interface methods
    override suspend fun defineGeofenceStatus(
        buildingId: String,
        location: SystemLocation,
    ): Outcome<Pair<GeofenceBuilding, BuildingGeofenceStatus>, LanlezaError> {
        return buildingRepository.fetchBuilding(buildingId = buildingId)
            .map { it.toGeofenceBuilding() }
            .map {
                // Delegates to the synchronous overload, so both entry points share the same
                // placement choice and time source.
                it to defineGeofenceStatus(it, location)
            }
    }

    override fun defineGeofenceStatus(building: GeofenceBuilding, location: SystemLocation): BuildingGeofenceStatus {
        // First polygonal placement of each region, then the first one allowed to start positioning
        val placementCandidate = building.externalRegions
            ?.mapNotNull { region -> region.placements.filterIsInstance<PolygonalExternalRegionPlacement>().firstOrNull() }
            ?.firstOrNull { it.placementFeatures.canStartPositioning }

        // Reached when there are no external regions, no region has a polygonal placement, or none
        // of those placements can start positioning; each case yields Undefined rather than
        // Outside.
        if (placementCandidate == null) {
            return BuildingGeofenceStatus.Undefined(timestamp = timeProvider.currentTimeMillis)
        }

        // The horizontal accuracy is passed as the radius, so the calculator is asked about the
        // location's uncertainty circle rather than a single point.
        val doesLocationIntersect = polygonalGeofenceCalculator.doesLocationIntersect(
            polygon = placementCandidate.placementVertices,
            location = location.toWorldCoordinate(),
            radiusMeters = location.horizontalAccuracy,
        )

        // Inside and Outside both keep the location that produced them, while Undefined keeps only
        // a timestamp.
        return if (doesLocationIntersect) {
            BuildingGeofenceStatus.Inside(
                timestamp = timeProvider.currentTimeMillis,
                lastLocation = location,
            )
        } else {
            BuildingGeofenceStatus.Outside(
                timestamp = timeProvider.currentTimeMillis,
                lastLocation = location,
            )
        }
    }
//endregion Interface methods
}
