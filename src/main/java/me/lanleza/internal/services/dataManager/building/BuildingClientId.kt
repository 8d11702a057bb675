/*
 * Wraps a building client id and exposes it as a single-entry map.
 */
package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.infra.utils.core.Mapable

data class BuildingClientId(val value: String) : Mapable {
    override fun toMap() = mapOf("buildingClientId" to value)
}
