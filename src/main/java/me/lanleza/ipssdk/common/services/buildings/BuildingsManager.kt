/*
 * Declares a DI-providable contract for adding, reading and clearing buildings, and for
 * registering or removing BuildingsChangeListener callbacks.
 */
package me.lanleza.ipssdk.common.services.buildings

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.common.utils.models.Building

interface BuildingsManager : DiProvidable {

    fun addBuilding(building: Building)
    fun addBuildings(buildings: List<Building>)

    /**
     * The return type is non-nullable, so a lookup cannot yield null.
     */
    fun getBuilding(buildingId: String): Building
    fun getBuildings(): List<Building>

    fun clearBuildings()

    fun addBuildingsChangeListener(listener: BuildingsChangeListener)
    fun removeBuildingsChangeListener(listener: BuildingsChangeListener)
}
