/*
 * Room access to aisle_object: insertAll replaces on key conflicts, truncate deletes every row,
 * and getAll reads all rows with no ORDER BY, so their order is unspecified.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerel.mcommerce.android.model.AisleObject

/**
 * The cached BOGO deal departments.
 */
@Dao
interface AisleObjectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(aisles: List<AisleObject>)

    @Query("DELETE FROM aisle_object")
    suspend fun truncate()

    @Query("SELECT * FROM aisle_object")
    suspend fun getAll(): List<AisleObject>
}
