/*
 * Declares the marketplace seller operations: seller lists, aisles and shelves, paged product
 * queries, search entry and suggestions, keyword and program search, and a per-seller cart count
 * that can be read and updated. Results come back wrapped in DataWrapper, Resource or Flow,
 * depending on the member. Default argument values declared here apply even when a caller holds
 * the implementing class, because Kotlin overrides inherit defaults and may not restate them.
 */
package com.gg.uma.feature.marketplace.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import kotlinx.coroutines.flow.Flow

interface SellerUseCase {
    suspend fun fetchSellerListData(sellerId: String? = null): DataWrapper<SellerListDataResponse>

    suspend fun fetchSellerAislesData(sellerId: String): DataWrapper<List<Department>>

    /**
     * Takes an extra params map and returns the whole search response, whereas
     * fetchSellerProductsData returns only the product list.
     */
    suspend fun fetchSellerProductByAisleData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean = false,
        isAisles: Boolean = false,
        departmentName: String = "",
        brand: String = "",
        nutrition: String = "",
        params: Map<String, String>,
        sellerId: String = ""
    ): DataWrapper<ProductsByBloomReachResponse>

    suspend fun fetchSellerProductsData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean = false,
        isAisles: Boolean = false,
        departmentName: String = "",
        brand: String = "",
        nutrition: String = "",
        sellerId: String = ""
    ): DataWrapper<List<ProductModel>>

    /**
     * Because doAddHeaders comes first and has a default, a caller that omits it must pass
     * sellerId by name.
     */
    suspend fun fetchSearchEntryPageData(
        doAddHeaders: Boolean = true,
        sellerId: String
    ): Flow<Resource<List<BaseUiModel>>>

    suspend fun fetchAutoSuggestionsData(
        query: String
    ): DataWrapper<List<BaseUiModel>>

    suspend fun fetchSearchKeywords(
        searchTerm: String,
        map: Map<String, String>,
        isForSubstitute: Boolean = false,
        isWalledSearch: Boolean,
        isFromSellerList: Boolean,
        sellerId: String
    ) :  Resource<ProductsByBloomReachResponse>

    suspend fun fetchCartCount(sellerId: String): Flow<CartCountEntity>

    suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity)

    suspend fun fetchSellerAisleOrShelfList(sellerId: String, categoryId: String): DataWrapper<List<Department>>

    /**
     * Only searchTerm and queryParams are required. A null sellerId is what
     * SellerUseCaseImpl.fetchProgramSearchKeywords sends for a search started from the seller
     * list.
     */
    suspend fun fetchProgramSearchResponse(
        searchTerm: String,
        queryParams : Map<String, String>,
        isForSubstitute: Boolean = false,
        adobeVisitorId: String? = null,
        sellerId: String?= null,
        isFromCrossSellerSearch: Boolean = false
    ): Resource<ProgramSearchResponse>

}
