/*
 * Holds a building's id and its per-floor converter data, and turns them into a
 * BuildingCoordinateConverter keyed by floor id.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.BuildingCoordinateConverter

internal data class BuildingCoordinateConverterData(
    private val buildingId: String,
    private val floorCoordinatesConverters: List<FloorConverterData>,
) {
    /**
     * associate keeps the last entry for a repeated floorId, so duplicate floors in the list
     * collapse to one converter.
     */
    fun createConverter(): BuildingCoordinateConverter = BuildingCoordinateConverter(
        buildingId,
        floorCoordinatesConverters.associate { it.floorId to it.converter }
    )
}
