/*
 * Identifies one floor's data to preload by its building, floor and map identifiers.
 */
package me.lanleza.internal.services.dataManager.preloading

internal data class FloorDataPreloaderId(
    val buildingId: String,
    val floorId: String,
    val mapId: String
)
