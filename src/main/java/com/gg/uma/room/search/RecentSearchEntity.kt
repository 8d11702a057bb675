package com.gg.uma.room.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp is stored as text and passed through unparsed. With id 0, Room assigns the key.
 */
@Entity(tableName = "recent_search_entity")
data class RecentSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val timestamp: String,
    @ColumnInfo(name = "search_string") val searchString: String
)
