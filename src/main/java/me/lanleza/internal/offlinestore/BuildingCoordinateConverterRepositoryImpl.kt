/*
 * Serves building coordinate converters through a generic DataRepository. The companion factory
 * wires that repository to an in-memory cache and a retrying source. The source asks
 * BuildingConverterDataSource for raw converter data and turns it into a converter. Callers only
 * see getConverter, which forwards to that repository.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.building.asBuildingId
import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.BuildingCoordinateConverter
import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.BuildingCoordinateConverterRepository

internal class BuildingCoordinateConverterRepositoryImpl(
    private val dataRepository: DataRepository<BuildingCoordinateConverter, BuildingId, LanlezaError>,

    ) : BuildingCoordinateConverterRepository {

    override suspend fun getConverter(buildingId: String): Outcome<BuildingCoordinateConverter, LanlezaError> {
        // The string id is wrapped as a BuildingId before lookup. allowOutdated is false for every
        // converter request, and errors come back unchanged inside the Outcome.
        return dataRepository.getData(buildingId.asBuildingId, allowOutdated = false)
    }

    companion object {
        /**
         * Cache limits and the retry count come from the shared commonDataRepositoryConfig. The
         * data source is looked up through di inside the loader lambda, so it is resolved on each
         * fetch rather than when the repository is built. Only a successful result is mapped to a
         * converter.
         */
        fun createRepository(config: InternalConfig): BuildingCoordinateConverterRepository =
            BuildingCoordinateConverterRepositoryImpl(
                dataRepository = DataRepositoryImpl(
                    name = "CoordinateConverterRepo",
                    dataName = "buildingCoordinateConverter",
                    cache = InMemoryDataCache(
                        nodesLimit = config.commonDataRepositoryConfig.inMemoryStorageLimit,
                        cleanupLimit = config.commonDataRepositoryConfig.inMemoryStorageCleanUpLimit
                    ),
                    source = SimpleDataSource(
                        sourceName = "CoordinateConverterRepo",
                        maxNumberOfRetries = config.commonDataRepositoryConfig.retryRequestCount
                    ) { buildingId ->
                        di.get<BuildingConverterDataSource>().fetchConverterData(buildingId).map { it.createConverter() }
                    }
                )
            )
    }
}
