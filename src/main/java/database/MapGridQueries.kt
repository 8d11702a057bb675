/*
 * These are the map grid table's queries. Reads return SQLDelight Query objects, either mapped
 * through a caller's lambda that receives every column or as DbMapGrid rows. Writes return Unit. A
 * grid is addressed by building, floor, map and space id. The removals widen from one grid, to one
 * building, to the whole table. As a Transacter, several of these calls can run inside one
 * transaction.
 */
package database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlin.Any
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal interface MapGridQueries : Transacter {
  /**
   * The mapper receives the columns in the same order and types as DbMapGrid's constructor, so a
   * reference to that constructor fits it.
   */
  public fun <T : Any> selectMapGrid(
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
  ): Query<T>

  public fun selectMapGrid(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Query<DbMapGrid>

  public fun <T : Any> selectExpiredMapGrids(olderThanMillis: Long, mapper: (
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
  ) -> T): Query<T>

  public fun selectExpiredMapGrids(olderThanMillis: Long): Query<DbMapGrid>

  public fun upsertMapGrid(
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
  ): Unit

  /**
   * The new timestamp is the first argument, ahead of the four ids that pick the row.
   */
  public fun updateMapGridReadTimestamp(
    lastReadTimeStampMillis: Long,
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit

  public fun removeMapGrid(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit

  public fun removeMapGrids(buildingId: String): Unit

  public fun removeAllMapGrids(): Unit
}
