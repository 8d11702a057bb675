package com.gg.uma.room.search

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp is stored as text and passed through unparsed. With id 0, Room assigns the key.
 */
@Entity(tableName = "RecentSearches")
data class RecentSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val timestamp: String,
    val searchString: String
)
