/*
 * Use case that passes purchase-history queries through to a data source: a store's count, the
 * last synced store id, facets and products. Facets are fetched only when user preferences hold an
 * hhid, and a missing hhid or a null result becomes a generic error.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.gg.uma.feature.mylist.repository.PurchaseHistoryDataSource
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.Pair

class PurchaseHistoryUseCase(
    private val dataSource: PurchaseHistoryDataSource
) : IPurchaseHistoryUseCase {

    override suspend fun fetchPurchaseHistoryCount(storeId: String?): Resource<Int?> {
       return dataSource.fetchPurchaseHistoryCount(storeId)
    }

    override suspend fun fetchLastSyncedStoreId(): String? {
        return dataSource.getLastSyncStoreId()
    }

    override suspend fun fetchPurchaseHistoryFacets(): Resource<PurchaseHistoryFacetsResponse?> {
        // A null hhid returns early, before any data-source call.
        val hhid = UserPreferences(Settings.GetSingltone().appContext).hhid
        if (hhid == null) {
            return Resource.genericError()
        }
        // A null result is turned into a generic error, so this method never returns null.
        return dataSource.fetchPurchaseHistoryFacets() ?: Resource.genericError()
    }

    override suspend fun fetchPurchaseHistoryProducts(newApi : Boolean, queryParams : List<Pair<String,String>>): Resource<List<ProductModel>?>? {
        // Passes true whatever newApi holds, with the query parameters unchanged.
        return dataSource.getPurchaseHistoryProducts(true, queryParams)
    }
}
