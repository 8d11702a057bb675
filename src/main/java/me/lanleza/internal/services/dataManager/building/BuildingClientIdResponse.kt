/*
 * Holds one client building identifier string as a kotlinx-serializable payload.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class BuildingClientIdResponse(
    val clientBuildingId: String,
)
