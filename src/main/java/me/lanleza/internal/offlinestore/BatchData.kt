/*
 * Holds one batch's id, start time, running size, send time and stored flag.
 */
package me.lanleza.internal.offlinestore

data class BatchData internal constructor(
    val id: BatchId,
    val timeStarted: Long,
    var currentSize: Int,
    val timeToSendThisBatch: Long,
    var inDb: Boolean
)
