/*
 * Buffers appended byte arrays in memory and, on flush, appends the buffer to the end of a file,
 * then clears the buffer and count. Nothing in this class changes uploadedBytes, offset or
 * chunkId.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.uploadingManager.models.DataUploaderItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class FileChunkWriter(
    id: String,
    sessionId: String,
    val index: Int,
    private val fileHandle: File,
    val item: DataUploaderItem,
    private var currentChunk: ByteArray,
    count: Int,
    chunkId: Long?,
    offset: Long,
) {
    var uploadedBytes: Long = 0
    var count: Int = count
        private set
    var offset: Long = offset

    // Starts from the chunkId argument.
    var chunkId: Long? = chunkId

    @Throws(IOException::class)
    fun flush() {
        // An empty buffer returns early, so no file is opened and count stays as it was.
        if (currentChunk.isEmpty()) {
            return
        }
        FileOutputStream(fileHandle, true).use { it.write(currentChunk) }
        currentChunk = ByteArray(0)
        this.count = 0
    }

    fun append(data: ByteArray) {
        // Concatenation copies the whole buffer, so each append costs its current size.
        currentChunk += data
        count++
    }
}
