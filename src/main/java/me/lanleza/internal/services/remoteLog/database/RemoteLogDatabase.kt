/*
 * Declares the remote-log database as a SQLDelight Transacter that exposes its generated queries.
 * Its companion builds an instance from a SqlDriver and exposes the schema.
 */
package me.lanleza.internal.services.remoteLog.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import database.RemoteLogDatabaseQueries
import me.lanleza.internal.services.remoteLog.database.internal.newInstance
import me.lanleza.internal.services.remoteLog.database.internal.schema

internal interface RemoteLogDatabase : Transacter {

    val remoteLogDatabaseQueries: RemoteLogDatabaseQueries

    companion object {
        /**
         * The operator invoke lets callers write RemoteLogDatabase(driver) as if it were a
         * constructor.
         */
        operator fun invoke(
            driver: SqlDriver
        ): RemoteLogDatabase {
            return RemoteLogDatabase::class.newInstance(driver)
        }

        val schema: SqlDriver.Schema
            get() = RemoteLogDatabase::class.schema
    }
}
