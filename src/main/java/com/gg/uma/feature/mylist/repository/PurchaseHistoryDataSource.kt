package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Interface for accessing purchase history data.
 *
 */
interface PurchaseHistoryDataSource {
    /**
     * Fetches the last sync store ID.
     *
     * @return The last sync store ID.
     */
    fun getLastSyncStoreId(): String

    /**
     * Fetches purchase history facets. Unlike the count fetch, it takes no store ID, and the
     * returned Resource may hold null data.
     */
    suspend fun fetchPurchaseHistoryFacets(): Resource<PurchaseHistoryFacetsResponse?>

    /**
     * Fetches the purchase history count.
     *
     * @param storeId The store ID.
     * @return Resource containing the purchase history count.
     */
    suspend fun fetchPurchaseHistoryCount(storeId: String?): Resource<Int?>

    /**
     * Fetches purchase history products.
     *
     * @param newApi Whether the new API is used.
     * @param queryParams The query parameters.
     * @return Resource containing purchase history products.
     */
    suspend fun getPurchaseHistoryProducts(
        newApi: Boolean,
        queryParams: List<Pair<String, String>>
    ):
            Resource<List<ProductModel>?>
}
