/*
 * Holds one region placement row: the placement's region, building and shape type, with its
 * features, vertices and entrance ids.
 */
package me.lanleza.ipssdk.common.services.database

import kotlin.Int
import kotlin.String

/**
 * features, vertices and entrancesIds are each kept as a single text column, and this class does
 * not parse them.
 */
public data class DBExternalRegionPlacement(
  public val id: String,
  public val features: String,
  public val vertices: String,
  public val buildingId: String,
  public val regionId: String,
  public val shapeType: Int,
  public val entrancesIds: String
) {
  public override fun toString(): String = """
  |DBExternalRegionPlacement [
  |  id: $id
  |  features: $features
  |  vertices: $vertices
  |  buildingId: $buildingId
  |  regionId: $regionId
  |  shapeType: $shapeType
  |  entrancesIds: $entrancesIds
  |]
  """.trimMargin()
}
