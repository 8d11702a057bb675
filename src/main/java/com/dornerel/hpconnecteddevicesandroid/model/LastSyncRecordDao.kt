package com.dornerel.hpconnecteddevicesandroid.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * LastSyncRecordDao to save and get last sync time
 *
 */
@Dao
interface LastSyncRecordDao {

    /**
     * get lastSyncRecord from database.
     *
     * @param id
     */
    @Query("SELECT * FROM lastSyncRecords WHERE id = :id")
    suspend fun getLastSyncTime(id: String): LastSyncRecord

    /**
     * insert or replace lastSyncRecord in database.
     *
     * @param note Entry to save
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSyncTime(note: LastSyncRecord)
}
