package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow

/**
 * Offers kept in companion_offer_entity. Status values are OfferStatus.apiValue ("C" clipped,
 * "U" unclipped); upc lookups go through the offer_upc table.
 */
@Dao
interface CompanionOfferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(offers: List<CompanionOffer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(offers: List<CompanionOffer>)

    @Query("DELETE FROM companion_offer_entity")
    suspend fun truncate()

    @Query("DELETE FROM companion_offer_entity WHERE offer_id NOT IN (:offerIds)")
    suspend fun removeOffersNotIn(offerIds: List<String>)

    @Query("DELETE FROM companion_offer_entity WHERE offer_id NOT IN (:offerIds) AND coupon_type = :type")
    suspend fun removeOffersNotInWithType(offerIds: List<String>, type: String)

    @Query("SELECT * FROM companion_offer_entity")
    fun getCompanionOffer(): Flow<List<CompanionOffer>>

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id = :offerId")
    fun getCompanionOffer(offerId: String): Flow<CompanionOffer?>

    @Query("SELECT * FROM companion_offer_entity")
    suspend fun getCompanionOfferV2(): List<CompanionOffer>

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id IN (:offerIds)")
    suspend fun getCompanionOfferDetails(offerIds: List<String?>): List<CompanionOffer>

    @Query("SELECT * FROM companion_offer_entity WHERE name LIKE :searchQuery OR description LIKE :searchQuery OR brand LIKE :searchQuery")
    suspend fun getLocalDealsSearchResults(searchQuery: String): List<CompanionOffer>?

    @Query("SELECT * FROM companion_offer_entity WHERE offerProgramType = :programId AND program_subtype = :subProgramId")
    suspend fun getWelcomeOffer(programId: String?, subProgramId: String?): List<CompanionOffer>?

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id IN (SELECT offer_id FROM offer_upc WHERE offer_upc = :upc)")
    suspend fun getOfferDetailsWithUpcIdSuspend(upc: String?): List<CompanionOffer>

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id IN (SELECT offer_id FROM offer_upc WHERE offer_upc = :upc)")
    fun getOfferDetailsWithUpcId(upc: String?): List<CompanionOffer>

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id = :offerId")
    fun getCompleteOfferDetails(offerId: String?): CompanionOffer?

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id = :offerId")
    suspend fun getOffer(offerId: String?): CompanionOffer

    @Query("SELECT * FROM companion_offer_entity WHERE offer_id IN (:offerIds)")
    fun getOfferList(offerIds: List<String>): List<CompanionOffer>

    @Query("UPDATE companion_offer_entity SET status = :status WHERE offer_id = :offerId")
    suspend fun updateStatus(offerId: String, status: String)

    @Query("UPDATE companion_offer_entity SET status = :status, clip_ts = :clipTs WHERE offer_id IN (:offerIds)")
    suspend fun updateStatusWithClipTs(clipTs: String, status: String, offerIds: List<String>)

    @Query("UPDATE companion_offer_entity SET status = :status WHERE offer_id IN (:offerIds)")
    suspend fun updateOfferStatus(offerIds: List<String>, status: String)

    @Query("UPDATE companion_offer_entity SET status = :status WHERE offer_id IN (:offerIds)")
    fun updateOffersStatus(offerIds: List<String>, status: String)

    @Query("UPDATE companion_offer_entity SET status = :status WHERE offer_id IN (:offerIds) AND coupon_type = :couponType")
    suspend fun updateStatusIn(offerIds: List<String>, status: String, couponType: String)

    @Query("UPDATE companion_offer_entity SET status = :status WHERE offer_id NOT IN (:offerIds) AND coupon_type = :couponType")
    suspend fun updateStatusNotIn(offerIds: List<String>, status: String, couponType: String)

    @Query(
        "UPDATE companion_offer_entity SET disclaimer = :disclaimer, image = :image, status = :status, " +
            "offer_provider = :offerProvider, extl_offer_id = :extlOfferId, offerProgramType = :offerProgramType, " +
            "offerProtoType = :offerProtoType, progress_value = :progressValue, target_value = :targetValue, " +
            "units = :units, progress_percentage = :progressPercentage, challenge_achieved = :challengeAchieved, " +
            "qualificationBehavior = :qualificationBehavior, bonusPathStatus = :bonusPathStatus, deleted = :deleted, " +
            "end_date = :endDate WHERE offer_id = :offerId"
    )
    fun updateOfferDetails(
        disclaimer: String?, image: String?, status: String?, offerProvider: String?, extlOfferId: String?,
        offerId: String, offerProgramType: String?, offerProtoType: String?, progressValue: Double?, targetValue: Double?,
        units: String?, progressPercentage: Double?, challengeAchieved: Boolean?, qualificationBehavior: String?,
        bonusPathStatus: String?, deleted: Boolean?, endDate: String?
    )

    @Query(
        "UPDATE companion_offer_entity SET offer_price = :offerPrice, ecomDescription = :ecomDescription, " +
            "description = :description, status = :status, start_date = :startDate, price = :price WHERE offer_id = :offerId"
    )
    fun updateOfferDetailsFromCart(
        offerId: String, offerPrice: String?, ecomDescription: String?, description: String?, status: String?,
        startDate: String?, price: Double?
    )
}
