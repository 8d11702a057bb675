/*
 * Stores and loads map grids as a file plus one database row for each space, building, floor and
 * map. Saving writes the file and then upserts the row. Reading looks up the row, checks that the
 * file still exists, refreshes the row's read time and returns the file bytes with the row's
 * fields. Rows whose last read is older than a cutoff are removed, and their file goes once no
 * remaining row points to it. Every operation runs through inDatabase, which switches to the given
 * scope's context and logs any exception before rethrowing it.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.DbError
import me.lanleza.internal.infra.utils.core.FileManager
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.database.DataManagerSqlDatabase

/**
 * Keeps each map grid's data as a file under maps/<building>/<floor>/<map>/mapgrid and a database
 * row with its versions, vector and tag that points to that file, as ObstaclesDatabaseImpl does
 * for the obstacles.
 */
internal class MapGridDatabaseImpl(
    private val coroutineScope: CoroutineScope,
    private val dataManagerDatabase: DataManagerSqlDatabase,
    private val fileManager: FileManager,
) : MapGridDatabase {
    private val logger: Logger by di.inject()
    private val timeProvider: TimeProvider by di.inject()
    /**
     * A getter, so each access asks dataManagerDatabase for its mapGridQueries again.
     */
    private val queries get() = dataManagerDatabase.mapGridQueries

    override suspend fun getMapGrid(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MapGridRecord, LanlezaError> = inDatabase {
        // The query key order is building, floor, map, space; spaceId is used only for the lookup
        // and is not copied into the record.
        val row = queries.selectMapGrid(buildingId, floorId, mapId, spaceId).executeAsOneOrNull()
            ?: return@inDatabase Outcome.Failure(DbError("no map grid for mapId = $mapId"))
        val file = fileManager.getFileOrNull(row.filePath)
            ?: return@inDatabase Outcome.Failure(DbError("map grid file was deleted, mapId = $mapId"))
        // Refreshing the read time keeps a grid in use out of deleteExpiredMapGrids. It happens
        // before the file is read, so a read that fails still counts as a use.
        queries.updateMapGridReadTimestamp(timeProvider.currentTimeMillis, buildingId, floorId, mapId, spaceId)
        fileManager.readFile(file).map { bytes ->
            MapGridRecord(
                buildingId = row.buildingId,
                floorId = row.floorId,
                mapId = row.mapId,
                data = bytes,
                vector = row.vector,
                tag = row.tag,
                engineVersion = row.engineVersion,
                mapVersion = row.mapVersion,
                type = row.gridType,
                majorVersion = row.majorVersion,
                createdBy = row.createdBy
            )
        }
    }

    override suspend fun saveMapGrid(spaceId: String, toSave: MapGridRecord) = inDatabase {
        // The path has no space in it. Saving for one space therefore overwrites the file that
        // other spaces' rows for the same map point to.
        val filePath = filePath(toSave.buildingId, toSave.floorId, toSave.mapId)
        fileManager.writeFile(fileManager.getOrCreateFile(filePath), toSave.data)
        queries.upsertMapGrid(
            toSave.buildingId,
            toSave.floorId,
            toSave.mapId,
            spaceId,
            toSave.engineVersion,
            toSave.mapVersion,
            filePath,
            toSave.tag,
            toSave.vector,
            timeProvider.currentTimeMillis,
            toSave.majorVersion,
            toSave.type,
            toSave.createdBy
        )
    }

    override suspend fun deleteMapGrids(buildingId: String) = inDatabase {
        // Files are matched by name only, so other files in the building folder, such as
        // obstacles, stay.
        fileManager.deleteFiles("/$MAPS_FOLDER/$buildingId/", true) { it == MAP_GRID_FILE }
        queries.removeMapGrids(buildingId)
    }

    override suspend fun deleteMapGrids() = inDatabase {
        fileManager.deleteFiles("/$MAPS_FOLDER/", true) { it == MAP_GRID_FILE }
        queries.removeAllMapGrids()
    }

    override suspend fun deleteExpiredMapGrids(exceptLastDays: Double) = inDatabase {
        // The cutoff is now minus the days in milliseconds. Example: exceptLastDays 1.5 gives
        // 129_600_000 ms, and now 1_000_000_000_000 gives a cutoff of 999_870_400_000.
        val olderThanMillis = timeProvider.currentTimeMillis - (exceptLastDays * TimeUnit.DAYS.toMillis(1)).toLong()
        queries.selectExpiredMapGrids(olderThanMillis).executeAsList().forEach { row ->
            queries.removeMapGrid(row.buildingId, row.floorId, row.mapId, row.spaceId)
            deleteFileIfUnused(row.buildingId, row.floorId, row.mapId)
        }
    }

    override suspend fun deleteMapGrid(spaceId: String, buildingId: String, floorId: String, mapId: String) = inDatabase {
        queries.removeMapGrid(buildingId, floorId, mapId, spaceId)
        deleteFileIfUnused(buildingId, floorId, mapId)
    }

    // The file is shared by the spaces of one map; it goes once no row points to it.
    private fun deleteFileIfUnused(buildingId: String, floorId: String, mapId: String) {
        val path = filePath(buildingId, floorId, mapId)
        // The file is deleted only if no row returned for a Long.MAX_VALUE cutoff still has this
        // path.
        if (queries.selectExpiredMapGrids(Long.MAX_VALUE).executeAsList().none { it.filePath == path }) {
            fileManager.getFileOrNull(path)?.delete()
        }
    }

    private suspend fun <T> inDatabase(block: () -> T): T =
        withContext(coroutineScope.coroutineContext) {
            try {
                block()
            } catch (e: Exception) {
                logger.e(TAG, "map grid database operation failed", e)
                // The exception is rethrown after logging, so callers still see the failure.
                throw e
            }
        }

    private fun filePath(buildingId: String, floorId: String, mapId: String) =
        "/$MAPS_FOLDER/$buildingId/$floorId/$mapId/$MAP_GRID_FILE"

    private companion object {
        private const val TAG = "MapGridDatabase"
        private const val MAPS_FOLDER = "maps"
        private const val MAP_GRID_FILE = "mapgrid"
    }
}
