/*
 * Implements SellerUseCase on top of a SellerRepository. Most methods pass their arguments
 * straight through in the same order and return the repository result unchanged. Search entry and
 * auto-suggestions run repository data through a MarketplaceSearchDataMapper, and the cart count
 * is wrapped in a one-shot flow. The class holds no state besides the repository reference. It
 * also adds fetchProgramSearchKeywords, which is outside the interface and turns the seller-list
 * flag into a cross-seller program search.
 */
package com.gg.uma.feature.marketplace.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.MarketplaceSearchDataMapper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.repository.SellerRepository
import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The repository is the only dependency. A new MarketplaceSearchDataMapper is built inside each
 * call that needs one rather than held as a field.
 */
class SellerUseCaseImpl(
    private val sellerRepository: SellerRepository
) : SellerUseCase {

    override suspend fun fetchSellerListData(sellerId: String?): DataWrapper<SellerListDataResponse> {
        return sellerRepository.fetchSellerListData(sellerId)
    }

    override suspend fun fetchSellerAislesData(sellerId: String): DataWrapper<List<Department>> {
        return sellerRepository.fetchSellerAislesData(sellerId)
    }

    override suspend fun fetchSellerProductsData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean,
        isAisles: Boolean,
        departmentName: String,
        brand: String,
        nutrition: String,
        sellerId: String
    ): DataWrapper<List<ProductModel>> {
        // Arguments are passed by position, so this list must match the repository's parameter
        // order. Swapping two adjacent Strings such as brand and nutrition would still compile and
        // silently send each value in the other's place.
        return sellerRepository.fetchSellerProductsData(
            categoryId, startIndex, endIndex, isDeals, sortOption,
            isBogo, isAisles, departmentName, brand, nutrition, sellerId
        )
    }

    override suspend fun fetchSellerProductByAisleData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean,
        isAisles: Boolean,
        departmentName: String,
        brand: String,
        nutrition: String,
        params: Map<String, String>,
        sellerId: String
    ): DataWrapper<ProductsByBloomReachResponse> {
        // Same positional hand-off as fetchSellerProductsData, with params inserted just before
        // sellerId.
        return sellerRepository.fetchSellerProductByAisleData(
            categoryId, startIndex, endIndex, isDeals, sortOption,
            isBogo, isAisles, departmentName, brand, nutrition, params, sellerId
        )
    }

    override suspend fun fetchSearchEntryPageData(
        doAddHeaders: Boolean,
        sellerId: String
    ): Flow<Resource<List<BaseUiModel>>> {
        // The recent-search read runs when this suspend function is called, not when the flow is
        // collected. Only the mapping into UI models is deferred into the flow, so collecting it
        // twice reuses the same list.
        val list = sellerRepository.fetchRecentSearchData(sellerId)
        return flow {
            val marketplaceDataMapper = MarketplaceSearchDataMapper()
            val searchEntryList = marketplaceDataMapper.getSearchEntryUiData(
                list,
                doAddHeaders
            )
            // The flow emits exactly one success value and then completes; it emits no loading or
            // error state.
            emit(Resource.success(searchEntryList))
        }
    }

    override suspend fun fetchAutoSuggestionsData(query: String): DataWrapper<List<BaseUiModel>> {
        val dataWrapper = sellerRepository.fetchAutoSuggestions(query)
        // Any other status falls through to the empty result below, so this method returns SUCCESS
        // in every case and callers cannot tell a failed fetch from no matches.
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            val marketplaceDataMapper = MarketplaceSearchDataMapper()
            // A null payload is mapped as an empty list. The cast to SellerSearchSuggestionUiModel
            // on the next line assumes the mapper returns only that type.
            val responseList = marketplaceDataMapper.getAutoSuggestionsData(dataWrapper.data ?: emptyList())
                .toMutableList()
            // Flag the final suggestion so the list can render it differently
            if (responseList.isNotEmpty()) (responseList.last() as SellerSearchSuggestionUiModel).isLastItem = true
            return DataWrapper(responseList, DataWrapper.STATUS.SUCCESS)
        }
        // For example, a failed fetch for the query "ap" yields an empty list marked SUCCESS, so
        // the screen shows no suggestions instead of an error.
        return DataWrapper<List<BaseUiModel>>(
            arrayListOf(),
            DataWrapper.STATUS.SUCCESS
        )
    }

    override suspend fun fetchSearchKeywords(
        searchTerm: String,
        map: Map<String, String>,
        isForSubstitute: Boolean,
        isWalledSearch: Boolean,
        isFromSellerList: Boolean,
        sellerId: String
    ): Resource<ProductsByBloomReachResponse> {
        return sellerRepository.fetchSearchKeywords(
            searchTerm,
            map,
            isForSubstitute,
            isWalledSearch, isFromSellerList, sellerId
        )
    }

    override suspend fun fetchCartCount(sellerId: String): Flow<CartCountEntity> {
        // The count is read once, at call time. The returned flow emits that single snapshot (none
        // when the seller has no stored count) and completes, so later writes through
        // updateCartCountEntity never reach it.
        val cartCountEntity = sellerRepository.fetchCartCount(sellerId)
        return flow {
            cartCountEntity?.let { emit(it) }
        }
    }

    override suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity) {
        sellerRepository.updateCartCountEntity(cartCountEntity)
    }

    override suspend fun fetchSellerAisleOrShelfList(
        sellerId: String,
        categoryId: String
    ): DataWrapper<List<Department>> {
        return sellerRepository.fetchSellerAisleOrShelfList(sellerId, categoryId)
    }

    /**
     * Pure pass-through. When fetchProgramSearchKeywords omits isForSubstitute and adobeVisitorId,
     * they take the interface defaults of false and null.
     */
    override suspend fun fetchProgramSearchResponse(
        searchTerm: String,
        queryParams: Map<String, String>,
        isForSubstitute: Boolean,
        adobeVisitorId: String?,
        sellerId: String?,
        isFromCrossSellerSearch: Boolean
    ): Resource<ProgramSearchResponse> {
        return sellerRepository.fetchProgramSearchResponse(
            searchTerm,
            queryParams,
            isForSubstitute,
            adobeVisitorId,
            sellerId,
            isFromCrossSellerSearch
        )
    }

    /**
     * The program search of the seller search screen: across sellers when the search started from
     * the seller list, otherwise within [sellerId].
     */
    suspend fun fetchProgramSearchKeywords(
        searchTerm: String,
        queryParams: Map<String, String>,
        isFromSellerList: Boolean,
        sellerId: String
    ): Resource<ProgramSearchResponse> = fetchProgramSearchResponse(
        searchTerm = searchTerm,
        queryParams = queryParams,
        sellerId = if (isFromSellerList) null else sellerId,
        isFromCrossSellerSearch = isFromSellerList
    )
}
