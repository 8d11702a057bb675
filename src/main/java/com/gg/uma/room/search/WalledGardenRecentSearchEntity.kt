/*
 * Room row of walled_recent_search_entity. Like the recent search row, it also records the feature
 * name the search belongs to.
 */
package com.gg.uma.room.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "walled_recent_search_entity")
data class WalledGardenRecentSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val timestamp: String,
    @ColumnInfo(name = "search_string") val searchString: String,
    @ColumnInfo(name = "feature_name") val featureName: String,
)
