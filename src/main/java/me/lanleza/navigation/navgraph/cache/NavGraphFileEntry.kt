/*
 * Holds one stored navigation graph file: its building, floor and map, the file itself, its
 * version, its key and its lastAccess value.
 */
package me.lanleza.navigation.navgraph.cache

import kotlin.Int
import kotlin.Long
import kotlin.String

public data class NavGraphFileEntry(
  public val buildingId: String,
  public val floorId: String,
  public val mapId: String,
  public val graphFile: String,
  public val version: Int,
  public val graphKey: String,
  public val lastAccess: Long
) {
  /**
   * Prints one field per line inside brackets; trimMargin strips each line up to and including its
   * leading '|'.
   */
  public override fun toString(): String = """
  |NavGraphFileEntry [
  |  buildingId: $buildingId
  |  floorId: $floorId
  |  mapId: $mapId
  |  graphFile: $graphFile
  |  version: $version
  |  graphKey: $graphKey
  |  lastAccess: $lastAccess
  |]
  """.trimMargin()
}
