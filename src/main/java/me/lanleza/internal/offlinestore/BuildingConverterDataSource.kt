/*
 * Declares how converter data for one building is fetched, returning either the data or a
 * LanlezaError in an Outcome.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId

internal interface BuildingConverterDataSource: DiProvidable {
    suspend fun fetchConverterData(buildingId: BuildingId): Outcome<BuildingCoordinateConverterData, LanlezaError>
}
