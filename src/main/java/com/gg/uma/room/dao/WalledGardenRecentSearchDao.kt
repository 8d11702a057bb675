package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.search.WalledGardenRecentSearchEntity

/**
 * The walled garden's recent search terms. timestamp holds epoch milliseconds as text, so the
 * newest terms come first when it is read as a number.
 */
@Dao
interface WalledGardenRecentSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSearchTerm(search: WalledGardenRecentSearchEntity)

    @Query("UPDATE walled_recent_search_entity SET timestamp = :timestamp WHERE search_string = :searchQuery")
    fun updateSearchTerm(timestamp: String, searchQuery: String)

    @Query("DELETE FROM walled_recent_search_entity WHERE search_string = :searchQuery")
    fun deleteSearchItem(searchQuery: String)

    @Query("SELECT COUNT(*) FROM walled_recent_search_entity WHERE search_string = :searchQuery")
    fun isRecentSearchDataExist(searchQuery: String): Int

    @Query("SELECT * FROM walled_recent_search_entity ORDER BY CAST(timestamp AS INTEGER) DESC LIMIT :limit")
    fun getAllRecentSearch(limit: Int): List<WalledGardenRecentSearchEntity>
}
