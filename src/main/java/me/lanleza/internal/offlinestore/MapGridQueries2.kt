/*
 * Declares the query set for stored map grids and their keys: filtered selection, id lookup per
 * building, insert, update and delete. As a Transacter, it lets callers group several of these
 * calls in one transaction.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import me.lanleza.internal.services.dataModel.engine.MapGridType

internal interface MapGridQueries2 : Transacter {
  public fun selectMapGrids(
    buildingId: String,
    floorId: String?,
    key: String?,
    url: String?,
  ): Query<MapGridEntity>

  public fun selectIdsByBuilding(buildingId: Long): Query<String>

  public fun insertMapGrid(
    buildingId: String,
    floorId: String?,
    key: String?,
    url: String?,
    hash: String,
    version: Int,
    name: String,
    `data`: ByteArray,
    checksum: ByteArray,
    updatedAt: Long,
    status: Int,
    type: MapGridType,
    extra: String?,
  )

  public fun insertKey(
    key: String,
    fileUrl: String?,
    fileHash: String?,
    etag: String?,
  )

  /**
   * status is a String here, while insertMapGrid takes it as an Int.
   */
  public fun updateMapGrid(
    updatedAt: Long,
    name: String,
    status: String,
    extra: String?,
    id: String,
  )

  public fun deleteById(id: Long)

  public fun deleteAll()

  public fun deleteByKey(key: String)
}
