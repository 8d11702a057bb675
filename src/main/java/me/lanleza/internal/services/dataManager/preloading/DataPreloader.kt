package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Loads one kind of data ahead of use, so that it is cached when positioning needs it.
 */
internal interface DataPreloader<ID> {
    /**
     * Names the kind of data in logs.
     */
    val dataTypeDescription: String

    suspend fun preloadData(dataId: ID): Outcome<Unit, LanlezaError>
}
