/*
 * Contract for fetching a building's floor transitions and for dropping those held in cache.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface FloorTransitionsRepository : DiProvidable {
    suspend fun fetchFloorTransitions(buildingId: String): Outcome<FloorTransitions, LanlezaError>

    suspend fun cleanCache()
}
