/*
 * Builds the serializable body describing a finished upload chunk, either from explicit values or
 * by mapping a DataUploaderItem.
 */
package me.lanleza.internal.services.uploadingManager.rest

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.uploadingManager.models.DataUploaderItem
import kotlin.math.abs

/**
 * Property names become the JSON keys through kotlinx.serialization, so renaming one changes the
 * wire format.
 */
@Serializable
data class EndChunkRequestBody(
    val apiKeyId: String,
    val sessionId: String,
    val filename: String,
    val chunkStartTimeMilliUtc: Long,
    val chunkEndTimeMilliUtc: Long,
    val chunkDurationMilli: Long,
    val chunkSize: Double, // kB (size in kilobytes)
    val chunkNum: Int,
    val endReason: String,
    val isLast: Boolean
) {
    /**
     * Null filename and end reason become empty strings. Duration is the absolute time gap, so
     * start 1000 and stop 4000 give 3000. A byte count of 2048 gives chunkSize 2.0.
     */
    constructor(item: DataUploaderItem) : this(
        apiKeyId = item.metadata.apiKey,
        sessionId = item.sessionId,
        filename = item.uploadFilename.orEmpty(),
        chunkStartTimeMilliUtc = item.metadata.startTimeMillis,
        chunkEndTimeMilliUtc = item.stopTimeMillis,
        chunkDurationMilli = abs(item.stopTimeMillis - item.metadata.startTimeMillis),
        chunkSize = item.bytesCount / 1024.0,
        chunkNum = item.metadata.indexInSession,
        endReason = item.endReason.orEmpty(),
        isLast = item.isLast
    )
}
