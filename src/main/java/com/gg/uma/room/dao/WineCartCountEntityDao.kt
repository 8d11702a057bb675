/*
 * Room DAO for per-wine cart counts: look up one wine, sum all counts, write a count with
 * replace-on-conflict, and delete one wine's row or every row.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.wineshop.WineCartCountEntity

/**
 * One cart count per wine in wine_cart_count_entity; getWineCartCount adds them up.
 */
@Dao
interface WineCartCountEntityDao {
    /**
     * Returns null when no row has that wine_id.
     */
    @Query("SELECT * FROM wine_cart_count_entity WHERE wine_id = :wineId")
    suspend fun getCountByWineId(wineId: String): WineCartCountEntity?

    @Query("SELECT SUM(cart_count) FROM wine_cart_count_entity")
    suspend fun getWineCartCount(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(wineCartCountEntity: WineCartCountEntity)

    @Query("DELETE FROM wine_cart_count_entity WHERE wine_id = :wineId")
    suspend fun deleteCountByWineId(wineId: String)

    /**
     * Clears every wine's count, after which getWineCartCount returns null.
     */
    @Query("DELETE FROM wine_cart_count_entity")
    suspend fun deleteAllWineProduct()
}
