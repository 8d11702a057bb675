package me.lanleza.internal.services.dataManager

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Fetches through [fetchBlock], trying up to [maxNumberOfRetries] times (at least once) until it
 * succeeds. Its records never go stale on their own: the cache decides their expiry.
 */
internal class SimpleDataSource<T, ID, E : Exception>(
    private val sourceName: String,
    private val maxNumberOfRetries: Int,
    private val fetchBlock: suspend (ID) -> Outcome<T, E>,
) : DataSource<T, ID, E> {
    private val logger: Logger by di.inject()

    override suspend fun fetchData(id: ID): Outcome<T, E> {
        var outcome = fetchBlock(id)
        var tries = 1
        while (outcome is Outcome.Failure && tries < maxNumberOfRetries) {
            logger.d(sourceName, "fetchData: try $tries for $id failed, retrying")
            outcome = fetchBlock(id)
            tries++
        }
        return outcome
    }

    override suspend fun getCacheStatus(data: T): Outcome<CachedDataStatus, E> = Outcome.Success(CachedDataStatus.VALID)
}
