/*
 * Gives the building-table queries of the common database: read the buildings of a space or with
 * given ids, write one building, or remove them all.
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

/**
 * As a Transacter, it lets callers run several of these calls inside one transaction block.
 */
public interface DBBuildingQueries : Transacter {
  /**
   * Each read has two forms: this one builds a T from the twelve columns through mapper, and the
   * form without a mapper returns DBBuilding rows. A Query runs only when it is executed, for
   * example by executeAsList.
   */
  public fun <T : Any> getAllForSpace(spaceId: String?, mapper: (
    id: String,
    name: String,
    rotation: Double,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    geofence_latitude: Double,
    geofence_longitude: Double,
    geofence_altitude: Double,
    geofenceRadius: Double,
    primaryFloorId: String,
    spaceId: String?
  ) -> T): Query<T>

  /**
   * spaceId is nullable, matching the nullable spaceId column.
   */
  public fun getAllForSpace(spaceId: String?): Query<DBBuilding>

  /**
   * Takes a collection, so one query covers many building ids.
   */
  public fun <T : Any> getWithIds(id: Collection<String>, mapper: (
    id: String,
    name: String,
    rotation: Double,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    geofence_latitude: Double,
    geofence_longitude: Double,
    geofence_altitude: Double,
    geofenceRadius: Double,
    primaryFloorId: String,
    spaceId: String?
  ) -> T): Query<T>

  public fun getWithIds(id: Collection<String>): Query<DBBuilding>

  /**
   * Takes every column of one building row, in the same order as DBBuilding.
   */
  public fun upsert(
    id: String,
    name: String,
    rotation: Double,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    geofence_latitude: Double,
    geofence_longitude: Double,
    geofence_altitude: Double,
    geofenceRadius: Double,
    primaryFloorId: String,
    spaceId: String?
  ): Unit

  /**
   * Applies to every building row, not to a single space.
   */
  public fun removeAll(): Unit
}
