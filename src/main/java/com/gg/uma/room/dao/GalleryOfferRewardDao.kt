/*
 * Keeps gallery offer rewards in Room: a batch insert that replaces clashing rows, a delete of
 * every row, a status change keyed by grocery reward id, and two full reads.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.reward.GalleryOfferReward

@Dao
interface GalleryOfferRewardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(offers: List<GalleryOfferReward>): List<Long>

    @Query("DELETE FROM gallery_offer_reward")
    suspend fun truncate()

    @Query("UPDATE gallery_offer_reward SET status = :status WHERE grocery_reward_id = :offerId")
    suspend fun updateStatus(offerId: String?, status: String?)

    @Query("SELECT * FROM gallery_offer_reward")
    suspend fun getAll(): List<GalleryOfferReward>

    /**
     * Blocking twin of getAll; Room refuses it on the main thread.
     */
    @Query("SELECT * FROM gallery_offer_reward")
    fun getAllGalleryOffers(): List<GalleryOfferReward>
}
