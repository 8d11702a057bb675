/*
 * Room row in lastSyncRecords mapping an id to its last sync timestamp string.
 */
package com.dornerel.hpconnecteddevicesandroid.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lastSyncRecords")
data class LastSyncRecord(@PrimaryKey val id: String, val lastSyncTimestamp: String)
