/*
 * The operations on the DBTag table: reads ordered by timestamp, all rows or the oldest ones,
 * mapped by a caller's function or to DBTag.
 */
package me.lanleza.ipssdk.realtime.database.tagging

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlin.Any
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit

public interface DBTagQueries : Transacter {
  public fun <T : Any> getAll(mapper: (
    timestamp: Long,
    payload: ByteArray,
    status: Int,
    retries: Int,
    spaceId: String
  ) -> T): Query<T>

  public fun getAll(): Query<DBTag>

  public fun <T : Any> getBatch(limit: Long, mapper: (
    timestamp: Long,
    payload: ByteArray,
    status: Int,
    retries: Int,
    spaceId: String
  ) -> T): Query<T>

  public fun getBatch(limit: Long): Query<DBTag>

  /**
   * Inserts the tag, or replaces the row that has the same timestamp.
   */
  public fun upsert(
    timestamp: Long,
    payload: ByteArray,
    status: Int,
    retries: Int,
    spaceId: String
  ): Unit

  public fun delete(timestamp: Long): Unit
}
