package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.marketplace.CartCountEntity

/**
 * One cart count per marketplace seller in cart_count_entity.
 */
@Dao
interface CartCountEntityDao {
    @Query("SELECT * FROM cart_count_entity WHERE seller_id = :sellerId")
    suspend fun getCountBySellerId(sellerId: String): CartCountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(cartCountEntity: CartCountEntity)

    @Query("DELETE FROM cart_count_entity WHERE seller_id = :sellerId")
    suspend fun deleteCountBySellerId(sellerId: String)
}
