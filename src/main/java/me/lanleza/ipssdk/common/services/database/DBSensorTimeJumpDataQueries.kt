/*
 * Declares the time-jump table's queries: every row or one session's rows, read through a caller's
 * mapper or as DBSensorTimeJumpData, an insert-or-replace of one row, and deletes of one session's
 * rows or of all rows.
 */
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlin.Any
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit

public interface DBSensorTimeJumpDataQueries : Transacter {
  public fun <T : Any> getAll(mapper: (
    id: Int,
    sessionId: String?,
    timestampNano: Long,
    previousTimestampNano: Long,
    timeDeltaNano: Long,
    totalJumpNano: Long,
    jumpCount: Int,
    sessionStartTimeNano: Long,
    sensorType: Int
  ) -> T): Query<T>

  public fun getAll(): Query<DBSensorTimeJumpData>

  public fun <T : Any> getForSession(sessionId: String, mapper: (
    id: Int,
    sessionId: String?,
    timestampNano: Long,
    previousTimestampNano: Long,
    timeDeltaNano: Long,
    totalJumpNano: Long,
    jumpCount: Int,
    sessionStartTimeNano: Long,
    sensorType: Int
  ) -> T): Query<T>

  public fun getForSession(sessionId: String): Query<DBSensorTimeJumpData>

  /**
   * The id is nullable here although every stored row has one, since the table's id column is
   * INTEGER PRIMARY KEY AUTOINCREMENT.
   */
  public fun upsert(
    id: Int?,
    sessionId: String?,
    timestampNano: Long,
    previousTimestampNano: Long,
    timeDeltaNano: Long,
    totalJumpNano: Long,
    jumpCount: Int,
    sessionStartTimeNano: Long,
    sensorType: Int
  ): Unit

  public fun deleteForSession(sessionId: String): Unit

  public fun removeAll(): Unit
}
