package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataModel.engine.MapGridType

/**
 * A row of the map grid table, as MapGridQueries2.selectMapGrids returns it.
 */
internal data class MapGridEntity(
  public val id: Long,
  public val buildingId: String,
  public val floorId: String?,
  public val key: String?,
  public val url: String?,
  public val hash: String,
  public val version: Int,
  public val name: String,
  public val `data`: ByteArray,
  public val checksum: ByteArray,
  public val updatedAt: Long,
  public val status: Int,
  public val type: MapGridType,
  public val extra: String?
)
