/*
 * Saves, loads and removes the obstacles of each space's map. Saving serializes the Obstacles to
 * bytes, writes the file and upserts a row with the map version and the save time. Loading finds
 * the row, checks that the file exists, refreshes the read time and deserializes the bytes back.
 * Deletion works for one space's map, for a building, for everything, or by the age of the last
 * read.
 */
package me.lanleza.internal.services.dataManager.obstacles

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
import me.lanleza.internal.infra.utils.core.toByteArray
import me.lanleza.internal.infra.utils.core.toSerializableObject
import me.lanleza.internal.services.dataManager.database.DataManagerSqlDatabase

/**
 * Keeps each map's obstacles as a file under maps/<building>/<floor>/<map>/obstacles and a row
 * that points to it. All work runs in [coroutineScope]'s context, one operation at a time.
 */
internal class ObstaclesDatabaseImpl(
    private val coroutineScope: CoroutineScope,
    private val dataManagerDatabase: DataManagerSqlDatabase,
    private val fileManager: FileManager,
) : ObstaclesDatabase {
    private val logger: Logger by di.inject()
    private val timeProvider: TimeProvider by di.inject()
    /**
     * A getter, so each access asks dataManagerDatabase for its obstaclesQueries again.
     */
    private val queries get() = dataManagerDatabase.obstaclesQueries

    override suspend fun getObstacles(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<ObstaclesRecord, LanlezaError> = inDatabase {
        val row = queries.selectObstacles(buildingId, floorId, mapId, spaceId).executeAsOneOrNull()
            ?: return@inDatabase Outcome.Failure(DbError("no obstacles for mapId = $mapId"))
        val file = fileManager.getFileOrNull(row.filePath)
            ?: return@inDatabase Outcome.Failure(DbError("obstacles file was deleted, mapId = $mapId"))
        // Refreshing the read time keeps obstacles in use out of deleteExpiredObstacles; it
        // happens even if the file read below fails.
        queries.updateObstaclesReadTimestamp(timeProvider.currentTimeMillis, buildingId, floorId, mapId, spaceId)
        // spaceId and the map keys come from the arguments. The bytes are read back as Obstacles,
        // the form saveObstacles writes.
        fileManager.readFile(file).map { bytes ->
            ObstaclesRecord(spaceId, buildingId, floorId, mapId, bytes.toSerializableObject<Obstacles>())
        }
    }

    override suspend fun saveObstacles(toSave: ObstaclesRecord) = inDatabase {
        val filePath = filePath(toSave.buildingId, toSave.floorId, toSave.mapId)
        // The path has no space in it, so every space's row for one map points to the same file,
        // and a save overwrites it.
        fileManager.writeFile(fileManager.getOrCreateFile(filePath), toSave.data.toByteArray())
        queries.upsertObstacles(
            toSave.buildingId,
            toSave.floorId,
            toSave.mapId,
            toSave.spaceId,
            toSave.data.mapVersion,
            filePath,
            timeProvider.currentTimeMillis
        )
    }

    override suspend fun deleteObstacles() = inDatabase {
        fileManager.deleteFiles("/$MAPS_FOLDER/", true) { it == OBSTACLES_FILE }
        queries.removeAllObstacles()
    }

    override suspend fun deleteObstacles(spaceId: String, buildingId: String, floorId: String, mapId: String) = inDatabase {
        queries.removeObstacles(buildingId, floorId, mapId, spaceId)
        val path = filePath(buildingId, floorId, mapId)
        // The file is deleted only when no row returned for a Long.MAX_VALUE cutoff still has this
        // path, so another space's row keeps it.
        if (queries.selectExpiredObstacles(Long.MAX_VALUE).executeAsList().none { it.filePath == path }) {
            fileManager.getFileOrNull(path)?.delete()
        }
        // Makes the block, and so the call, return Unit.
        Unit
    }

    override suspend fun deleteObstacles(buildingId: String) = inDatabase {
        // Files are matched by name only, so map grid files in the same folders stay.
        fileManager.deleteFiles("/$MAPS_FOLDER/$buildingId/", true) { it == OBSTACLES_FILE }
        queries.removeBuildingObstacles(buildingId)
    }

    override suspend fun deleteExpiredObstacles(exceptLastDays: Double) = inDatabase {
        // Example: exceptLastDays 0.5 gives 43_200_000 ms before now; with 0, the cutoff is now
        // itself.
        val olderThanMillis = timeProvider.currentTimeMillis - (exceptLastDays * TimeUnit.DAYS.toMillis(1)).toLong()
        queries.selectExpiredObstacles(olderThanMillis).executeAsList().forEach { row ->
            fileManager.getFileOrNull(row.filePath)?.delete()
            queries.removeObstacles(row.buildingId, row.floorId, row.mapId, row.spaceId)
        }
    }

    private suspend fun <T> inDatabase(block: () -> T): T =
        withContext(coroutineScope.coroutineContext) {
            try {
                block()
            } catch (e: Exception) {
                logger.e(TAG, "obstacles database operation failed", e)
                // Rethrown after logging, so callers still see the failure.
                throw e
            }
        }

    private fun filePath(buildingId: String, floorId: String, mapId: String) =
        "/$MAPS_FOLDER/$buildingId/$floorId/$mapId/$OBSTACLES_FILE"

    private companion object {
        private const val TAG = "ObstaclesDatabase"
        private const val MAPS_FOLDER = "maps"
        private const val OBSTACLES_FILE = "obstacles"
    }
}
