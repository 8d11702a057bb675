/*
 * Implements the uploading database for the public interface and exposes it only through two
 * extension functions on its KClass, so the concrete classes stay private. The database and its
 * query object are each transacters over the same driver, and the schema reports version 1.
 */
package me.lanleza.internal.services.uploadingManager.database.internal

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import database.DbUploadItemQueries

import kotlin.reflect.KClass

import me.lanleza.internal.services.uploadingManager.database.UploadingSqlDatabase

/**
 * The receiver is not used; it only makes the call read as
 * UploadingSqlDatabase::class.getSchema().
 */
internal fun KClass<UploadingSqlDatabase>.getSchema(): SqlDriver.Schema {
    return UploadingSqlDatabaseImpl.Schema
}

internal fun KClass<UploadingSqlDatabase>.newInstance(driver: SqlDriver): UploadingSqlDatabase {
    return UploadingSqlDatabaseImpl(driver)
}

private class UploadingSqlDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), UploadingSqlDatabase {
    /**
     * Built once per database with the same driver, so queries and database transactions go
     * through one connection source.
     */
    override val dbUploadItemQueries: DbUploadItemQueriesImpl = DbUploadItemQueriesImpl(this, driver)

    /**
     * Version 1 with an empty migrate, so any version change leaves existing tables as they are.
     */
    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        // The upload items' table is created with the uploading manager's queries; none is called
        // yet.
        override fun create(driver: SqlDriver) {
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
        }
    }
}

private class DbUploadItemQueriesImpl(
    private val database: UploadingSqlDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), DbUploadItemQueries
