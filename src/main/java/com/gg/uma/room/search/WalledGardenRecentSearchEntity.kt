package com.gg.uma.room.search

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Searches from all features share this table, and featureName tells their rows apart.
 */
@Entity(tableName = "WalledGardenRecentSearches")
data class WalledGardenRecentSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val timestamp: String,
    val searchString: String,
    val featureName: String,
)
