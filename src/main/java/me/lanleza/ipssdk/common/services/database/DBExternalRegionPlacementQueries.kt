/*
 * Gives the region-placement-table queries, all scoped to one building: read its placements, write
 * one placement, or delete them all.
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

public interface DBExternalRegionPlacementQueries : Transacter {
  /**
   * mapper receives the seven columns in DBExternalRegionPlacement order; the form without a
   * mapper returns those rows.
   */
  public fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    features: String,
    vertices: String,
    buildingId: String,
    regionId: String,
    shapeType: Int,
    entrancesIds: String
  ) -> T): Query<T>

  public fun getForBuilding(buildingId: String): Query<DBExternalRegionPlacement>

  /**
   * The text columns are passed in as already-encoded strings.
   */
  public fun upsert(
    id: String,
    features: String,
    vertices: String,
    buildingId: String,
    regionId: String,
    shapeType: Int,
    entrancesIds: String
  ): Unit

  /**
   * Removes only the given building's placements; the region rows are in their own table and have
   * their own delete.
   */
  public fun deleteForBuilding(buildingId: String): Unit
}
