/*
 * Declares the suspending contract for local offline storage. It saves and fetches obstacle
 * records keyed by space, building, floor and map ids, stores session credentials and altitude,
 * and deletes entries by key or clears all of them.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface OfflineDataStore : DiProvidable {
    suspend fun saveRecord(record: ObstaclesRecord)
    suspend fun fetchRecord(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<ObstaclesRecord, LanlezaError>
    suspend fun clearAll()
    /**
     * email is the only nullable session field.
     */
    suspend fun saveSession(accessToken: String, refreshToken: String, userId: String, email: String?)
    suspend fun saveAltitude(altitude: Double)
    suspend fun deleteByKey(key: String)
}
