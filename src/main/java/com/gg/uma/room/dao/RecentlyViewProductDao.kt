/*
 * Declares suspending reads and writes for the recently viewed products, which live in the table
 * named popular_picks. The count, the lookup by bpn id and the delete by bpn id work on single
 * products. getAllProductsByDes lists every row newest first.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.recently_view.RecentlyViewProductEntity

/**
 * The recently viewed products, one row per bpn id; timestamp orders them by viewing time.
 */
@Dao
interface RecentlyViewProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentlyViewProduct(product: RecentlyViewProductEntity)

    @Query("SELECT COUNT(*) FROM popular_picks")
    suspend fun recentlyViewProductCount(): Int

    @Query("SELECT * FROM popular_picks WHERE bpn_id = :bpnId")
    suspend fun checkProductAlreadyExist(bpnId: String?): List<RecentlyViewProductEntity>

    /**
     * Returns a list holding at most one row, the one with the smallest timestamp, or an empty
     * list when the table is empty.
     */
    @Query("SELECT * FROM popular_picks ORDER BY timestamp ASC LIMIT 1")
    suspend fun getOldRecordId(): List<RecentlyViewProductEntity>

    @Query("DELETE FROM popular_picks WHERE bpn_id = :bpnId")
    suspend fun deleteOldRecord(bpnId: String)

    @Query("SELECT * FROM popular_picks ORDER BY timestamp DESC")
    suspend fun getAllProductsByDes(): List<RecentlyViewProductEntity>
}
