/*
 * Answers from the cache while the source judges the cached record VALID, and otherwise fetches
 * from the source and saves the result.
 */
package me.lanleza.internal.services.dataManager

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome

internal class DataRepositoryImpl<T, ID, E : Exception>(
    private val name: String,
    private val dataName: String,
    private val cache: DataCache<T, ID, E>,
    private val source: DataSource<T, ID, E>,
) : DataRepository<T, ID, E> {
    private val logger: Logger by di.inject()

    override suspend fun getData(id: ID, allowOutdated: Boolean): Outcome<T, E> {
        // The cache is asked without outdated records, and a failed status check counts as not
        // valid, so either case falls through to a fetch.
        val cached = cache.getData(id, false).successOrNull()
        if (cached != null && source.getCacheStatus(cached).successOrNull() == CachedDataStatus.VALID) {
            logger.d(name, "getData: $dataName of $id from cache")
            return Outcome.Success(cached)
        }
        return when (val fetched = source.fetchData(id)) {
            is Outcome.Success -> {
                logger.d(name, "getData: $dataName of $id fetched")
                // The save outcome is ignored, so a failed save still returns the fetched data.
                cache.save(id, fetched.value)
                fetched
            }

            is Outcome.Failure -> {
                logger.e(name, "getData: failed to fetch $dataName of $id", fetched.value)
                // The outdated record is offered only after a failed fetch, and otherwise the
                // fetch failure itself is returned.
                val outdated = if (allowOutdated) cache.getData(id, true).successOrNull() else null
                if (outdated != null) Outcome.Success(outdated) else fetched
            }
        }
    }

    override suspend fun cleanData(id: ID) {
        cache.cleanData(id)
    }

    override suspend fun cleanCache() {
        cache.clean()
    }
}
