package com.gg.uma.room.search

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id 0, Room assigns the key on insert. Nothing makes searchText unique.
 */
@Entity(tableName = "PopularSearches")
data class PopularSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val searchText: String
)
