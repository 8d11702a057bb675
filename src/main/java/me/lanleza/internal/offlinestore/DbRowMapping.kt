/*
 * Converts a stored Upload row into an UploadRecord, wrapping the row id in BatchId and copying
 * every other field across as is.
 */
package me.lanleza.internal.offlinestore

internal fun Upload.toUploadRecord(): UploadRecord = UploadRecord(
    id = BatchId(id),
    batchId = batchId,
    timeStartedSystemMilli = timeStartedSystemMilli,
    retries = retries,
    timeToSendSystemMilli = timeToSendSystemMilli,
    requireCharger = requireCharger,
    allowMeteredNetworks = allowMeteredNetworks,
)
