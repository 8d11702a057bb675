/*
 * Room access to aisle_data_entity: insert with replace, delete every row, and read all rows.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.aisle.AisleDataEntity

/**
 * The aisles the user picked, kept in their chosen order.
 */
@Dao
interface AisleDataEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(aisles: List<AisleDataEntity>): List<Long>

    @Query("DELETE FROM aisle_data_entity")
    suspend fun truncate()

    /**
     * order is back-quoted because ORDER is an SQL keyword; rows come back in ascending order of
     * it.
     */
    @Query("SELECT * FROM aisle_data_entity ORDER BY `order`")
    suspend fun getAllUserAisles(): List<AisleDataEntity>
}
