/*
 * Declares a SQLDelight transacter that also exposes the generated map database queries.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Transacter

internal interface CacheDatabaseInterface : Transacter {
    val queries: MapDatabaseQueries

    companion object
}
