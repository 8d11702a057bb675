package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The purchase history reads of the lists and buy-it-again screens: the past purchase count for a
 * store, the store of the last sync, the purchase history filter facets and the purchased products.
 */
interface IPurchaseHistoryUseCase {

    suspend fun fetchPurchaseHistoryCount(storeId: String?): Resource<Int?>

    suspend fun fetchLastSyncedStoreId(): String?

    suspend fun fetchPurchaseHistoryFacets(): Resource<PurchaseHistoryFacetsResponse?>

    suspend fun fetchPurchaseHistoryProducts(
        newApi: Boolean,
        queryParams: List<Pair<String, String>>
    ): Resource<List<ProductModel>?>?
}
