/*
 * Preloads a building's floor transitions, given the building id, by fetching them through
 * FloorTransitionsRepository from DI. The fetched transitions are dropped; only success or the
 * repository's error is returned.
 */
package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRepository

/**
 * Loads the floor transitions of a building, given by its id.
 */
internal class FloorTransitionsDataPreloader : DataPreloader<String> {

    override val dataTypeDescription: String = "FloorTransitions"

    private val floorTransitionsRepository: FloorTransitionsRepository by di.inject(FloorTransitionsRepository::class)

    override suspend fun preloadData(dataId: String): Outcome<Unit, LanlezaError> {
        return floorTransitionsRepository.fetchFloorTransitions(dataId)
            .map { Unit }
    }
}
