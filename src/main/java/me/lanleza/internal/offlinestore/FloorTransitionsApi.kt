package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitions

/**
 * The floor transitions (stairs, elevators) of a building, fetched from the server.
 */
internal interface FloorTransitionsApi : DiProvidable {
    suspend fun fetchFloorTransitions(id: BuildingId): Outcome<FloorTransitions, LanlezaError>
}
