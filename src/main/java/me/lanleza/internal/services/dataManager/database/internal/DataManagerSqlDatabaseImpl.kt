/*
 * Implements the database by binding a SQL driver to transaction handling and creating one query
 * object per table group. Version 1 of the schema has two tables, each keyed by a unique text id
 * with a nullable JSON text column. Top-level extensions on the interface's KClass return this
 * schema and construct the implementation, which is how the interface's companion reaches it
 * without naming this class.
 */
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
     * Both query objects get this instance as their transacter and share the same driver, so their
     * statements run against one connection and its transactions.
     */
    override val obstaclesQueries: ObstaclesQueriesImpl = ObstaclesQueriesImpl(this, driver)
    override val mapGridQueries: MapGridQueriesImpl = MapGridQueriesImpl(this, driver)

    public object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            driver.execute(null, """
                CREATE TABLE obstacle(
                  id TEXT NOT NULL PRIMARY KEY UNIQUE,
                  json_string TEXT
                )
            """.trimIndent(), 0)
            driver.execute(null, """
                CREATE TABLE map_grid(
                  map_id TEXT NOT NULL PRIMARY KEY UNIQUE,
                  json_string TEXT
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
