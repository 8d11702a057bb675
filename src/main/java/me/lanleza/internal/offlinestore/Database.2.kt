package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Called on DatabaseInterface::class; always returns a new DatabaseImpl over the given driver.
 */
internal fun KClass<DatabaseInterface>.createDatabase(driver: SqlDriver): DatabaseInterface = DatabaseImpl(driver)
