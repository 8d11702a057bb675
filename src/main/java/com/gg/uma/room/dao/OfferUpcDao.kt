package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.companion_offer.OfferUpcEntity

/**
 * Offer to UPC pairs in offer_upc, keyed by both ids, with the applied flag of each pair.
 */
@Dao
interface OfferUpcDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(offerUpcs: List<OfferUpcEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(offerUpcs: List<OfferUpcEntity>)

    @Query("DELETE FROM offer_upc")
    suspend fun truncate()

    @Query("SELECT offer_upc FROM offer_upc WHERE offer_id = :offerId")
    fun getOfferUpcs(offerId: String): List<String>

    @Query("UPDATE offer_upc SET offer_applied = :applied WHERE offer_id NOT IN (:offerIds)")
    suspend fun removeAppliedStatusNotIn(applied: Boolean, offerIds: List<String>)
}
