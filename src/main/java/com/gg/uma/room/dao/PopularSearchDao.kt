/*
 * Stores popular search entries through three calls. The batch insert overwrites conflicting rows
 * and returns their row ids, truncate deletes all rows, and the read returns at most SearchLimit
 * rows.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.search.PopularSearchEntity

@Dao
interface PopularSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(PopularSearchList: List<PopularSearchEntity>): List<Long>

    @Query("DELETE FROM popular_searches")
    fun truncate()

    @Query("SELECT * FROM popular_searches  LIMIT :SearchLimit")
    fun getAllPopularSearch(SearchLimit: Int): List<PopularSearchEntity>
}
