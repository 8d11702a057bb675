package me.lanleza.internal.services.dataManager.floorTransitions

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId

internal interface FloorTransitionsRest : DiProvidable {
    /**
     * Failures come back as an LanlezaError inside the Outcome, not as a thrown exception.
     */
    suspend fun fetchFloorTransitions(buildingId: BuildingId): Outcome<FloorTransitions, LanlezaError>
}
