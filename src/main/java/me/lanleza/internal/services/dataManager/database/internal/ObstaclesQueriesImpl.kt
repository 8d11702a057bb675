/*
 * Runs the SQL for the obstacles table in the same pattern as the map grid queries: keyed and
 * expiry selects that hand each row's seven columns to a mapper, and writes whose binders fill
 * placeholders inline. After each write, notifyQueries re-notifies every listened query of both
 * selects. Observers therefore re-read after inserts, timestamp touches and deletions alike, and
 * within a transaction the notice waits for it to end.
 */
package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import database.DbObstacles
import database.ObstaclesQueries
import kotlin.Any
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit

internal class ObstaclesQueriesImpl(
  internal val database: DataManagerSqlDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ObstaclesQueries {
  /**
   * Listened instances of each select register here, and every write notifies both lists.
   */
  internal val selectObstacles: MutableList<Query<*>> = copyOnWriteList()

  internal val selectExpiredObstacles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position 0 to 6 with non-null assertions, so a NULL throws. mapVersion is
   * read as Long and narrowed with toInt.
   */
  public override fun <T : Any> selectObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    mapper: (
      buildingId: String,
      floorId: String,
      mapId: String,
      spaceId: String,
      mapVersion: Int,
      filePath: String,
      lastReadTimeStampMillis: Long
    ) -> T
  ): Query<T> = SelectObstaclesQuery(buildingId, floorId, mapId, spaceId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getString(5)!!,
      cursor.getLong(6)!!
    )
  }

  /**
   * Convenience overload that maps rows straight into DbObstacles.
   */
  public override fun selectObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Query<DbObstacles> = selectObstacles(buildingId, floorId, mapId, spaceId, ::DbObstacles)

  /**
   * Matches rows whose lastReadTimeStampMillis is strictly less than the cutoff. With a cutoff of
   * 5000, a row read at 4999 qualifies and a row read at 5000 does not.
   */
  public override fun <T : Any> selectExpiredObstacles(olderThanMillis: Long, mapper: (
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    mapVersion: Int,
    filePath: String,
    lastReadTimeStampMillis: Long
  ) -> T): Query<T> = SelectExpiredObstaclesQuery(olderThanMillis) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getString(5)!!,
      cursor.getLong(6)!!
    )
  }

  public override fun selectExpiredObstacles(olderThanMillis: Long): Query<DbObstacles> =
      selectExpiredObstacles(olderThanMillis, ::DbObstacles)

  /**
   * INSERT OR REPLACE turns a conflict on a uniqueness constraint into a delete and insert, so a
   * repeated upsert replaces the whole row. mapVersion is widened to Long for binding.
   */
  public override fun upsertObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    mapVersion: Int,
    filePath: String,
    lastReadTimeStampMillis: Long
  ): Unit {
    driver.execute(1_127_388_364, """
    |INSERT OR REPLACE INTO obstacles(buildingId, floorId, mapId, spaceId, mapVersion, filePath, lastReadTimeStampMillis)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      bindString(1, buildingId)
      bindString(2, floorId)
      bindString(3, mapId)
      bindString(4, spaceId)
      bindLong(5, mapVersion.toLong())
      bindString(6, filePath)
      bindLong(7, lastReadTimeStampMillis)
    }
    notifyQueries(1_127_388_364, { selectObstacles + selectExpiredObstacles })
  }

  /**
   * Binds the new timestamp to the SET placeholder first, then the four keys. A key that matches
   * no row changes nothing but still notifies.
   */
  public override fun updateObstaclesReadTimestamp(
    lastReadTimeStampMillis: Long,
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit {
    driver.execute(-1_786_504_353, """
    |UPDATE obstacles
    |SET lastReadTimeStampMillis = ?
    |WHERE buildingId = ? AND floorId = ? AND mapId = ? AND spaceId = ?
    """.trimMargin(), 5) {
      bindLong(1, lastReadTimeStampMillis)
      bindString(2, buildingId)
      bindString(3, floorId)
      bindString(4, mapId)
      bindString(5, spaceId)
    }
    notifyQueries(-1_786_504_353, { selectObstacles + selectExpiredObstacles })
  }

  public override fun removeObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit {
    driver.execute(-2_041_236_885, """
    |DELETE FROM obstacles
    |WHERE buildingId = ? AND floorId = ? AND mapId = ? AND spaceId = ?
    """.trimMargin(), 4) {
      bindString(1, buildingId)
      bindString(2, floorId)
      bindString(3, mapId)
      bindString(4, spaceId)
    }
    notifyQueries(-2_041_236_885, { selectObstacles + selectExpiredObstacles })
  }

  /**
   * Clears every floor and map of the building in any space, unlike removeObstacles, which needs
   * all four keys.
   */
  public override fun removeBuildingObstacles(buildingId: String): Unit {
    driver.execute(653_129_870, """
    |DELETE FROM obstacles
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }
    notifyQueries(653_129_870, { selectObstacles + selectExpiredObstacles })
  }

  /**
   * Empties the table. The statement has no placeholders, so the parameter count is 0 and no
   * binder is given.
   */
  public override fun removeAllObstacles(): Unit {
    driver.execute(-180_233_216, """DELETE FROM obstacles""", 0)
    notifyQueries(-180_233_216, { selectObstacles + selectExpiredObstacles })
  }

  /**
   * Holds its four keys as fields, so each execute, first or after a notification, binds them in
   * WHERE order.
   */
  private inner class SelectObstaclesQuery<out T : Any>(
    @JvmField
    public val buildingId: String,
    @JvmField
    public val floorId: String,
    @JvmField
    public val mapId: String,
    @JvmField
    public val spaceId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectObstacles, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1_501_208_112, """
    |SELECT *
    |FROM obstacles
    |WHERE buildingId = ? AND floorId = ? AND mapId = ? AND spaceId = ?
    """.trimMargin(), 4) {
      bindString(1, buildingId)
      bindString(2, floorId)
      bindString(3, mapId)
      bindString(4, spaceId)
    }

    public override fun toString(): String = "Obstacles.sq:selectObstacles"
  }

  private inner class SelectExpiredObstaclesQuery<out T : Any>(
    @JvmField
    public val olderThanMillis: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectExpiredObstacles, mapper) {
    /**
     * Binds the cutoff as the single placeholder each time the query runs.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(2_098_406_653, """
    |SELECT *
    |FROM obstacles
    |WHERE lastReadTimeStampMillis < ?
    """.trimMargin(), 1) {
      bindLong(1, olderThanMillis)
    }

    public override fun toString(): String = "Obstacles.sq:selectExpiredObstacles"
  }
}
