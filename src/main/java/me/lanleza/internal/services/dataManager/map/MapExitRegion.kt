package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.region.RegionShape

/**
 * An area of a map through which one leaves the building.
 */
@Serializable
internal data class MapExitRegion(
    val id: String,
    val shape: RegionShape
)
