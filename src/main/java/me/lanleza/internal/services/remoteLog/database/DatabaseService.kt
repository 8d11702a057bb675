package me.lanleza.internal.services.remoteLog.database

import database.RemoteLogBatchConfigTable
import database.RemoteLogMessagesTable
import me.lanleza.internal.services.remoteLog.models.BatchConfig
import me.lanleza.internal.services.remoteLog.models.BatchId
import me.lanleza.internal.services.remoteLog.models.Message

/**
 * Arguments are positional, so their order must match the BatchConfig constructor; the raw id is
 * wrapped in BatchId.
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

/**
 * Positional mapping; the raw batchId is wrapped in BatchId.
 */
private fun RemoteLogMessagesTable.toData(): Message = Message(
    time,
    message,
    BatchId(batchId)
)
