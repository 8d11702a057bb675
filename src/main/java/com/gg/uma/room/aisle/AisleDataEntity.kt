package com.gg.uma.room.aisle

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in table aisles, one row per distinct id.
 */
@Entity(tableName = "aisles")
data class AisleDataEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val imageUrl: String?,
    val order: Int
)
