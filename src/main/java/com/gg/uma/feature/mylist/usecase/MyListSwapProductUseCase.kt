package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel

/**
 * Fetches the products a list item can be swapped for, as swap product cards.
 */
interface MyListSwapProductUseCase {

    suspend fun fetchMyListSwapProductData(query: String): Resource<List<MyListSwapProductCardUIModel>>
}
