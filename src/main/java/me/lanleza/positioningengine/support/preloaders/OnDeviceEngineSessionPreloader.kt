package me.lanleza.positioningengine.support.preloaders

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.preloading.DataPreloader

/**
 * Prepares the on-device engine's session data of a building, given by its id. This build
 * carries no on-device engine, so there is nothing to load.
 */
internal class OnDeviceEngineSessionPreloader : DataPreloader<String> {

    override val dataTypeDescription: String = "OnDeviceEngineSession"

    override suspend fun preloadData(dataId: String): Outcome<Unit, LanlezaError> = Outcome.Success(Unit)
}
