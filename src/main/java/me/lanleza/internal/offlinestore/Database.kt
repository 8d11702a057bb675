/*
 * Declares a transactional database with two query sets, plus an extension that builds its
 * implementation from a SqlDriver.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal interface Database : Transacter {
    val mapGridQueries: MapGridQueries

    val mapGridUrlQueries: MapGridQueries2

    companion object
}

internal fun KClass<DatabaseInterface>.createDatabase(driver: SqlDriver): DatabaseInterface = DatabaseImpl(driver)
