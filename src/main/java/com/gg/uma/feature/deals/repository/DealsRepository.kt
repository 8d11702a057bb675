/*
 * Declares the contract for deals data: sync-state queries, companion offer lookups, ecomm gallery
 * and weekly ad offers, local and remote deals search, and featured products. Apart from the
 * sync-state queries, every method suspends; some return a Flow and others return a single value
 * or a Resource.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.base.repository.BaseUserSessionDataRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import kotlinx.coroutines.flow.Flow

interface DealsRepository : BaseUserSessionDataRepository {

    fun isDealsDataApiRunning(): Boolean

    fun getLastSyncStoreId(): String?

    fun getLastSyncTime(): Long

    fun getWeeklySpecialLastSyncTime(): Long

    suspend fun fetchCompanionOfferDetails(offerList: List<String>): List<CompanionOffer>

    /**
     * The defaults let callers pass no arguments: an empty priority list and a filter that accepts
     * every offer.
     */
    suspend fun fetchCompanionOffersCached(
        priorityCouponIds: List<String> = emptyList(),
        primaryFilterFunction: (CompanionOffer) -> Boolean = { true }
    ): Flow<List<CompanionOffer>>

    suspend fun fetchCompanionOffersCachedV2(): List<CompanionOffer>

    suspend fun fetchCompanionOfferCached(offerId: String): Flow<CompanionOffer?>

    suspend fun fetchEcommGalleryOffer(storeId: String): Flow<Resource<List<CompanionOffer>>>

    /**
     * Unlike the Flow variant, this can be null both as the Resource and as the list inside it, so
     * callers must check both.
     */
    suspend fun fetchEcommGalleryOfferV2(storeId: String): Resource<List<CompanionOffer>?>?

    suspend fun fetchWeeklyAdsCached(event: String, category: String): Flow<List<CompanionOffer>>

    suspend fun fetchWeeklyAdsCached(): Flow<List<CompanionOffer>>

    /**
     * The result is nullable, so callers must handle null separately from an empty list.
     */
    suspend fun getLocalDealsSearchResults(searchQuery: String): List<CompanionOffer>?

    suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?
    ): Resource<DealHubSearchResponse?>

    /**
     * The visitor id may be null, and a Resource may still hold a null response.
     */
    suspend fun fetchDealsFeaturedProducts(
        sponsoredCarouselRequest: SponsoredCarouselRequest,
        adobeVisitorId: String?
    ): Resource<ProductsByBloomReachResponse?>
}
