package com.dornerel.hpconnecteddevicesandroid.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * HPRecordsDao to query the hp_Records table
 *
 */
@Dao
interface HPRecordsDao {

    /**
     * Get all records of [userID], newest first.
     *
     * @param userID
     * @return List of [HPRecordData]
     */
    @Query("SELECT * FROM hp_Records WHERE userID = :userID ORDER BY recordTimeStamp DESC")
    suspend fun getAllHPRecords(userID: String): List<HPRecordData>

    /**
     * Get selected records for the given [activityIdList].
     *
     * @param activityIdList Choose records based on [activityIdList]
     * @return List of [HPRecordData]
     */
    @Query("SELECT * FROM hp_Records where activityID in (:activityIdList)")
    suspend fun getSelectedRecords(activityIdList: List<String>): List<HPRecordData>

    /**
     * Insert [HPRecordData] into database.
     *
     * @param data Entries to insert
     * @return IDs of the inserted records
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<HPRecordData>) : List<Long>

    // Update Data
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(note: HPRecordData)

    /**
     * Clears every row for all users; lastSyncRecords is untouched, so saved sync times remain.
     */
    @Query("DELETE FROM hp_Records")
    suspend fun deleteAllRecord()
}
