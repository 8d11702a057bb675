package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass
import me.lanleza.internal.services.remoteLog.database.RemoteLogDatabase

/**
 * Reached as RemoteLogDatabase::class.schema and returns the Schema held by RemoteLogDatabaseImpl.
 */
internal val KClass<RemoteLogDatabase>.schema : SqlDriver.Schema
    get() = RemoteLogDatabaseImpl.Schema

internal fun KClass<RemoteLogDatabase>.newInstance(
    driver: SqlDriver
) : RemoteLogDatabase = RemoteLogDatabaseImpl(driver)
