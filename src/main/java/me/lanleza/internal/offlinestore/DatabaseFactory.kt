/*
 * Called as OfflineDatabase::class.createDatabase(driver) and returns an OfflineDatabaseImpl over
 * that driver.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlDriver

import kotlin.reflect.KClass

internal fun KClass<OfflineDatabase>.createDatabase(driver: SqlDriver): OfflineDatabase {
    return OfflineDatabaseImpl(driver)
}
