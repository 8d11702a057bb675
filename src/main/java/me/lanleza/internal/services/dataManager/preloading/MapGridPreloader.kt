/*
 * Preloads one floor's map grid by requesting it from a repository obtained through dependency
 * injection, and reports only the outcome of that request.
 */
package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRepository

internal class MapGridPreloader : DataPreloader<FloorDataPreloaderId> {

    override val dataTypeDescription: String = "MapGrid"

    private val mapGridRepository: MapGridRepository by di.inject(MapGridRepository::class)

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> {
        // Replaces the fetched grid with Unit, because preloading only needs the fetch to run and
        // the caller does not receive the grid.
        return mapGridRepository.getMapGrid(dataId.buildingId, dataId.floorId, dataId.mapId)
            .map { Unit }
    }
}
