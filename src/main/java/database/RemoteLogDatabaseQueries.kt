/*
 * These are the remote log store's queries over two tables. Batch settings are read as
 * RemoteLogBatchConfigTable rows or through a seven-column mapper. Messages are read per batch as
 * RemoteLogMessagesTable rows or through a three-column mapper. Writes upsert a batch or a
 * message, and remove by one batch id, a collection of batch ids, or message times. As a
 * Transacter, related writes such as removing a batch's messages and then its settings can share
 * one transaction.
 */
package database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlin.Any
import kotlin.Boolean
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit
import kotlin.collections.Collection

public interface RemoteLogDatabaseQueries : Transacter {
  public fun <T : Any> scheduledMeteredBatches(mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ) -> T): Query<T>

  public fun scheduledMeteredBatches(): Query<RemoteLogBatchConfigTable>

  public fun <T : Any> scheduledNotChargerBatches(mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ) -> T): Query<T>

  public fun scheduledNotChargerBatches(): Query<RemoteLogBatchConfigTable>

  public fun <T : Any> scheduledNotChargerMeteredBatches(mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ) -> T): Query<T>

  public fun scheduledNotChargerMeteredBatches(): Query<RemoteLogBatchConfigTable>

  public fun <T : Any> batchMessages(batchId: String, mapper: (
    time: Long,
    message: ByteArray,
    batchId: String
  ) -> T): Query<T>

  public fun batchMessages(batchId: String): Query<RemoteLogMessagesTable>

  public fun upsertBatchConfig(
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ): Unit

  /**
   * The message body is raw bytes, stored with its time and batch id.
   */
  public fun upsertMessage(
    time: Long,
    message: ByteArray,
    batchId: String
  ): Unit

  public fun removeBatchConfig(id: String): Unit

  public fun removeBatchConfigsWithoutMessages(ids: Collection<String>): Unit

  public fun removeBatchMessages(batchId: String): Unit

  public fun removeMessages(msgTimes: Collection<Long>): Unit
}
