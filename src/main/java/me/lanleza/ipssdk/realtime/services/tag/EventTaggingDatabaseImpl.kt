/*
 * Stores event tag records in a SQL tagging database and converts stored rows back into
 * EventTagRecord. Every operation runs in one scope built from the provider's new single-thread
 * context. Reads suspend the caller through withContext and return the mapped rows as
 * Outcome.Success. Saves and removals are launched without waiting, so the call returns before the
 * write runs, and a failed write is only logged.
 */
package me.lanleza.ipssdk.realtime.services.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.toByteArray
import me.lanleza.internal.infra.utils.core.toSerializableObject
import me.lanleza.ipssdk.realtime.database.TaggingSqlDatabase
import me.lanleza.ipssdk.realtime.database.tagging.DBTag
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord
import me.lanleza.ipssdk.realtime.services.tag.model.TagSendingStatus

internal class EventTaggingDatabaseImpl(
    private val database: TaggingSqlDatabase,
    private val logger: Logger?,
    coroutineContextProvider: CoroutineContextProvider
) : EventTaggingDatabase {

    companion object {
        private const val LOG_TAG = "EventTaggingDatabase"
    }

    /**
     * A CoroutineScope with a plain Job is cancelled by any uncaught failure in its children. The
     * try/catch in each launched write keeps one bad write from stopping later operations.
     */
    private val scope = CoroutineScope(coroutineContextProvider.newSingleThreadCoroutineContext())

    private fun dbToTag(tag: DBTag): EventTagRecord {
        return EventTagRecord(
            tag = tag.payload.toSerializableObject(),
            spaceId = tag.spaceId,
            status = TagSendingStatus.fromCode(tag.status.toInt()),
            retries = tag.retries.toInt(),
        )
    }

    override suspend fun getAllTags(): Outcome<List<EventTagRecord>, Exception> =
        withContext(scope.coroutineContext) {
            // There is no try here, so a query or mapping exception is thrown to the caller
            // instead of being wrapped in the Outcome.
            val result = database.dBTagQueries.getAll().executeAsList().map { dbToTag(it) }
            Outcome.Success(result)
        }

    override suspend fun getTagsReadyToProcess(limit: Long): Outcome<List<EventTagRecord>, Exception> =
        withContext(scope.coroutineContext) {
            // The limit is passed unchanged to getBatch, and that query alone decides which rows
            // count as ready.
            val result = database.dBTagQueries.getBatch(limit).executeAsList().map { dbToTag(it) }
            Outcome.Success(result)
        }

    override suspend fun removeTag(timestamp: Long) {
        // This returns once the delete is queued, so the caller cannot learn whether it succeeded.
        scope.launch {
            try {
                database.dBTagQueries.delete(timestamp)
                logger?.d(LOG_TAG, "Tag $timestamp removed")
            } catch (ex: Exception) {
                logger?.e(LOG_TAG, "execute: db operation failed", ex)
            }
        }
    }

    override suspend fun saveTag(tagRecord: EventTagRecord) {
        scope.launch {
            try {
                // The tag's timestamp is passed first, and it is the same value that removeTag
                // deletes by, so it is how a stored row is addressed.
                database.dBTagQueries.upsert(
                    tagRecord.tag.timestamp,
                    tagRecord.tag.toByteArray(),
                    tagRecord.status.code,
                    tagRecord.retries,
                    tagRecord.spaceId
                )
            } catch (ex: Exception) {
                logger?.e(LOG_TAG, "execute: db operation failed", ex)
            }
        }
    }
}
