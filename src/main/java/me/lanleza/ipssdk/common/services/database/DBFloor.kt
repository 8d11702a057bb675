/*
 * Holds one floor row: its names, order, building, map id, name and usage, and an optional height
 * and rotation.
 */
package me.lanleza.ipssdk.common.services.database

import kotlin.Double
import kotlin.Int
import kotlin.String

/**
 * shortName, height and rotation are the nullable columns; every other column always has a value.
 */
public data class DBFloor(
  public val id: String,
  public val name: String,
  public val shortName: String?,
  public val floorOrder: Int,
  public val buildingId: String,
  public val mapId: String,
  public val mapName: String,
  public val mapUsage: String,
  public val height: Double?,
  public val rotation: Double?
) {
  /**
   * Prints one indented line per column; a null column prints as "null".
   */
  public override fun toString(): String = """
  |DBFloor [
  |  id: $id
  |  name: $name
  |  shortName: $shortName
  |  floorOrder: $floorOrder
  |  buildingId: $buildingId
  |  mapId: $mapId
  |  mapName: $mapName
  |  mapUsage: $mapUsage
  |  height: $height
  |  rotation: $rotation
  |]
  """.trimMargin()
}
