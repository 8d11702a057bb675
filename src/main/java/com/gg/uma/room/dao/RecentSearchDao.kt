/*
 * Room data access for recent_search_entity. It stores search terms, refreshes a term's timestamp,
 * reads a bounded list ordered by id, and deletes either one term or all of them.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gg.uma.room.search.RecentSearchEntity

@Dao
interface RecentSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSearchTerm(recentSearch: RecentSearchEntity)

    /**
     * This changes the timestamp of every row whose search_string equals searchTerm exactly, not
     * just the first match.
     */
    @Query("UPDATE recent_search_entity SET timestamp = :mtimeStamp WHERE search_string = :searchTerm")
    fun updateSearchTeam(mtimeStamp: String, searchTerm: String)

    @Query("SELECT * FROM recent_search_entity WHERE search_string = :searchString")
    fun isRecentSearchDataExist(searchString: String): Int

    /**
     * Rows come back in ascending id order. For example, with 8 rows and a limit of 5, the 5
     * lowest ids are returned.
     */
    @Transaction
    @Query("SELECT * FROM recent_search_entity ORDER BY id LIMIT :recentSearchLimit")
    fun getAllRecentSearch(recentSearchLimit: Int): List<RecentSearchEntity>

    @Query("DELETE FROM recent_search_entity")
    suspend fun truncate()

    /**
     * Only rows whose search_string matches exactly are removed, and an unknown term deletes
     * nothing.
     */
    @Query("DELETE FROM recent_search_entity WHERE search_string =:searchString")
    suspend fun deleteSearchItem(searchString: String)

}
