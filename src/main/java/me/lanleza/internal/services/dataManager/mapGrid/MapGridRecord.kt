/*
 * Holds one stored map grid: three byte-array payloads, the building, floor and map ids it belongs
 * to, and engine and map version metadata.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataModel.engine.MapGridType

/**
 * Being a plain class rather than a data class, instances compare by reference.
 */
@Serializable
internal class MapGridRecord(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val data: ByteArray,
    val vector: ByteArray,
    val tag: ByteArray,
    val engineVersion: String,
    val mapVersion: Int,
    val type: MapGridType,
    val majorVersion: Int,
    val createdBy: String
)
