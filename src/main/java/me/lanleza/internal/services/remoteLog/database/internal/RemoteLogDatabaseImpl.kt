/*
 * Implements the remote-log SQLite store on top of a SqlDriver. Schema creates a
 * batch-configuration table keyed by id and a message table linked to batches by batchId. The
 * queries class runs every read and write as SQL through the same driver. Reads return Query
 * objects that register in per-query listener lists. Each write ends with notifyQueries on the
 * lists whose results it can change, so observers of batch lists re-run after config writes and
 * observers of batch messages re-run after message writes.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import database.RemoteLogBatchConfigTable
import database.RemoteLogDatabaseQueries
import database.RemoteLogMessagesTable
import kotlin.Any
import kotlin.Boolean
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit
import kotlin.collections.Collection
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.reflect.KClass
import me.lanleza.internal.services.remoteLog.database.RemoteLogDatabase

/**
 * Lets callers reach the schema from the class reference, as RemoteLogDatabase::class.schema,
 * without seeing the private implementation class.
 */
internal val KClass<RemoteLogDatabase>.schema : SqlDriver.Schema
    get() = RemoteLogDatabaseImpl.Schema

/**
 * Outside this file, this is the only way to build the database, because the implementation class
 * is private; the database and its queries object share the given driver.
 */
internal fun KClass<RemoteLogDatabase>.newInstance(
    driver: SqlDriver
) : RemoteLogDatabase = RemoteLogDatabaseImpl(driver)

private class RemoteLogDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), RemoteLogDatabase {
  public override val remoteLogDatabaseQueries: RemoteLogDatabaseQueriesImpl =
      RemoteLogDatabaseQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    // Runs on an empty database and creates both tables. Booleans are stored as INTEGER 0 or 1 and
    // messages as BLOB. No foreign key ties batchId to a config id, so message rows can remain
    // after their config row is deleted.
    public override fun create(driver: SqlDriver): Unit {
      driver.execute(null, """
          |CREATE TABLE RemoteLogBatchConfigTable (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  url TEXT NOT NULL,
          |  time INTEGER NOT NULL,
          |  retries INTEGER NOT NULL,
          |  timeToSend INTEGER NOT NULL,
          |  requireCharger INTEGER NOT NULL,
          |  allowMeteredNetworks INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE RemoteLogMessagesTable (
          |  time INTEGER NOT NULL,
          |  message BLOB NOT NULL,
          |  batchId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}

private class RemoteLogDatabaseQueriesImpl(
  private val database: RemoteLogDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RemoteLogDatabaseQueries {
  /**
   * Listener lists for each read query. A Query adds itself here while it is observed, and
   * notifyQueries walks these lists after writes; copy-on-write lists let listeners be added or
   * removed while a notification is iterating.
   */
  internal val scheduledMeteredBatches: MutableList<Query<*>> = copyOnWriteList()

  internal val scheduledNotChargerBatches: MutableList<Query<*>> = copyOnWriteList()

  internal val scheduledNotChargerMeteredBatches: MutableList<Query<*>> = copyOnWriteList()

  internal val batchMessages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * All three scheduled-batch queries read RemoteLogBatchConfigTable, so every config write
   * refreshes them together.
   */
  private fun batchQueries(): List<Query<*>> =
      scheduledMeteredBatches + scheduledNotChargerBatches + scheduledNotChargerMeteredBatches

  /**
   * Keeps batches allowed on metered networks, earliest timeToSend first. The cursor lambda reads
   * columns 0 to 6 in table order. A boolean is true only when the stored value is exactly 1, so a
   * stored 2 maps to false; retries is narrowed from Long with toInt.
   */
  public override fun <T : Any> scheduledMeteredBatches(mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ) -> T): Query<T> = Query(-1_181_760_301, scheduledMeteredBatches, driver, "RemoteLog.sq",
      "scheduledMeteredBatches", """
  |SELECT *
  |FROM RemoteLogBatchConfigTable
  |WHERE allowMeteredNetworks = 1
  |ORDER BY timeToSend
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!! == 1L
    )
  }

  public override fun scheduledMeteredBatches(): Query<RemoteLogBatchConfigTable> =
      scheduledMeteredBatches(ScheduledMeteredBatchesMapper)

  /**
   * Same columns, but only batches that do not require a charger. Row mapping is delegated to a
   * cursor mapper object, which is cast to a plain cursor function.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun <T : Any> scheduledNotChargerBatches(mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ) -> T): Query<T> = Query(1_536_017_146, scheduledNotChargerBatches, driver, "RemoteLog.sq",
      "scheduledNotChargerBatches", """
  |SELECT *
  |FROM RemoteLogBatchConfigTable
  |WHERE requireCharger = 0
  |ORDER BY timeToSend
  """.trimMargin(), ScheduledNotChargerBatchesCursorMapper(mapper) as (SqlCursor) -> T)

  public override fun scheduledNotChargerBatches(): Query<RemoteLogBatchConfigTable> =
      scheduledNotChargerBatches(ScheduledNotChargerBatchesMapper)

  /**
   * Combines both filters above: no charger needed and metered networks allowed, ordered by
   * timeToSend.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun <T : Any> scheduledNotChargerMeteredBatches(mapper: (
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ) -> T): Query<T> = Query(-1_020_331_858, scheduledNotChargerMeteredBatches, driver,
      "RemoteLog.sq", "scheduledNotChargerMeteredBatches", """
  |SELECT *
  |FROM RemoteLogBatchConfigTable
  |WHERE requireCharger = 0 AND allowMeteredNetworks = 1
  |ORDER BY timeToSend
  """.trimMargin(), ScheduledNotChargerMeteredBatchesCursorMapper(mapper) as (SqlCursor) -> T)

  public override fun scheduledNotChargerMeteredBatches(): Query<RemoteLogBatchConfigTable> =
      scheduledNotChargerMeteredBatches(ScheduledNotChargerMeteredBatchesMapper)

  /**
   * Wraps the call in a BatchMessagesQuery so batchId is bound each time the query executes;
   * columns map in order as time, message and batchId.
   */
  public override fun <T : Any> batchMessages(batchId: String, mapper: (
    time: Long,
    message: ByteArray,
    batchId: String
  ) -> T): Query<T> = BatchMessagesQuery(batchId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBytes(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * Default mapping into RemoteLogMessagesTable rows; the name batchId_ keeps the lambda parameter
   * from shadowing the function parameter.
   */
  public override fun batchMessages(batchId: String): Query<RemoteLogMessagesTable> =
      batchMessages(batchId) { time, message, batchId_ ->
    RemoteLogMessagesTable(
      time,
      message,
      batchId_
    )
  }

  public override fun upsertBatchConfig(
    id: String,
    url: String,
    time: Long,
    retries: Int,
    timeToSend: Long,
    requireCharger: Boolean,
    allowMeteredNetworks: Boolean
  ): Unit {
    // Because id is the primary key, a call with an existing id replaces that row. For example,
    // writing batch A again with retries 1 instead of 0 still leaves a single row for A.
    driver.execute(-418_946_123, """
    |INSERT OR REPLACE INTO RemoteLogBatchConfigTable(id, url, time, retries, timeToSend, requireCharger, allowMeteredNetworks)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7, UpsertBatchConfigBinder(id, url, time, retries, timeToSend,
        requireCharger, allowMeteredNetworks))
    // Config rows feed all three scheduled-batch queries, so all of them are told to re-run.
    notifyQueries(-418_946_123, { batchQueries() })
  }

  public override fun upsertMessage(
    time: Long,
    message: ByteArray,
    batchId: String
  ): Unit {
    // The message table has no primary or unique key, so OR REPLACE finds no conflict and each
    // call adds a new row.
    driver.execute(1_002_569_520, """
    |INSERT OR REPLACE INTO RemoteLogMessagesTable(time, message, batchId)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3, UpsertMessageBinder(time, message, batchId))
    notifyQueries(1_002_569_520, { batchMessages })
  }

  public override fun removeBatchConfig(id: String): Unit {
    driver.execute(1_871_338_044, """
    |DELETE FROM RemoteLogBatchConfigTable
    |WHERE id = ?
    """.trimMargin(), 1, RemoveBatchConfigBinder(id))
    notifyQueries(1_871_338_044, { batchQueries() })
  }

  public override fun removeBatchConfigsWithoutMessages(ids: Collection<String>): Unit {
    // Builds one placeholder per id; for example, three ids give (?, ?, ?). The statement id is
    // null because the SQL text changes with the count.
    val idsIndexes = createArguments(count = ids.size)
    // Deletes only the listed configs that no message row still references. For example, ids {A,
    // B}, where a message still has batchId A, remove only B.
    driver.execute(null, """
    |DELETE FROM RemoteLogBatchConfigTable
    |WHERE id IN $idsIndexes
    |AND id NOT IN (SELECT DISTINCT batchId FROM RemoteLogMessagesTable)
    """.trimMargin(), ids.size, RemoveBatchConfigsWithoutMessagesBinder(ids))
    notifyQueries(-1_468_052_406, { batchQueries() })
  }

  public override fun removeBatchMessages(batchId: String): Unit {
    driver.execute(-1_153_792_931, """
    |DELETE FROM RemoteLogMessagesTable
    |WHERE batchId = ?
    """.trimMargin(), 1, RemoveBatchMessagesBinder(batchId))
    notifyQueries(-1_153_792_931, { batchMessages })
  }

  public override fun removeMessages(msgTimes: Collection<Long>): Unit {
    val msgTimesIndexes = createArguments(count = msgTimes.size)
    // Matches on time across all batches, so every message with a listed time is deleted, whatever
    // its batchId.
    driver.execute(null, """
    |DELETE FROM RemoteLogMessagesTable
    |WHERE time IN $msgTimesIndexes
    """.trimMargin(), msgTimes.size, RemoveMessagesBinder(msgTimes))
    notifyQueries(1_245_310_472, { batchMessages })
  }

  /**
   * Registers in the batchMessages listener list and keeps batchId, so each execution binds it at
   * index 1 and returns rows ordered by time; toString gives the query a readable label.
   */
  private inner class BatchMessagesQuery<out T : Any>(
    @JvmField
    public val batchId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(batchMessages, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-2_075_845_771, """
    |SELECT *
    |FROM RemoteLogMessagesTable
    |WHERE batchId = ?
    |ORDER BY time
    """.trimMargin(), 1) {
      bindString(1, batchId)
    }

    public override fun toString(): String = "RemoteLog.sq:batchMessages"
  }
}
