/*
 * Declares the operations that supply data to the deals screens, mostly as suspend functions
 * returning a `Resource`, a `DataWrapper`, a plain model, or a `Flow` of those. Several operations
 * come in pairs, such as the `V2` variants and the `getAllDealsUiData` overloads, and these differ
 * in their parameters and in how specific their result types are. A few members are plain
 * synchronous queries about the selected store, the sync state and whether a deals call is
 * running, so they can be called outside a coroutine.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.Rewards
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.PushSection
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import kotlinx.coroutines.flow.Flow

interface DealsUseCase {
    /**
     * The result is a bare list, not a `Resource`, so this signature has no way to report loading
     * or error states.
     */
    suspend fun getWeeklyAdsCarouselUiData(companionOffers: List<CompanionOffer>): List<DealUiModel>


    /**
     * `forceRefresh` and `isAllDealsScreen` are nullable `Boolean`s, so callers may pass null
     * explicitly. The `Resource` may also hold a null model, which callers must handle even when
     * the call succeeds.
     */
    suspend fun getDealsHubUiData(
        searchTerm: String,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?,
        forceRefresh: Boolean? = false,
        isAllDealsScreen: Boolean? = false,
    ): Resource<out BaseUiModel?>

    /**
     * Returns a single result instead of the stream that the `storeId` overload of
     * `getAllDealsUiData` emits, and its model type is non-null.
     */
    suspend fun getAllDealsUiDataV2(
        storeId: String,
        forceRefresh: Boolean = false,
        isAllDealsScreen: Boolean? = false,
    ): Resource<out BaseUiModel>

    /**
     * The element type uses `out`, so each emitted `Resource` may carry any subtype of
     * `BaseUiModel`.
     */
    suspend fun getAllDealsUiData(
        storeId: String,
        forceRefresh: Boolean = false,
    ): Flow<Resource<out BaseUiModel>>

    /**
     * Unlike most fetchers here, `forceRefresh` has no default and must always be passed.
     */
    suspend fun getCategoriesDataV2(
        storeId: String,
        forceRefresh: Boolean,
    ): Flow<Resource<List<BaseUiModel>>>

    suspend fun getBonusPathUiData(
        storeId: String,
        forceRefresh: Boolean,
    ): Flow<Resource<out BaseUiModel>>

    suspend fun getEventDealsUiData(
        storeId: String,
        forceRefresh: Boolean,
    ): Flow<Resource<out BaseUiModel>>

    /**
     * Each result pairs the UI models with the raw search response they came with, and that
     * response may be null.
     */
    suspend fun getBogoDealsUiData(
        forceRefresh: Boolean = false
    ): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse?>>

    suspend fun getBogoProductsUiData(
        deptId: String,
        deptName: String
    ): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse?>>

    suspend fun getPromoDetailsUiData(forceRefresh: Boolean = false): Resource<List<BaseUiModel>>

    /**
     * Emits typed clipped-deal card models, whereas `getClippedDealsUiData` emits general
     * `BaseUiModel` lists.
     */
    suspend fun getClippedDealsUiDataV2(
        storeId: String,
        forceRefresh: Boolean = false,
    ): Flow<Resource<List<NewClippedDealCardUiModel>>>

    suspend fun getClippedDealsUiData(
        storeId: String,
        forceRefresh: Boolean = false,
    ): Flow<Resource<out List<BaseUiModel>>>

    /**
     * Emits plain lists with no `Resource` wrapper, so the flow's values carry no loading or error
     * state.
     */
    suspend fun fetchWeeklyAdCompanionOffers(
        event: String,
        category: String,
    ): Flow<List<CompanionOffer>>

    /**
     * Returns the model directly rather than wrapped, so any failure is not part of the return
     * type.
     */
    suspend fun getLocalDealsSearchResults(
        searchQuery: String,
        isAllDealsScreen: Boolean? = false,
    ): BaseUiModel

    suspend fun getRelatedOffersSearchResults(searchQuery: String): BaseUiModel

    /**
     * `type` is required, and `isEventsTab` defaults to false when omitted.
     */
    suspend fun getCategoriesDetailsUiData(type: String, isEventsTab: Boolean = false): Flow<Resource<out BaseUiModel>>

    /**
     * Not suspending and nullable, so callers must handle the case where no store info is
     * available.
     */
    fun fetchSelectedStoreInfo(): SelectedStoreInfo?

    suspend fun getRewardSummaryData(): Flow<Resource<out Rewards?>>

    /**
     * The featured products come back inside a `Resource`, and the response they hold may be null.
     */
    suspend fun fetchDealsFeaturedProducts(sponsoredCarouselRequest: SponsoredCarouselRequest): Resource<ProductsByBloomReachResponse?>

    /**
     * A synchronous check that callers can query before starting another deals request.
     */
    fun isDealsDataApiRunning(): Boolean

    /**
     * Takes a related-offers model and a query and returns a model of the same type.
     */
    fun filterRelatedOffers(relatedOffersUiModel: RelatedOffersUiModel, query: String): RelatedOffersUiModel

    /**
     * Takes the store id to compare against and answers synchronously.
     */
    fun shouldSyncData(storeId: String): Boolean

    /**
     * Nullable, so callers must handle the case where no store id is returned.
     */
    fun getLastSyncStoreId(): String?

    suspend fun refreshDealsFromLocalDB(dealsIds: List<String>): List<DealUiModel>

    /**
     * The input list may contain null entries, and the result may be null.
     */
    suspend fun applyFilterBasedOnSelectedChips(
        filtersList: List<PushSection>,
        list: List<BaseUiModel?>
    ): AllDealsUiModel?

    /**
     * The deals of the category named categoryType, as a list; categoryId is the aisle id the
     * category was picked from, when there is one.
     */
    suspend fun getPersonalizedDealsV2(
        categoryType: String,
        categoryId: String? = null,
    ): Flow<Resource<out List<BaseUiModel>>>

    /**
     * Bonus path deals of the selected store; shouldLoadFromCache false refreshes the offers.
     */
    suspend fun getBonusPathDeals(shouldLoadFromCache: Boolean): Flow<Resource<out BaseUiModel>>

    /**
     * Event deals of storeId; shouldLoadFromCache false refreshes the offers.
     */
    suspend fun getAllEventsUiData(
        storeId: String,
        shouldLoadFromCache: Boolean,
    ): Flow<Resource<out BaseUiModel>>

    /**
     * All deals of the selected store that match any of selectedFilters (every deal when none is
     * selected); null when the deals could not be loaded.
     */
    suspend fun getDealsFilteredList(
        shouldLoadFromCache: Boolean,
        selectedFilters: List<PushSection>,
    ): Flow<List<BaseUiModel>?>

    /**
     * All deals of the selected store; shouldLoadFromCache false refreshes the offers.
     */
    suspend fun getAllDealsUiData(shouldLoadFromCache: Boolean): Flow<Resource<out BaseUiModel>>

    /**
     * Deal categories of storeId; shouldLoadFromCache false refreshes the offers.
     */
    suspend fun getDealsListForCategoriesV2(
        storeId: String,
        shouldLoadFromCache: Boolean,
    ): Flow<Resource<List<BaseUiModel>>>
}
