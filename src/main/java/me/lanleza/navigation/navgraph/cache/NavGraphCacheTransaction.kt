/*
 * Reads one nav-graph row by building, floor, map and file name and, if a row exists, stamps it
 * with the current time from the store's time provider. The class is a function from a SQLDelight
 * transaction handle to the entry, so it can serve as the body of a transactionWithResult call,
 * which keeps the read and the touch together.
 */
package me.lanleza.navigation.navgraph.cache

import com.squareup.sqldelight.TransactionWithReturn

// Looks up the cached entry and, when found, refreshes its access time.
internal class NavGraphCacheTransaction(
    private val database: NavGraphQueries,
    private val buildingId: String,
    private val floorId: String,
    private val mapId: String,
    private val spaceId: String,
    private val timeSource: NavGraphStore,
) : (TransactionWithReturn<NavGraphFileEntry?>) -> NavGraphFileEntry? {
    /**
     * The transaction handle is not used; all work goes through the database queries.
     */
    override fun invoke(transactionWithResult: TransactionWithReturn<NavGraphFileEntry?>): NavGraphFileEntry? {
        // spaceId is passed as graphFile. executeAsOneOrNull gives null when no row matches, and
        // SQLDelight throws if more than one row matches.
        return database.queryNavGraph(
            buildingId = buildingId,
            floorId = floorId,
            mapId = mapId,
            graphFile = spaceId,
        ).executeAsOneOrNull()?.also {
            // The touch runs only for a found row, so a miss writes nothing; the entry returned is
            // the one read before the timestamp changed.
            database.touchNavGraph(
                timestamp = timeSource.timeProvider.value.currentTimeMillis,
                buildingId = buildingId,
                floorId = floorId,
                mapId = mapId,
                graphFile = spaceId,
            )
        }
    }
}
