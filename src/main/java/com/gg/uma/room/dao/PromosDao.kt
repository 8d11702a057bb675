/*
 * Stores promos and reads them back by deal id, by promo code, by mobile target, or as a capped
 * list. Both capped reads sort on a first key, offer_type or mobileOrder ascending, and then on
 * displayOrder descending, before the limit cuts the list.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.promo.PromosEntity

@Dao
interface PromosDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(promos: List<PromosEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(promo: PromosEntity)

    @Query("DELETE FROM promos")
    fun truncate()

    @Query("SELECT * FROM promos ORDER BY offer_type ASC, displayOrder DESC LIMIT :PromosLimit")
    fun getAllPromos(PromosLimit: Int): List<PromosEntity>

    /**
     * A null id compares as unknown in SQL, so it matches no row and the result is an empty list.
     */
    @Query("SELECT * FROM promos WHERE dealID = :id")
    fun getPromoByDealID(id: String?): List<PromosEntity>

    @Query("SELECT * FROM promos WHERE promo_code = :promoCode")
    fun getPromoByPromoCode(promoCode: String?): List<PromosEntity>

    @Query("SELECT * FROM promos WHERE mobileTargets = :mobileTarget ORDER BY mobileOrder ASC, displayOrder DESC LIMIT :PromosLimit")
    fun getPromosWithMobileTarget(mobileTarget: String?, PromosLimit: Int): List<PromosEntity>
}
