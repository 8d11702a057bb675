package com.gg.uma.room.preference

import androidx.room.Entity

/**
 * A categoryId can hold several rows with different masks; id is not part of the key.
 */
@Entity(tableName = "preference_data", primaryKeys = ["categoryId", "categoryMask"])
data class PreferenceEntity(
    val id: Int = 0,
    val category: String? = "",
    val categoryId: String = "",
    val categoryMask: Int = 0
)
