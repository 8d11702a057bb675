package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.preference.PreferenceEntity

@Dao
interface PreferenceDao {
    /**
     * IGNORE keeps existing rows, so reseeding defaults never overwrites a choice already saved.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDefaultValues(preferences: List<PreferenceEntity>)

    @Query("UPDATE PreferenceTable SET accepted = :optIn WHERE type = :type")
    suspend fun updatePreferences(optIn: Int, type: String)

    @Query("SELECT * FROM PreferenceTable")
    suspend fun getPreferences(): List<PreferenceEntity>
}
