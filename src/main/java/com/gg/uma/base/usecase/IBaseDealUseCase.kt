/*
 * Contract for the deal data access that deal screens depend on: companion offers loaded by store
 * from a remote source or from local storage, a deals hub search with a page token, the user's
 * aisle data, and checks for whether store data needs syncing. Most offer loaders report through a
 * Flow of Resource, while the V2 fetch and the search return a single Resource.
 */
package com.gg.uma.base.usecase

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.Flow

interface IBaseDealUseCase {

    suspend fun fetchCompanionOfferData(
        storeId: String,
        forceRefresh: Boolean = false
    ): Flow<Resource<List<CompanionOffer>>>

    /**
     * The defaults give no priority coupon IDs and a filter that accepts every offer.
     */
    suspend fun fetchCompanionOfferLocal(
        priorityCouponIds: List<String> = emptyList(),
        primaryFilterFunction: (CompanionOffer) -> Boolean = { true }
    ): Flow<Resource<List<CompanionOffer>>>

    suspend fun fetchCompanionOfferRemote(storeId: String, forceRefresh: Boolean = false)

    suspend fun getUserAisleData(): List<AisleDataEntity>

    /**
     * Unlike the other flow loaders, V3 may emit a null list inside the Resource.
     */
    suspend fun fetchCompanionOfferDataV3(
        storeId: String,
        forceRefresh: Boolean = false
    ): Flow<Resource<List<CompanionOffer>?>>

    suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?
    ): Resource<DealHubSearchResponse?>

    suspend fun fetchCompanionOfferDataV2(
        storeId: String,
        forceRefresh: Boolean = false
    ): Resource<List<CompanionOffer>>?

    fun shouldSyncData(storeId: String): Boolean
    fun shouldSyncWeeklySpecialsData(storeId: String): Boolean
    fun fetchSelectedStoreInfo(): SelectedStoreInfo
}
