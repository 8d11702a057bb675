package me.lanleza.navigation.navgraph.cache

import com.squareup.sqldelight.Transacter

/**
 * The database of the stored navigation graphs; its queries run inside its transactions.
 */
internal interface NavGraphDatabase : Transacter {
    val navGraphQueries: NavGraphQueries
}
