package me.lanleza.internal.services.dataManager.buildingCoordinateConverter

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface BuildingCoordinateConverterRepository : DiProvidable {
    /**
     * Suspends; a failure comes back as the LanlezaError side of the Outcome.
     */
    suspend fun getConverter(buildingId: String): Outcome<BuildingCoordinateConverter, LanlezaError>
}
