package me.lanleza.internal.services.geofence

import kotlin.Pair
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface PolygonalGeofenceStatusChecker : DiProvidable {
    /**
     * Resolves the building from its id, so it suspends and can fail with an LanlezaError. The
     * other overload needs the building already in hand.
     */
    suspend fun defineGeofenceStatus(
        buildingId: String,
        location: SystemLocation
    ):
            Outcome<Pair<GeofenceBuilding, BuildingGeofenceStatus>, LanlezaError>

    fun defineGeofenceStatus(building: GeofenceBuilding, location: SystemLocation): BuildingGeofenceStatus
}
