package com.gg.uma.room.preference

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A categoryId can hold several rows with different masks; id is not part of the key.
 */
@Entity(tableName = "preference_table")
data class PreferenceEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val category: String? = "",
    @ColumnInfo(name = "category_id") val categoryId: String = "",
    @ColumnInfo(name = "category_mask") val categoryMask: Int = 0
)
