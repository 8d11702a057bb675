/*
 * Gives the external-region-table queries for one building: read its regions, write one region, or
 * delete them all.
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

public interface DBExternalRegionQueries : Transacter {
  /**
   * metadata reaches the mapper as a nullable String, as the column allows.
   */
  public fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    name: String,
    metadata: String?,
    buildingId: String
  ) -> T): Query<T>

  public fun getForBuilding(buildingId: String): Query<DBExternalRegion>

  /**
   * metadata may be null.
   */
  public fun upsert(
    id: String,
    name: String,
    metadata: String?,
    buildingId: String
  ): Unit

  /**
   * Leaves the placement rows alone; DBExternalRegionPlacementQueries deletes those separately.
   */
  public fun deleteForBuilding(buildingId: String): Unit
}
