package me.lanleza.internal.services.uploadingManager.models

/**
 * One uploaded chunk of a session's data: what identifies it ([metadata]), when its recording
 * stopped, its size in bytes, the file name the upload was given, why the chunk ended and whether
 * it is the session's last.
 */
data class DataUploaderItem(
    val sessionId: String,
    val metadata: Metadata,
    val stopTimeMillis: Long,
    val bytesCount: Long,
    val uploadFilename: String?,
    val endReason: String?,
    val isLast: Boolean
) {
    /**
     * The API key the data is uploaded for, when the chunk's recording started (epoch
     * milliseconds) and the chunk's index within its session.
     */
    data class Metadata(
        val apiKey: String,
        val startTimeMillis: Long,
        val indexInSession: Int
    )
}
