/*
 * Declares the database as a SQLDelight transacter exposing one query group for obstacles and one
 * for map grids. Its companion returns the schema and builds instances through extension functions
 * on this interface's KClass, so callers never name the implementation class.
 */
package me.lanleza.internal.services.dataManager.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import database.DbMapGrid
import database.MapGridQueries
import database.ObstaclesQueries
import me.lanleza.internal.services.dataManager.database.internal.newInstance
import me.lanleza.internal.services.dataManager.database.internal.schema

internal interface DataManagerSqlDatabase : Transacter {

    val obstaclesQueries: ObstaclesQueries

    val mapGridQueries: MapGridQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = DataManagerSqlDatabase::class.schema

        /**
         * The map-grid adapter is handed unchanged to the implementation's constructor.
         */
        operator fun invoke(driver: SqlDriver, dbMapGridAdapter: DbMapGrid.Adapter): DataManagerSqlDatabase {
            return DataManagerSqlDatabase::class.newInstance(driver, dbMapGridAdapter)
        }
    }
}
