/*
 * Serializable region record with a nullable metadata string and a list of placements.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class ExternalRegion(
    val id: String,
    val name: String,
    val metadata: String?,
    val placements: List<ExternalRegionPlacement>
)
