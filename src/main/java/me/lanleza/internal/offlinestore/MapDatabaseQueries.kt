/*
 * Declares the SQLDelight queries for stored uploads, their chunks and batches. Because it is a
 * Transacter, callers can group several inserts and deletes into one transaction. Each select
 * returns a Query, which runs only when executed or observed.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

internal interface MapDatabaseQueries : Transacter {
    fun selectChunks(recordId: Long): Query<ChunkRow>
    fun insertChunk(recordId: Long, data: ByteArray, tag: String)
    fun deleteByBatchId(batchId: String)
    /**
     * Adds one upload row, and batchId may be null.
     */
    fun insertItem(
        id: String,
        batchId: String?,
        timeStartedSystemMilli: Long,
        retries: Int,
        timeToSendSystemMilli: Long,
        requireCharger: Boolean,
        allowMeteredNetworks: Boolean
    )

    fun deleteByBatchIds(ids: Collection<String?>)
    fun deleteById(id: Long)
    fun deleteBatch(batchId: String)
    fun deleteByIds(ids: Collection<Long?>)
    fun selectAllUploads(): Query<Upload>
    fun selectPending(): Query<Upload>
    fun selectByRecordId(recordId: Long): Query<Upload>
    fun selectBatch(batchId: String): Query<BatchRow>
    fun selectUploaded(): Query<Upload>
    fun markUploaded(id: Long)
    fun countRecords(): Query<Long>
    fun selectLatest(): Query<Upload>
}
