/*
 * Implements the tag database on a SQLDelight driver. The KClass extensions let
 * TaggingSqlDatabase's companion reach the private implementation and its Schema. Reads return
 * Query objects registered in the getAll or getBatch lists. Each write runs its statement and then
 * notifies both lists, so listeners of any open read run it again.
 */
package me.lanleza.ipssdk.realtime.database.internal

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlin.Any
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit
import kotlin.reflect.KClass
import me.lanleza.ipssdk.realtime.database.TaggingSqlDatabase
import me.lanleza.ipssdk.realtime.database.tagging.DBTag
import me.lanleza.ipssdk.realtime.database.tagging.DBTagQueries

internal val KClass<TaggingSqlDatabase>.schema: SqlDriver.Schema
  get() = TaggingSqlDatabaseImpl.Schema

internal fun KClass<TaggingSqlDatabase>.newInstance(driver: SqlDriver): TaggingSqlDatabase =
    TaggingSqlDatabaseImpl(driver)

private class TaggingSqlDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), TaggingSqlDatabase {
  public override val dBTagQueries: DBTagQueriesImpl = DBTagQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // Timestamp is the primary key, so two tags with the same timestamp share one row. This
      // column order fixes the cursor indexes 0 to 4 that the SELECT * mappers read.
      driver.execute(null, """
          |CREATE TABLE DBTag (
          |  timestamp INTEGER NOT NULL PRIMARY KEY,
          |  payload BLOB NOT NULL,
          |  status INTEGER NOT NULL,
          |  retries INTEGER NOT NULL,
          |  spaceId TEXT NOT NULL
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

private class DBTagQueriesImpl(
  private val database: TaggingSqlDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DBTagQueries {
  /**
   * Live getAll queries that have listeners; a write notifies them so their results are fetched
   * again.
   */
  internal val getAll: MutableList<Query<*>> = copyOnWriteList()

  internal val getBatch: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every column is NOT NULL, so the non-null assertions hold. Status and retries come back as
   * Long and are narrowed to Int.
   */
  public override fun <T : Any> getAll(mapper: (
    timestamp: Long,
    payload: ByteArray,
    status: Int,
    retries: Int,
    spaceId: String
  ) -> T): Query<T> = Query(-1_297_465_530, getAll, driver, "DBTag.sq", "getAll", """
  |SELECT *
  |FROM DBTag
  |ORDER BY timestamp
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!
    )
  }

  public override fun getAll(): Query<DBTag> = getAll(::DBTag)

  public override fun <T : Any> getBatch(limit: Long, mapper: (
    timestamp: Long,
    payload: ByteArray,
    status: Int,
    retries: Int,
    spaceId: String
  ) -> T): Query<T> = GetBatchQuery(limit) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!
    )
  }

  public override fun getBatch(limit: Long): Query<DBTag> = getBatch(limit, ::DBTag)

  public override fun upsert(
    timestamp: Long,
    payload: ByteArray,
    status: Int,
    retries: Int,
    spaceId: String
  ): Unit {
    // INSERT OR REPLACE makes this an upsert: an existing row with the same timestamp is removed
    // and the new values are written. Storing a tag again with a changed status or retry count
    // therefore replaces it.
    driver.execute(1_035_207_316, """
    |INSERT OR REPLACE INTO DBTag(timestamp, payload, status, retries, spaceId)
    |VALUES (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
      bindLong(1, timestamp)
      bindBytes(2, payload)
      bindLong(3, status.toLong())
      bindLong(4, retries.toLong())
      bindString(5, spaceId)
    }
    // Both lists are notified because an insert or replace can change what either read returns.
    // Inside a transaction, SQLDelight holds the notification until the transaction ends.
    notifyQueries(1_035_207_316, { getAll + getBatch })
  }

  public override fun delete(timestamp: Long): Unit {
    driver.execute(-1_882_946_447, """
    |DELETE FROM DBTag
    |WHERE timestamp = ?
    """.trimMargin(), 1) {
      bindLong(1, timestamp)
    }
    notifyQueries(-1_882_946_447, { getAll + getBatch })
  }

  private inner class GetBatchQuery<out T : Any>(
    public val limit: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBatch, mapper) {
    /**
     * Oldest tags come first. With limit 2 and timestamps 30, 10 and 20 stored, rows 10 and 20
     * come back; limit 0 returns none.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1_561_734_201, """
    |SELECT *
    |FROM DBTag
    |ORDER BY timestamp
    |LIMIT ?
    """.trimMargin(), 1) {
      bindLong(1, limit)
    }

    public override fun toString(): String = "DBTag.sq:getBatch"
  }
}
