/*
 * Looks up one cached map-grid record by building, floor, map and obstacle id inside a SQLDelight
 * transaction and, when the record is found, stamps it with the current time so its access time
 * reflects this read.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.TransactionWithReturn
import me.lanleza.internal.infra.utils.core.time.TimeProvider

internal class RecordLookupTransaction(
    private val queries: MapGridQueries,
    private val buildingId: String,
    private val floorId: String?,
    private val mapId: String,
    private val obstacleId: String,
    private val clock: TimeProvider,
) : Function1<TransactionWithReturn<CachedRecord?>, CachedRecord?> {
    /**
     * The transaction argument p1 is not read; running both queries inside the transaction keeps
     * the lookup and the access-time update in one unit.
     */
    override fun invoke(p1: TransactionWithReturn<CachedRecord?>): CachedRecord? {
        // A null floorId is passed unchanged to both queries, so lookup and touch use the same
        // key; executeAsOneOrNull returns null when no row matches and throws if several match.
        val record = queries.recordQuery(
            buildingId = buildingId,
            floorId = floorId,
            mapId = mapId,
            obstacleId = obstacleId,
        ).executeAsOneOrNull()
        if (record != null) {
            // Refresh the access time of the record that was found
            queries.touch(
                accessTimeMillis = clock.currentTimeMillis,
                buildingId = buildingId,
                floorId = floorId,
                mapId = mapId,
                obstacleId = obstacleId,
            )
        }
        return record
    }
}
