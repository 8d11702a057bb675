/*
 * Gives the entrance-table queries, each scoped to one building: read its entrances, write one
 * entrance, or delete them all.
 */
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlin.Any
import kotlin.Double
import kotlin.Int
import kotlin.String
import kotlin.Unit
import kotlin.collections.Collection

public interface DBEntranceQueries : Transacter {
  /**
   * mapper receives the seven columns in DBEntrance order; the form without a mapper returns
   * DBEntrance rows.
   */
  public fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    description: String,
    isMain: Int,
    buildingId: String,
    floorId: String,
    x: Double,
    y: Double
  ) -> T): Query<T>

  public fun getForBuilding(buildingId: String): Query<DBEntrance>

  /**
   * Takes every column of one entrance row.
   */
  public fun upsert(
    id: String,
    description: String,
    isMain: Int,
    buildingId: String,
    floorId: String,
    x: Double,
    y: Double
  ): Unit

  /**
   * Removes the entrances of one building only.
   */
  public fun deleteForBuilding(buildingId: String): Unit
}
