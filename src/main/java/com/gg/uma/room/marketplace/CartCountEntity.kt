/*
 * Room entity holding one cart count string per seller, keyed by seller id in cart_count_entity.
 */
package com.gg.uma.room.marketplace

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart_count_entity")
data class CartCountEntity(
    @PrimaryKey @ColumnInfo(name = "seller_id") val sellerId: String,
    @ColumnInfo(name = "cart_count") val cart_count: String
)
