/*
 * Looks up one cached map grid by building, floor, map type and version inside a database
 * transaction. When the grid is found, its access time is also updated, so the read and the
 * timestamp write commit together.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.TransactionWithReturn

internal class GridLookupTransaction(
    private val queries: MapGridQueries2,
    private val buildingId: String,
    private val floorId: String,
    private val mapType: String,
    private val version: String,
    private val dependencies: MapGridDatabase
) : (TransactionWithReturn<MapGridEntity?>) -> MapGridEntity? {
    override fun invoke(tx: TransactionWithReturn<MapGridEntity?>): MapGridEntity? {
        val grid: MapGridEntity? =
            queries.selectMapGrids(buildingId, floorId, mapType, version).executeAsOneOrNull()
        // On a miss nothing is written and null is returned.
        if (grid != null) {
            queries.updateMapGrid(
                MapGridDatabase.getTimeProvider(dependencies).currentTimeMillis,
                buildingId,
                floorId,
                mapType,
                version
            )
        }
        return grid
    }
}
