/*
 * Declares a suspending fetch of swap product data for a query string, wrapped in a Resource.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSwapProductResponse

interface MyListSwapProductRepository {
    suspend fun fetchMyListSwapProductData(query: String): Resource<MyListSwapProductResponse>
}
