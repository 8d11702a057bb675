package me.lanleza.internal.services.dataManager

import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Serves data records from a cache, fetching them from their source when the cache has no valid
 * record. With [allowOutdated] an outdated cached record is served when the fetch fails.
 */
internal interface DataRepository<T, ID, out E : Exception> {
    suspend fun getData(id: ID, allowOutdated: Boolean): Outcome<T, E>

    suspend fun cleanData(id: ID)

    suspend fun cleanCache()
}
