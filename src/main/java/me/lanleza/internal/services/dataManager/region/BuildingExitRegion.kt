/*
 * Immutable value tying an exit shape to one building id and floor order.
 */
package me.lanleza.internal.services.dataManager.region

internal data class BuildingExitRegion(
    val id: String,
    val buildingId: String,
    val floorOrder: Int,
    val shape: RegionShape
)
