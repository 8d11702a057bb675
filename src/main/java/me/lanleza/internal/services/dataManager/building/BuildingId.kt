/*
 * Wraps a building identifier string and renders it as a one-entry map keyed buildingId.
 */
package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.infra.utils.core.Mapable

public data class BuildingId(val value: String) : Mapable {
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "buildingId" to value
        )
    }
}
