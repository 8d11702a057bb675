package me.lanleza.internal.services.geofence

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal interface PolygonalGeofenceCalculator : DiProvidable {
    /**
     * Returns true if the location is intersected with the polygon provided within the radius given.
     * This is a precise calculation on a flat surface using the Ray Casting Algorithm.
     */
    fun doesLocationIntersect(polygon: List<IndoorCoordinate>, location: IndoorCoordinate, radiusMeters: Double): Boolean

    /**
     * Same test for latitude/longitude polygons. radiusMeters is still given in meters, and the
     * implementation converts it where it compares raw degrees.
     */
    fun doesLocationIntersect(polygon: List<WorldCoordinate>, location: WorldCoordinate, radiusMeters: Double): Boolean
}
