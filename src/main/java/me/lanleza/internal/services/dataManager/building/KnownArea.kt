/*
 * Caches the buildings found around a centre point within a radius, and decides whether a new
 * search circle fits entirely inside that cached circle, so the search can be answered from the
 * cache.
 */
package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal data class KnownArea(
    val center: WorldCoordinate,
    val radiusMeters: Float,
    val buildings: List<BuildingSearchResult>
) {
    fun defineSearchStatus(location: WorldCoordinate, searchRadiusMeters: Float): SearchStatus {
        // The search circle is contained when its centre's distance plus its radius fits within
        // the cached radius. For example, distance 100, search radius 50 and cached radius 200
        // give 150 ≤ 200, so the status is Inside.
        if (location.distanceTo(center) + searchRadiusMeters <= radiusMeters) {
            val buildingsInRadius = buildings.filter { building ->
                building.isInsideRadius(location, searchRadiusMeters)
            }
            return SearchStatus.Inside(BuildingsSearchResult(buildingsInRadius, null))
        }
        return SearchStatus.Outside
    }
}
