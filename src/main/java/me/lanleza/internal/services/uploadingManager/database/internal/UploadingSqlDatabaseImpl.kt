package me.lanleza.internal.services.uploadingManager.database.internal

import com.squareup.sqldelight.db.SqlDriver

import kotlin.reflect.KClass

import me.lanleza.internal.services.uploadingManager.database.UploadingSqlDatabase

/**
 * Declared on KClass so the companion can reach the internal implementation through the class
 * reference.
 */
internal fun KClass<UploadingSqlDatabase>.getSchema(): SqlDriver.Schema {
    return UploadingSqlDatabaseImpl.Schema
}

internal fun KClass<UploadingSqlDatabase>.newInstance(driver: SqlDriver): UploadingSqlDatabase {
    return UploadingSqlDatabaseImpl(driver)
}
