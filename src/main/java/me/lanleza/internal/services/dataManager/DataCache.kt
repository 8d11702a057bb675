package me.lanleza.internal.services.dataManager

import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Stores data records by their id. getData answers null when there is no record for the id, or
 * when the record is outdated and [allowOutdated] is false.
 */
internal interface DataCache<T, ID, out E : Exception> {
    suspend fun save(id: ID, data: T): Outcome<Unit, E>

    suspend fun getData(id: ID, allowOutdated: Boolean): Outcome<T?, E>

    suspend fun cleanData(id: ID)

    suspend fun clean()
}
