/*
 * Holds one entrance row: its description, main flag, building, floor and position.
 */
package me.lanleza.ipssdk.common.services.database

import kotlin.Double
import kotlin.Int
import kotlin.String

/**
 * isMain is stored as an Int column, not a Boolean.
 */
public data class DBEntrance(
  public val id: String,
  public val description: String,
  public val isMain: Int,
  public val buildingId: String,
  public val floorId: String,
  public val x: Double,
  public val y: Double
) {
  /**
   * Prints the class name and then one indented line per column.
   */
  public override fun toString(): String = """
  |DBEntrance [
  |  id: $id
  |  description: $description
  |  isMain: $isMain
  |  buildingId: $buildingId
  |  floorId: $floorId
  |  x: $x
  |  y: $y
  |]
  """.trimMargin()
}
