package me.lanleza.internal.services.dataManager.map

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapRest : DiProvidable {
    /**
     * Returns the metadata for one map, with failures carried as an LanlezaError inside the
     * Outcome.
     */
    suspend fun fetchMap(mapId: String): Outcome<MapMetadata, LanlezaError>
}
