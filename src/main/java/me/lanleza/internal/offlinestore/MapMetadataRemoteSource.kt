/*
 * Contract for fetching one map's metadata remotely, keyed by building, floor and map id,
 * returning metadata or an error. It is marked DiProvidable.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.map.MapMetadata

internal interface MapMetadataRemoteSource : DiProvidable {
    suspend fun fetchMapMetadata(buildingId: String, floorId: String, mapId: String): Outcome<MapMetadata, LanlezaError>
}
