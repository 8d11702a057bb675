package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import database.DbMapGrid
import kotlin.reflect.KClass
import me.lanleza.internal.services.dataManager.database.DataManagerSqlDatabase

internal class DataManagerSqlDatabaseImpl(
    driver: SqlDriver,
    internal val dbMapGridAdapter: DbMapGrid.Adapter
) : TransacterImpl(driver), DataManagerSqlDatabase {

    /**
     * Both query sets share this driver, so they take part in transactions run through this
     * Transacter.
     */
    override val obstaclesQueries: ObstaclesQueriesImpl = ObstaclesQueriesImpl(this, driver)
    override val mapGridQueries: MapGridQueriesImpl = MapGridQueriesImpl(this, driver)

    public object Schema : SqlDriver.Schema {
        // Version 1 is the only schema; create() below builds it from scratch.
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            // One row per obstacles file: the key columns, the map version it was built for,
            // where the file lies and when it was last read (for expiry).
            driver.execute(null, """
                CREATE TABLE obstacles(
                  buildingId TEXT NOT NULL,
                  floorId TEXT NOT NULL,
                  mapId TEXT NOT NULL,
                  spaceId TEXT NOT NULL,
                  mapVersion INTEGER NOT NULL,
                  filePath TEXT NOT NULL,
                  lastReadTimeStampMillis INTEGER NOT NULL,
                  PRIMARY KEY (buildingId, floorId, mapId, spaceId)
                )
            """.trimIndent(), 0)
            // Same key as obstacles: one map grid file per map and space, with the engine data the
            // grid was made for.
            driver.execute(null, """
                CREATE TABLE map_grid(
                  buildingId TEXT NOT NULL,
                  floorId TEXT NOT NULL,
                  mapId TEXT NOT NULL,
                  spaceId TEXT NOT NULL,
                  engineVersion TEXT NOT NULL,
                  mapVersion INTEGER NOT NULL,
                  filePath TEXT NOT NULL,
                  tag BLOB NOT NULL,
                  vector BLOB NOT NULL,
                  lastReadTimeStampMillis INTEGER NOT NULL,
                  majorVersion INTEGER NOT NULL,
                  gridType TEXT NOT NULL,
                  createdBy TEXT NOT NULL,
                  PRIMARY KEY (buildingId, floorId, mapId, spaceId)
                )
            """.trimIndent(), 0)
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
        }
    }
}

/* Factory injection of the schema */
internal val KClass<DataManagerSqlDatabase>.schema: SqlDriver.Schema
    get() = DataManagerSqlDatabaseImpl.Schema

/* Factory injection of the database */
internal fun KClass<DataManagerSqlDatabase>.newInstance(
    driver: SqlDriver,
    DbMapGridAdapter: DbMapGrid.Adapter
): DataManagerSqlDatabase = DataManagerSqlDatabaseImpl(driver, DbMapGridAdapter)
