package me.lanleza.internal.offlinestore

/**
 * An upload item as the uploader works with it; toUploadRecord reads it from its row.
 */
internal data class UploadRecord(
    val id: BatchId,
    val batchId: String?,
    val timeStartedSystemMilli: Long,
    val retries: Int,
    val timeToSendSystemMilli: Long,
    val requireCharger: Boolean,
    val allowMeteredNetworks: Boolean,
)
