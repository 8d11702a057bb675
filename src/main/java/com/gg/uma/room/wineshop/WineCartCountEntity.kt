/*
 * Room entity storing one cart count per wine, keyed by wine id; both columns hold strings.
 */
package com.gg.uma.room.wineshop

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wine_cart_count_entity")
data class WineCartCountEntity(
    @PrimaryKey @ColumnInfo(name = "wine_id") val wineId: String,
    @ColumnInfo(name = "cart_count") val cart_count: String
)
