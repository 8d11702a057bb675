/*
 * Holds one chunk of a session's upload data, collecting serialized samples in an in-memory buffer
 * and appending that buffer to a file on demand.
 */
package me.lanleza.internal.services.uploadingManager.models

import java.io.File
import java.io.FileOutputStream

internal class DataUploaderChunk(
    val id: String,
    val sessionId: String,
    val indexInSession: Int, // Index within the session
    val fileHandle: File,
    var item: DataUploaderItem,
    private var currentChunk: ByteArray,
    var samplesInCurrentChunk: Int,
    var sampleDataStartTimeMillis: Long?,
    var lastDiskSaveTimestampMillis: Long
) {
    var lastTimestampMillis: Long = 0

    /**
     * Appends rather than overwrites, so earlier flushes stay in the file; the buffer and count
     * are reset only after the write returns, so an exception keeps them for a retry.
     */
    fun addCurrentChunkToFile() {
        if (currentChunk.isEmpty()) return
        FileOutputStream(fileHandle, true).use { it.write(currentChunk) }
        currentChunk = ByteArray(0)
        samplesInCurrentChunk = 0
    }

    /**
     * Each call copies the whole buffer into a new array; three 10-byte samples give 30 bytes and
     * a count of 3.
     */
    fun addSampleToCurrentChunk(data: ByteArray) {
        currentChunk += data
        samplesInCurrentChunk++
    }

}
