/*
 * Immutable named region with optional metadata, laid out through its list of placements.
 */
package me.lanleza.internal.services.dataManager.region

internal data class BuildingRegion(
    val id: String,
    val name: String,
    val metadata: String?,
    val placements: List<BuildingRegionPlacement>
)
