/*
 * Keeps remote-log batch configs and their messages in a SQLDelight database, mapped to the
 * BatchConfig and Message models. Reads go through read, which runs the queries on the io context
 * and turns any thrown exception into an Outcome.Failure, so callers branch on the Outcome instead
 * of catching. Writes also run on the io context but return nothing, and their exceptions reach
 * the caller. removeBatch deletes a batch's messages and its config in one transaction.
 */
package me.lanleza.internal.services.remoteLog.database

import database.RemoteLogBatchConfigTable
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.utils.core.DbError
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import database.RemoteLogMessagesTable
import me.lanleza.internal.services.remoteLog.models.BatchConfig
import me.lanleza.internal.services.remoteLog.models.BatchId
import me.lanleza.internal.services.remoteLog.models.Message

/**
 * Arguments are passed by position in BatchConfig's constructor order, so swapping the time and
 * timeToSend columns here would silently swap the values.
 */
private fun RemoteLogBatchConfigTable.toData(): BatchConfig = BatchConfig(
    BatchId(id),
    url,
    time,
    retries,
    timeToSend,
    requireCharger,
    allowMeteredNetworks
)

private fun RemoteLogMessagesTable.toData(): Message = Message(
    time,
    message,
    BatchId(batchId)
)

/**
 * The stored log batches and their messages. A batch may be sent when its conditions hold: it
 * does not need a charger or the device charges, and it may use a metered network or the network
 * is not metered.
 */
internal interface DatabaseService : DiProvidable {
    suspend fun getMessages(batchId: BatchId): Outcome<List<Message>, LanlezaError>

    /**
     * The batches that may be sent now, by the time they are due.
     */
    suspend fun getScheduledBatches(isCharging: Boolean, isConnectionMetered: Boolean): Outcome<List<BatchConfig>, LanlezaError>

    /**
     * The batches due at [timeMillis] or before.
     */
    suspend fun getBatchesPassedTime(timeMillis: Long): Outcome<List<BatchConfig>, LanlezaError>

    suspend fun upsertBatch(batchConfig: BatchConfig)

    /**
     * Removes the batch and its messages.
     */
    suspend fun removeBatch(batchId: BatchId)
}

internal class DatabaseServiceImpl(
    private val database: RemoteLogDatabase,
    private val timeProvider: TimeProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) : DatabaseService {
    /**
     * Because this is a getter, each use reads remoteLogDatabaseQueries from the database again.
     */
    private val queries get() = database.remoteLogDatabaseQueries

    override suspend fun getMessages(batchId: BatchId): Outcome<List<Message>, LanlezaError> = read {
        queries.batchMessages(batchId.value).executeAsList().map { it.toData() }
    }

    /**
     * Starts from scheduledNotChargerMeteredBatches. It adds scheduledMeteredBatches only when
     * charging, and scheduledNotChargerBatches only when the connection is not metered.
     */
    override suspend fun getScheduledBatches(isCharging: Boolean, isConnectionMetered: Boolean): Outcome<List<BatchConfig>, LanlezaError> = read {
        val batches = queries.scheduledNotChargerMeteredBatches().executeAsList().toMutableList()
        if (isCharging) batches += queries.scheduledMeteredBatches().executeAsList()
        if (!isConnectionMetered) batches += queries.scheduledNotChargerBatches().executeAsList()
        // A row returned by more than one query is kept once, by id, and the result is ordered by
        // the earliest timeToSend. For example, with charging on and an unmetered network, a row
        // matched by two queries appears once.
        batches.distinctBy { it.id }.sortedBy { it.timeToSend }.map { it.toData() }
    }

    /**
     * Due means timeToSend is at most timeMillis. With timeMillis 1000, a batch at 1000 is
     * included and one at 1001 is not.
     */
    override suspend fun getBatchesPassedTime(timeMillis: Long): Outcome<List<BatchConfig>, LanlezaError> = read {
        (queries.scheduledMeteredBatches().executeAsList() +
            queries.scheduledNotChargerBatches().executeAsList())
            .distinctBy { it.id }
            .filter { it.timeToSend <= timeMillis }
            .map { it.toData() }
    }

    /**
     * This call is not wrapped in read, so a query exception propagates to the caller instead of
     * becoming an Outcome.
     */
    override suspend fun upsertBatch(batchConfig: BatchConfig) {
        withContext(coroutineContextProvider.io) {
            with(batchConfig) {
                queries.upsertBatchConfig(
                    id.value,
                    url,
                    timeStartedSystemMilli,
                    retries,
                    timeToSendSystemMilli,
                    requireCharger,
                    allowMeteredNetworks
                )
            }
        }
    }

    override suspend fun removeBatch(batchId: BatchId) {
        withContext(coroutineContextProvider.io) {
            // Inside the transaction, the messages and the config are removed together. If either
            // statement throws, the transaction rolls back both.
            queries.transaction {
                queries.removeBatchMessages(batchId.value)
                queries.removeBatchConfig(batchId.value)
            }
        }
    }

    /**
     * Every read runs on the io context. Any Exception becomes a DbError failure, and when the
     * exception has no message, the text includes the current time.
     */
    private suspend fun <T> read(block: () -> T): Outcome<T, LanlezaError> =
        withContext(coroutineContextProvider.io) {
            try {
                Outcome.Success(block())
            } catch (e: Exception) {
                Outcome.Failure(DbError(e.message ?: "remote log read failed (${timeProvider.currentTimeMillis})"))
            }
        }
}
