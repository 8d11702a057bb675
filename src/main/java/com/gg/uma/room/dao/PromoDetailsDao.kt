/*
 * Caches PromoCode rows with suspending calls: a batch insert-or-replace that returns row ids, a
 * delete of every row, and a read of the whole table.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerel.mcommerce.android.model.PromoCode

@Dao
interface PromoDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(promoList: List<PromoCode>): List<Long>

    @Query("DELETE FROM promo_code_entity")
    suspend fun truncate()

    @Query("SELECT * FROM promo_code_entity")
    suspend fun getAll(): List<PromoCode>
}
