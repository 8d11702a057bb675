/*
 * Declares the uploading database as a transacter exposing the upload item queries, with a
 * companion that hands out the schema and builds instances through the internal implementation.
 */
package me.lanleza.internal.services.uploadingManager.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

import database.DbUploadItemQueries

import me.lanleza.internal.services.uploadingManager.database.internal.getSchema
import me.lanleza.internal.services.uploadingManager.database.internal.newInstance

internal interface UploadingSqlDatabase : Transacter {
    companion object {
        val Schema: SqlDriver.Schema
            get() = UploadingSqlDatabase::class.getSchema()

        /**
         * Lets callers write UploadingSqlDatabase(driver) while the implementing class stays
         * private to the internal package.
         */
        operator fun invoke(driver: SqlDriver): UploadingSqlDatabase =
            UploadingSqlDatabase::class.newInstance(driver)
    }
    val dbUploadItemQueries: DbUploadItemQueries
}
