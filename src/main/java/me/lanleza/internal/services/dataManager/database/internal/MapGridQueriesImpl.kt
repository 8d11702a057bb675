/*
 * Runs the SQL for the map_grid table: two parameterized selects that map each row through a
 * caller's mapper, and writes that upsert, touch and delete rows. Each select is a Query object
 * registered in its own listener list. Every write runs its statement through the driver and then
 * calls notifyQueries with both lists, so registered listeners of either select learn that the
 * table changed. Inside a transaction, TransacterImpl holds those notifications until the
 * transaction ends.
 */
package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import database.DbMapGrid
import database.MapGridQueries
import kotlin.Any
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal class MapGridQueriesImpl(
  internal val database: DataManagerSqlDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MapGridQueries {
  /**
   * Registered selectMapGrid queries. Copy-on-write lets notification iterate while queries
   * register or leave.
   */
  internal val selectMapGrid: MutableList<Query<*>> = copyOnWriteList()

  internal val selectExpiredMapGrids: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper receives the row's columns by position, as mapRow reads them. The four key
   * arguments are bound each time the query executes, not when it is built.
   */
  public override fun <T : Any> selectMapGrid(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    mapper: (
      buildingId: String,
      floorId: String,
      mapId: String,
      spaceId: String,
      engineVersion: String,
      mapVersion: Int,
      filePath: String,
      tag: ByteArray,
      vector: ByteArray,
      lastReadTimeStampMillis: Long,
      majorVersion: Int,
      gridType: MapGridType,
      createdBy: String
    ) -> T
  ): Query<T> = SelectMapGridQuery(buildingId, floorId, mapId, spaceId) { cursor ->
    mapRow(cursor, mapper)
  }

  public override fun selectMapGrid(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Query<DbMapGrid> = selectMapGrid(buildingId, floorId, mapId, spaceId, ::DbMapGrid)

  /**
   * Uses the same mapping as selectMapGrid, for rows whose last read time is strictly below
   * olderThanMillis. With olderThanMillis 1000, a row stamped 999 is returned and one stamped 1000
   * is not.
   */
  public override fun <T : Any> selectExpiredMapGrids(olderThanMillis: Long, mapper: (
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    engineVersion: String,
    mapVersion: Int,
    filePath: String,
    tag: ByteArray,
    vector: ByteArray,
    lastReadTimeStampMillis: Long,
    majorVersion: Int,
    gridType: MapGridType,
    createdBy: String
  ) -> T): Query<T> = SelectExpiredMapGridsQuery(olderThanMillis) { cursor ->
    mapRow(cursor, mapper)
  }

  public override fun selectExpiredMapGrids(olderThanMillis: Long): Query<DbMapGrid> =
      selectExpiredMapGrids(olderThanMillis, ::DbMapGrid)

  /**
   * Reads columns 0 to 12 by position and asserts each is non-null, so a NULL column throws.
   * Integer columns come back as Long and are narrowed with toInt, and the grid type text is
   * decoded through the database's adapter.
   */
  private fun <T : Any> mapRow(cursor: SqlCursor, mapper: (
    String,
    String,
    String,
    String,
    String,
    Int,
    String,
    ByteArray,
    ByteArray,
    Long,
    Int,
    MapGridType,
    String
  ) -> T): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getString(4)!!,
    cursor.getLong(5)!!.toInt(),
    cursor.getString(6)!!,
    cursor.getBytes(7)!!,
    cursor.getBytes(8)!!,
    cursor.getLong(9)!!,
    cursor.getLong(10)!!.toInt(),
    database.dbMapGridAdapter.gridTypeAdapter.decode(cursor.getString(11)!!),
    cursor.getString(12)!!
  )

  /**
   * INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and inserts the
   * new one. Upserting a grid again therefore overwrites every column, including the read
   * timestamp.
   */
  public override fun upsertMapGrid(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    engineVersion: String,
    mapVersion: Int,
    filePath: String,
    tag: ByteArray,
    vector: ByteArray,
    lastReadTimeStampMillis: Long,
    majorVersion: Int,
    gridType: MapGridType,
    createdBy: String
  ): Unit {
    driver.execute(-1_337_458_011, """
    |INSERT OR REPLACE INTO map_grid(buildingId, floorId, mapId, spaceId, engineVersion, mapVersion, filePath, tag, vector, lastReadTimeStampMillis, majorVersion, gridType, createdBy)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 13, UpsertMapGridStatementBinder(buildingId, floorId, mapId, spaceId,
        engineVersion, mapVersion, filePath, tag, vector, lastReadTimeStampMillis, majorVersion,
        this, gridType, createdBy))
    notifyQueries(-1_337_458_011, { selectMapGrid + selectExpiredMapGrids })
  }

  /**
   * The timestamp comes first because it binds the SET placeholder; the four keys bind the WHERE
   * clause. Matching no row is not an error.
   */
  public override fun updateMapGridReadTimestamp(
    lastReadTimeStampMillis: Long,
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit {
    driver.execute(1_904_125_687, """
    |UPDATE map_grid
    |SET lastReadTimeStampMillis = ?
    |WHERE buildingId = ? AND floorId = ? AND mapId = ? AND spaceId = ?
    """.trimMargin(), 5, UpdateMapGridReadTimestampStatementBinder(lastReadTimeStampMillis,
        buildingId, floorId, mapId, spaceId))
    // Notifies listeners of both selects even for a timestamp-only change, since the expired query
    // filters on that column.
    notifyQueries(1_904_125_687, { selectMapGrid + selectExpiredMapGrids })
  }

  public override fun removeMapGrid(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit {
    driver.execute(-606_227_270, """
    |DELETE FROM map_grid
    |WHERE buildingId = ? AND floorId = ? AND mapId = ? AND spaceId = ?
    """.trimMargin(), 4, RemoveMapGridStatementBinder(buildingId, floorId, mapId, spaceId))
    notifyQueries(-606_227_270, { selectMapGrid + selectExpiredMapGrids })
  }

  /**
   * Deletes every grid of the building, across all floors, maps and spaces.
   */
  public override fun removeMapGrids(buildingId: String): Unit {
    driver.execute(1_380_431_139, """
    |DELETE FROM map_grid
    |WHERE buildingId = ?
    """.trimMargin(), 1, RemoveMapGridsStatementBinder(buildingId))
    notifyQueries(1_380_431_139, { selectMapGrid + selectExpiredMapGrids })
  }

  public override fun removeAllMapGrids(): Unit {
    driver.execute(-1_015_563_804, """DELETE FROM map_grid""", 0)
    notifyQueries(-1_015_563_804, { selectMapGrid + selectExpiredMapGrids })
  }

  /**
   * Keeps the bind values as fields, so every execute, including re-runs after a notification,
   * binds the same four keys in placeholder order.
   */
  private inner class SelectMapGridQuery<out T : Any>(
    @JvmField
    public val buildingId: String,
    @JvmField
    public val floorId: String,
    @JvmField
    public val mapId: String,
    @JvmField
    public val spaceId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectMapGrid, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1_642_690_210, """
    |SELECT *
    |FROM map_grid
    |WHERE buildingId = ? AND floorId = ? AND mapId = ? AND spaceId = ?
    """.trimMargin(), 4) {
      bindString(1, buildingId)
      bindString(2, floorId)
      bindString(3, mapId)
      bindString(4, spaceId)
    }

    public override fun toString(): String = "MapGrid.sq:selectMapGrid"
  }

  private inner class SelectExpiredMapGridsQuery<out T : Any>(
    @JvmField
    public val olderThanMillis: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectExpiredMapGrids, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-270_860_529, """
    |SELECT *
    |FROM map_grid
    |WHERE lastReadTimeStampMillis < ?
    """.trimMargin(), 1) {
      bindLong(1, olderThanMillis)
    }

    public override fun toString(): String = "MapGrid.sq:selectExpiredMapGrids"
  }
}
