package me.lanleza.positioningengine.support.preloaders

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.preloading.DataPreloader

/**
 * Prepares the engine's ML model for a building, given by its id. This build carries only the
 * default model, which needs no loading.
 */
internal class MlModelPreloader : DataPreloader<String> {

    override val dataTypeDescription: String = "MlModel"

    override suspend fun preloadData(dataId: String): Outcome<Unit, LanlezaError> = Outcome.Success(Unit)
}
