package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.preference.PreferenceEntity

@Dao
interface PreferenceDao {
    /**
     * REPLACE overwrites a row with the same id; rows with id 0 get a generated one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefaultValues(preferences: List<PreferenceEntity>)

    @Query("UPDATE preference_table SET category_mask = :optIn WHERE category_id LIKE :type")
    suspend fun updatePreferences(optIn: Int, type: String)

    @Query("SELECT * FROM preference_table")
    suspend fun getPreferences(): List<PreferenceEntity>
}
