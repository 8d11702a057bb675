/*
 * Holds one received remote-log payload together with its receive time and batch id.
 */
package me.lanleza.internal.services.remoteLog.models

internal data class Message(
    val timeReceivedMilli: Long,
    val data: ByteArray,
    val batchId: BatchId,
)
