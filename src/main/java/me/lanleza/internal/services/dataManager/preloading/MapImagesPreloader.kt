package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.map.MapRepository

internal class MapImagesPreloader : DataPreloader<FloorDataPreloaderId> {

    override val dataTypeDescription: String = "MapImages"

    private val mapRepository: MapRepository by di.inject(MapRepository::class)

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> {
        // Fetching the map with its image stores both in the map caches; the image is dropped here.
        return mapRepository.fetchMapMetadataWithImage(dataId.buildingId, dataId.floorId, dataId.mapId)
            .map { Unit }
    }
}
