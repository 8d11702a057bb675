package com.gg.uma.room.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id 0, Room assigns the key on insert. Nothing makes searchText unique.
 */
@Entity(tableName = "popular_searches")
data class PopularSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "search_text") val searchText: String
)
