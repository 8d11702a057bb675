/*
 * Holds one building row of the common database: its name, rotation, location, geofence centre and
 * radius, primary floor and the optional space it belongs to.
 */
package me.lanleza.ipssdk.common.services.database

import kotlin.Double
import kotlin.String

/**
 * Column names are kept as written, geofence_latitude included, because the query mappers use the
 * same names. spaceId is the one nullable column.
 */
public data class DBBuilding(
  public val id: String,
  public val name: String,
  public val rotation: Double,
  public val latitude: Double,
  public val longitude: Double,
  public val altitude: Double,
  public val geofence_latitude: Double,
  public val geofence_longitude: Double,
  public val geofence_altitude: Double,
  public val geofenceRadius: Double,
  public val primaryFloorId: String,
  public val spaceId: String?
) {
  /**
   * trimMargin strips everything up to each "|", so this prints "DBBuilding [" followed by one
   * indented "name: value" line per column and a closing "]".
   */
  public override fun toString(): String = """
  |DBBuilding [
  |  id: $id
  |  name: $name
  |  rotation: $rotation
  |  latitude: $latitude
  |  longitude: $longitude
  |  altitude: $altitude
  |  geofence_latitude: $geofence_latitude
  |  geofence_longitude: $geofence_longitude
  |  geofence_altitude: $geofence_altitude
  |  geofenceRadius: $geofenceRadius
  |  primaryFloorId: $primaryFloorId
  |  spaceId: $spaceId
  |]
  """.trimMargin()
}
