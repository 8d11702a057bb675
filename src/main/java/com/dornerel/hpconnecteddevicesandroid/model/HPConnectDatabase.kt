/*
 * Room database, schema version 1, holding record rows and last-sync times, with one DAO per
 * table.
 */
package com.dornerel.hpconnecteddevicesandroid.model

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = 1,
    entities = [HPRecordData::class,
        LastSyncRecord::class],
    exportSchema = false,
)
abstract class HPConnectDatabase : RoomDatabase() {
    abstract fun hpRecordDao(): HPRecordsDao
    abstract fun lastSyncRecordDao(): LastSyncRecordDao
}
