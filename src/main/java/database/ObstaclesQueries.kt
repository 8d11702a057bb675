/*
 * These are the obstacle table's queries, in the same shape as the map grid ones but with seven
 * columns: four ids, the map version, a file path and the last read time. Each select comes either
 * as a lambda-mapped Query<T> or as DbObstacles rows. The writes upsert, refresh the read time, or
 * remove one entry, one building's entries or all of them.
 */
package database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlin.Any
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Unit

public interface ObstaclesQueries : Transacter {
  public fun <T : Any> selectObstacles(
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
  ): Query<T>

  public fun selectObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Query<DbObstacles>

  public fun <T : Any> selectExpiredObstacles(olderThanMillis: Long, mapper: (
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    mapVersion: Int,
    filePath: String,
    lastReadTimeStampMillis: Long
  ) -> T): Query<T>

  public fun selectExpiredObstacles(olderThanMillis: Long): Query<DbObstacles>

  public fun upsertObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String,
    mapVersion: Int,
    filePath: String,
    lastReadTimeStampMillis: Long
  ): Unit

  /**
   * The timestamp is the first argument, and the four ids follow in key order.
   */
  public fun updateObstaclesReadTimestamp(
    lastReadTimeStampMillis: Long,
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit

  public fun removeObstacles(
    buildingId: String,
    floorId: String,
    mapId: String,
    spaceId: String
  ): Unit

  public fun removeBuildingObstacles(buildingId: String): Unit

  public fun removeAllObstacles(): Unit
}
