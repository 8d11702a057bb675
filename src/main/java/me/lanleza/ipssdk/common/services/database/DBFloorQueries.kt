/*
 * Declares the floor table's queries: the floors of one building, read through a caller's mapper
 * or as DBFloor rows, an insert-or-replace keyed by floor id, and a delete of all floors of a
 * building. Being a Transacter, several calls can share one transaction.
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

public interface DBFloorQueries : Transacter {
  /**
   * The mapper's parameters follow the DBFloor table's column order, and shortName, height and
   * rotation are its only nullable values.
   */
  public fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    name: String,
    shortName: String?,
    floorOrder: Int,
    buildingId: String,
    mapId: String,
    mapName: String,
    mapUsage: String,
    height: Double?,
    rotation: Double?
  ) -> T): Query<T>

  public fun getForBuilding(buildingId: String): Query<DBFloor>

  public fun upsert(
    id: String,
    name: String,
    shortName: String?,
    floorOrder: Int,
    buildingId: String,
    mapId: String,
    mapName: String,
    mapUsage: String,
    height: Double?,
    rotation: Double?
  ): Unit

  public fun deleteForBuilding(buildingId: String): Unit
}
