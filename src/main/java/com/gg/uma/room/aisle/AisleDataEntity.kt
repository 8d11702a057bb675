/*
 * Room table row for one aisle, keyed by string id, with optional image URL and an order.
 */
package com.gg.uma.room.aisle

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "aisle_data_entity")
data class AisleDataEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    val order: Int
)
