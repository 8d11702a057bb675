/*
 * Serves the lines of interest for a building through a generic DataRepository keyed by
 * LineOfInterestRequest. getLinesOfInterest wraps the building id in a request and can clean that
 * request's data before reading. create builds the repository from an in-memory cache sized by
 * config and a SimpleDataSource whose fetch goes through LinesOfInterestSource with a configured
 * retry count.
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
import me.lanleza.internal.services.dataManager.linesOfInterest.LineOfInterest
import me.lanleza.internal.services.dataManager.linesOfInterest.LinesOfInterestRepository

internal class LinesOfInterestRepositoryImpl(
    private val linesOfInterestDataRepository: DataRepository<List<LineOfInterest>, LineOfInterestRequest, LanlezaError>
) : LinesOfInterestRepository {
    override suspend fun getLinesOfInterest(
        buildingId: String,
        cleanFirst: Boolean
    ): Outcome<List<LineOfInterest>, LanlezaError> {
        val request = LineOfInterestRequest(buildingId)
        // cleanData finishes before getData starts, so the read always comes after the clean for
        // the same request.
        if (cleanFirst) {
            linesOfInterestDataRepository.cleanData(request)
        }
        return linesOfInterestDataRepository.getData(request, false)
    }

    companion object {
        /**
         * Both cache limits and the retry count come from commonDataRepositoryConfig, so they are
         * shared settings rather than values specific to this repository.
         */
        fun create(config: InternalConfig) = LinesOfInterestRepositoryImpl(
            DataRepositoryImpl(
                "LinesOfInterestReposito",
                "LineOfInterest",
                InMemoryDataCache(
                    config.commonDataRepositoryConfig.inMemoryStorageLimit,
                    config.commonDataRepositoryConfig.inMemoryStorageCleanUpLimit
                ),
                SimpleDataSource(
                    "LineOfInterestSource",
                    config.commonDataRepositoryConfig.retryRequestCount
                ) { request ->
                    di.get(LinesOfInterestSource::class).fetchLinesOfInterest(request)
                }
            )
        )
    }
}
