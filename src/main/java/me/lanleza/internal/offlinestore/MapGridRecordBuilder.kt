/*
 * Builds a map grid record from a stored grid entity, a fixed map id and a byte array passed on
 * each call. Every other field, timestamps included, is copied from the entity.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.mapGrid.MapGridRecord

internal class MapGridRecordBuilder(
    private val entity: MapGridEntity, private val mapId: String
) : (ByteArray) -> MapGridRecord {
    override fun invoke(byteArray: ByteArray): MapGridRecord {
        return MapGridRecord(
            entity.buildingId(),
            entity.floorId(),
            mapId,
            byteArray,
            entity.mapType(),
            entity.version(),
            entity.width(),
            entity.height(),
            entity.resolution(),
            entity.createdAt(),
            entity.lastAccessedAt()
        )
    }
}
