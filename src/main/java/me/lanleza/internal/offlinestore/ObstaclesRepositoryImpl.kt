/*
 * Stores obstacle grids for a building, floor, map and space as a byte file plus a database row
 * holding the file's relative path, map version and save time. Writes, deletes and altitude
 * updates are queued on databaseCoroutineScope through launchDbOperation, which returns before the
 * work runs and only logs failures. fetchRecord instead switches into that scope's context and
 * waits for its result. Reading needs both the row, which locates the file, and the file, whose
 * bytes are turned back into an ObstaclesRecord.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.DbError
import me.lanleza.internal.infra.utils.core.FileManager
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.infra.utils.core.toByteArray

/**
 * Keeps obstacle data as a file under maps/<building>/<floor>/<map>/<space>/obstacles and a database row that
 * points to its relative path.
 */
internal class ObstaclesRepositoryImpl(
    private val databaseCoroutineScope: CoroutineScope,
    private val dataManagerDatabase: Database,
    private val fileManager: FileManager,
) : OfflineDataStore {

    private val logger: Logger by di.inject(Logger::class)
    private val timeProvider: TimeProvider by di.inject(TimeProvider::class)

    override suspend fun saveRecord(record: ObstaclesRecord) {
        launchDbOperation { mapGridQueries ->
            val bytes = record.data.toByteArray()
            // The path holds mapId and spaceId, so each record for one building, floor, map and space
            // has its own file. For example, building "b1", floor "f2", map "m3" and space "s4" give
            // "/maps/b1/f2/m3/s4/obstacles".
            val relativeFilePath =
                "/$MAPS_FOLDER/${record.buildingId}/${record.floorId}/${record.mapId}/${record.spaceId}/$OBSTACLES_FOLDER"
            val fileToSave = fileManager.getOrCreateFile(relativeFilePath)
            // The file is written before the row is inserted, so if writing throws, no new row is
            // added; the exception ends the block and is logged.
            fileManager.writeFile(fileToSave, bytes)
            with(record) {
                // The row stores the relative path rather than the bytes, along with the map
                // version and the current time in milliseconds.
                mapGridQueries.insertRecord(
                    buildingId,
                    floorId,
                    mapId,
                    spaceId,
                    data.mapVersion,
                    relativeFilePath,
                    timeProvider.currentTimeMillis
                )
            }
        }
    }

    override suspend fun saveSession(spaceId: String, buildingId: String, floorId: String, mapId: String) {
        launchDbOperation { mapGridQueries ->
            val cacheRecordPathPrefix = buildString {
                append("/$MAPS_FOLDER/")
                append("$buildingId/")
                append("$floorId/")
                append("$mapId/")
                append("$spaceId/")
            }

            // Removes the obstacles file of this map and space, and the matching rows.
            fileManager.deleteFiles(cacheRecordPathPrefix, name = { it.endsWith(OBSTACLES_FOLDER) })
            // Rows are matched on all four ids, the same scope as the path prefix built above, for
            // example "/maps/b1/f2/m3/s4/".
            mapGridQueries.deleteRecords(
                buildingId = buildingId,
                floorId = floorId,
                mapId = mapId,
                spaceId = spaceId
            )
        }
    }

    override suspend fun fetchRecord(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<ObstaclesRecord?, LanlezaError> {
        // Kept as a lambda so the whole read, database and file alike, runs inside the withContext
        // below; exceptions thrown here are not caught and reach the caller, unlike those in the
        // launched operations.
        val fetchRecord = { mapGridQueries: MapGridQueries ->
            val recordCached =
                mapGridQueries.transactionWithResult {
                    val recordsCached = mapGridQueries.selectRecords(
                        buildingId = buildingId,
                        floorId = floorId,
                        mapId = mapId,
                        spaceId = spaceId
                    ).executeAsOneOrNull()
                    recordsCached
                }

            if (recordCached == null) {
                // No row for these ids yields a success with a null record, not an error.
                Outcome.Success<ObstaclesRecord?, LanlezaError>(null)
            } else {
                val fileToRead = fileManager.getFileOrNull(recordCached.filePath)
                // A row whose file no longer exists becomes a Failure carrying DbError, distinct
                // from the null success above.
                if (fileToRead == null) {
                    Outcome.Failure<ObstaclesRecord?, LanlezaError>(
                        DbError(
                            message = "obstacles file was deleted, buildingId = $buildingId, floorId = $floorId, " +
                                "mapId = $mapId, spaceId = $spaceId"
                        )
                    )
                } else {
                    // A failure from readFile passes through unchanged; successful bytes are
                    // rebuilt into a record using the ids from the arguments, not from the row.
                    fileManager.readFile(fileToRead)
                        .map { safeBytes ->
                            safeBytes.toObstaclesRecord(spaceId, buildingId, floorId, mapId)
                        }
                }
            }
        }

        val outcome: Outcome<ObstaclesRecord?, LanlezaError> = withContext(databaseCoroutineScope.coroutineContext) {
            fetchRecord(dataManagerDatabase.mapGridQueries)
        }

        return outcome
    }

    override suspend fun clearAll() {
        // Deletes files whose names end in obstacles, starting from /maps/, then clears every row.
        launchDbOperation { mapGridQueries ->
            fileManager.deleteFiles(dir = "/$MAPS_FOLDER/", contains = true, name = { it.endsWith(OBSTACLES_FOLDER) })
            mapGridQueries.clearAll()
        }
    }

    override suspend fun deleteByKey(buildingId: String) {
        // Uses the same file pattern, limited to one building's folder; rows are removed by
        // buildingId alone, covering all of that building's floors, maps and spaces.
        launchDbOperation { mapGridQueries ->
            val cacheRecordFolderPath = "/$MAPS_FOLDER/$buildingId/"
            fileManager.deleteFiles(dir = cacheRecordFolderPath, contains = true, name = { it.endsWith(OBSTACLES_FOLDER) })
            mapGridQueries.deleteByBuildingId(buildingId)
        }
    }

    override suspend fun saveAltitude(altitude: Double) {
        launchDbOperation { mapGridQueries ->
            mapGridQueries.transaction {

                // Every row is read and updated with the same altitude inside one transaction, so
                // the updates commit together or not at all.
                mapGridQueries.selectAll().executeAsList()
                    .forEach { mapGridQueries.updateFunctionFloorIntersectWithAltitude(altitude, it) }
            }
        }
    }

    // Runs the operation on the database scope; failures are logged, not rethrown.
    private fun launchDbOperation(block: (MapGridQueries) -> Unit) {
        // launch returns at once, so callers of the suspend functions above do not wait for the
        // work; the catch keeps the exception from reaching the scope.
        databaseCoroutineScope.launch {
            try {
                block(dataManagerDatabase.mapGridQueries)
            } catch (e: Exception) {
                logger.e("ObstaclesDatabase", "execute: db operation failed", e)
            }
        }
    }

    private companion object {
        private const val MAPS_FOLDER = "maps"
        private const val OBSTACLES_FOLDER = "obstacles"
    }
}
