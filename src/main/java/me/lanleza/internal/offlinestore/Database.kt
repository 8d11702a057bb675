package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.Transacter

/**
 * Both query sets share this transacter, so one transaction can cover grid and grid-URL queries.
 */
interface Database : Transacter {
    val mapGridQueries: MapGridQueries
    val mapGridUrlQueries: MapGridQueries2

    companion object
}
