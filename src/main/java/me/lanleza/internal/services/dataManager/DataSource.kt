package me.lanleza.internal.services.dataManager

import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Fetches data records by their id, and tells whether a cached record is still valid.
 */
internal interface DataSource<T, ID, out E : Exception> {
    suspend fun fetchData(id: ID): Outcome<T, E>

    suspend fun getCacheStatus(data: T): Outcome<CachedDataStatus, E>
}
