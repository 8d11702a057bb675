/*
 * Declares suspend operations that clear stored map data and fetch a map's metadata, alone or with
 * its image, keyed by building, floor and map ids.
 */
package me.lanleza.internal.services.dataManager.map

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapRepository : DiProvidable {
    suspend fun cleanData(buildingId: String, floorId: String, mapId: String)
    suspend fun cleanCache()
    /**
     * Results come back as an Outcome holding either the value or an LanlezaError.
     */
    suspend fun fetchMapMetadata(
        buildingId: String,
        floorId: String,
        mapId: String,
        allowOutdated: Boolean,
    ): Outcome<MapMetadata, LanlezaError>

    /**
     * Unlike fetchMapMetadata this takes no allowOutdated flag, so whether outdated data is
     * accepted is left to the implementation.
     */
    suspend fun fetchMapMetadataWithImage(
        buildingId: String,
        floorId: String,
        mapId: String,
    ): Outcome<MapMetadataWithImage, LanlezaError>
}
