/*
 * Room row in hp_Records keyed by record, so a REPLACE insert overwrites any row sharing that
 * value.
 */
package com.dornerel.hpconnecteddevicesandroid.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hp_Records")
data class HPRecordData(val activityID: String,val userID: String, val isUpdated: Boolean, val deviceReading: String, val recordTimeStamp: String, @PrimaryKey val record: String)
