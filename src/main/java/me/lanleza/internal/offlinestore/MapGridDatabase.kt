/*
 * Stores map grids as files under a maps directory, with their metadata rows kept through
 * MapGridQueries. Loading runs on the database scope's context and waits for its result: a lookup
 * inside a transaction finds the row, then the file at the row's stored path is read and turned
 * into a record. Saving and deleting instead hand their work to runInDatabase, which launches it
 * on the same scope and returns at once. Those suspend calls therefore neither wait for the file
 * or row changes nor see their exceptions.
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
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRecord

internal class MapGridDatabase(
    private val databaseCoroutineScope: CoroutineScope,
    private val dataManagerDatabase: Database,
    private val fileManager: FileManager
) : MapGridDataSource
{
    private val logger by di.inject<Logger>()
    private val timeProvider by di.inject<TimeProvider>()

    override suspend fun loadMapGrid(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MapGridRecord?, LanlezaError>
    {
        // withContext makes the caller suspend until the block's Outcome is ready, unlike the
        // write paths, which only launch their work.
        return withContext(databaseCoroutineScope.coroutineContext) {
            val block: (MapGridQueries) -> Outcome<MapGridRecord?, LanlezaError> = { queries ->
                val gridEntity = queries.transactionWithResult(
                    bodyWithReturn = MapGridLookup(queries, buildingId, floorId, mapId, spaceId, this@MapGridDatabase)
                )
                if (gridEntity == null)
                {
                    // No matching row is a success carrying null, not an error.
                    Outcome.Success(null)
                }
                else
                {
                    val file = fileManager.getFileOrNull(gridEntity.filePath)
                    // A row whose file no longer exists is reported as a DbError rather than as
                    // null, so this case stays distinct from a grid that was never stored.
                    if (file == null)
                    {
                        Outcome.Failure(
                            DbError(
                                "map grid file was deleted, buildingId = $buildingId, floorId = $floorId, mapId = $mapId, spaceId $spaceId"
                            )
                        )
                    }
                    else
                    {
                        val fileData = fileManager.readFile(file)
                        // The file contents are combined with the row and mapId by
                        // MapGridRecordBuilder through the read outcome's map.
                        fileData.map(MapGridRecordBuilder(gridEntity, mapId))
                    }
                }
            }
            block(dataManagerDatabase.mapGridUrlQueries)
        }
    }

    override suspend fun deleteBuilding(buildingId: String)
    {
        runInDatabase { queries ->
            fileManager.deleteFiles("/maps/" + buildingId + '/', true, BuildingMapGridFilesFilter)
            queries.deleteByKey(buildingId)
        }
    }

    override suspend fun deleteMapGrid(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    )
    {
        runInDatabase { queries ->
            fileManager.deleteFiles("/maps/" + buildingId + '/' + floorId + '/', filter = FloorMapGridFilesFilter)
            queries.insertKey(buildingId, floorId, mapId, spaceId)
        }
    }

    override suspend fun saveMapGrid(key: String, record: MapGridRecord)
    {
        runInDatabase { queries ->
            val filePath = "$BASE_PATH${record.buildingId}/${record.floorId}/mapGrid_${record.mapId}"
            val gridFile = fileManager.getOrCreateFile(filePath)
            // The file is written before the row is inserted, so a write that throws leaves no row
            // pointing at it.
            fileManager.writeFile(gridFile, record.data)
            queries.insertMapGrid(
                record.buildingId,
                record.floorId,
                record.mapId,
                key,
                record.engineVersion,
                record.mapVersion,
                filePath,
                record.tag,
                record.vector,
                timeProvider.currentTimeMillis,
                record.majorVersion,
                record.type,
                record.createdBy
            )
        }
    }

    override suspend fun deleteOlderThan(olderThan: Double)
    {
        // The expiry cleanup runs inside one transaction and receives olderThan unchanged.
        runInDatabase { queries ->
            queries.transaction(body = ExpiredMapGridsCleanup(this, olderThan, queries))
        }
    }

    override suspend fun deleteAll()
    {
        runInDatabase { queries ->
            fileManager.deleteFiles("/maps/", true, AllMapGridFilesFilter)
            queries.deleteAll()
        }
    }

    // Runs the operation asynchronously on the database scope and logs any failure.
    private fun runInDatabase(block: (MapGridQueries) -> Unit)
    {
        // launch returns immediately, and the block runs later on databaseCoroutineScope.
        databaseCoroutineScope.launch {
            try
            {
                block(dataManagerDatabase.mapGridUrlQueries)
            }
            catch (e: Exception)
            {
                // Exceptions are logged and swallowed, so the caller gets no signal that the
                // operation failed.
                logger.e("MapGridDatabase", "execute: db operation failed", e)
            }
        }
    }

    private companion object
    {
        // Root of the saved file paths; the delete methods spell out the same /maps/ prefix
        // directly.
        private const val BASE_PATH = "/maps/"
    }
}
