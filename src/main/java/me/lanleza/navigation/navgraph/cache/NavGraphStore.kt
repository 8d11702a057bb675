/*
 * Caches serialized navigation graphs as files on disk, with a database row for each graph that
 * records its file path, version and a timestamp. Every write and delete goes through
 * runInDatabase. It launches the work on a lazily created single-thread coroutine scope and
 * returns at once, so callers of those suspend functions neither wait for the work nor see its
 * errors, which are only logged. Reads use withContext on the same scope, so they run on the same
 * thread as the queued writes and return the record, or null when the row or the file is missing.
 */
package me.lanleza.navigation.navgraph.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.lanleza.internal.infra.utils.core.FileManager
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.infra.utils.core.toByteArray
import me.lanleza.internal.infra.utils.core.toSerializableObject
import me.lanleza.navigation.common.diContainer
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraph
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

internal class NavGraphStore(
    private val database: NavGraphDatabase,
    private val fileManager: FileManager,
) : NavGraphStorage {
    private val logger: Lazy<Logger> = diContainer().inject()
    val timeProvider: Lazy<TimeProvider> = diContainer().inject()
    /**
     * Created on first use; because the context has a single thread, launched blocks and
     * getNavGraph never run their database or file work at the same time.
     */
    private val scope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(
            (diContainer().get<CoroutineContextProvider>())
                .newSingleThreadCoroutineContext()
        )
    }

    /**
     * Any exception from the block is logged under the NavGraphDatabase tag and swallowed. The
     * launched job is not returned, so a caller cannot join or cancel a single operation.
     */
    private fun runInDatabase(block: NavGraphQueries.() -> Unit) {
        scope.value.launch {
            try {
                database.navGraphQueries.block()
            } catch (e: Exception) {
                logger.value.e(tag = "NavGraphDatabase", message = "execute: db operation failed", throwable = e)
            }
        }
    }

    override suspend fun saveNavGraph(record: NavGraphRecord) {
        runInDatabase {
            val navGraphBytes = record.navGraph.toByteArray()
            // The path depends only on building and floor; for example, building B1 and floor F2
            // give /nav_graphs/B1/F2/nav_graph.
            val navGraphFileName =
                "/$NAV_GRAPH_FOLDER/${record.buildingId}/${record.floorId}/$NAV_GRAPH_FILE"
            // The file is written first, so the row is inserted only after writeFile has returned.
            val file = fileManager.getOrCreateFile(navGraphFileName)
            fileManager.writeFile(file, navGraphBytes)
            // NavGraphQueries names the space column graphFile and the file path column graphKey.
            insertNavGraph(
                buildingId = record.buildingId,
                floorId = record.floorId,
                mapId = record.mapId,
                graphFile = record.spaceId,
                version = record.version,
                graphKey = navGraphFileName,
                timestamp = timeProvider.value.currentTimeMillis,
            )
        }
    }

    override suspend fun deleteAllNavGraphs() {
        runInDatabase {
            // Deletes recursively under /nav_graphs/, removing only names that contain nav_graph,
            // and then clears every row.
            fileManager.deleteFiles("/$NAV_GRAPH_FOLDER/", true) { fileName -> fileName.contains(NAV_GRAPH_FILE) }
            deleteAll()
        }
    }

    override suspend fun deleteBuildingNavGraphs(buildingId: String) {
        runInDatabase {
            fileManager.deleteFiles("/$NAV_GRAPH_FOLDER/${buildingId}/", true) { fileName -> fileName.contains(NAV_GRAPH_FILE) }
            deleteNavGraphFile(buildingId)
        }
    }

    override suspend fun deleteNavGraph(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String,
    ) {
        runInDatabase {
            // Unlike the building-wide delete, no recursive flag is passed here. Files are removed
            // from the floor folder, and then the rows matching the four keys are deleted.
            fileManager.deleteFiles("/$NAV_GRAPH_FOLDER/${buildingId}/${floorId}/") { fileName -> fileName.contains(NAV_GRAPH_FILE) }
            deleteNavGraph(buildingId, floorId, mapId, spaceId)
        }
    }

    /**
     * Drops the graphs not read for [olderThan] milliseconds: their files first, then their rows.
     */
    override suspend fun deleteExpiredNavGraphs(olderThan: Double) {
        runInDatabase {
            // Example: a current time of 10_000 ms and olderThan 3_000.9 give a cutoff of 7_000,
            // because toLong truncates the fraction.
            val cutoff = timeProvider.value.currentTimeMillis - olderThan.toLong()
            // Files are removed inside the same transaction and before the rows, so the list of
            // paths is read while those rows still exist.
            transaction {
                selectFileNamesOlderThan(cutoff)
                    .executeAsList()
                    .forEach { fileName ->
                        fileManager.getFileOrNull(path = fileName)?.delete()
                    }
                deleteOlderThan(cutoff)
            }
        }
    }

    override suspend fun getNavGraph(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String,
    ): Outcome<NavGraphRecord?, NavigationError> =
        withContext(scope.value.coroutineContext) {
            with(database.navGraphQueries) {
                // NavGraphCacheTransaction yields the matching row, or null when none matches, in
                // which case the result is Success(null).
                val navGraphFileName = transactionWithResult(
                    bodyWithReturn = NavGraphCacheTransaction(this, buildingId, floorId, mapId, spaceId, this@NavGraphStore)
                ) ?: return@with Outcome.Success(null)
                // A missing file also gives Success(null), while a failed read keeps its failure,
                // mapped to a NavigationError.
                fileManager.getFileOrNull(path = navGraphFileName.graphKey)?.let { file ->
                    fileManager.readFile(file)
                        .mapFailure { it.toNavigationError() }
                        .map { navGraphBytes ->
                            NavGraphRecord(
                                version = navGraphFileName.version,
                                navGraph = navGraphBytes.toSerializableObject<NavGraph>(),
                                buildingId = buildingId,
                                floorId = floorId,
                                mapId = mapId,
                                spaceId = spaceId,
                            )
                        }
                } ?: Outcome.Success(null)
            }
        }

    private companion object {
        /**
         * NAV_GRAPH_FILE is both the file name and the substring that the delete filters match, so
         * changing it changes which files the deletes remove.
         */
        private const val NAV_GRAPH_FOLDER = "nav_graphs"
        private const val NAV_GRAPH_FILE = "nav_graph"
    }
}
