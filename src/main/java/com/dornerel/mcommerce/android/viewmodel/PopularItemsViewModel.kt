/*
 * A product-list view model for popular items. Both the first load and a refresh run the same
 * repository query for the most popular products from the database, passing 100, and the results
 * land in the inherited productListLiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.repository.ProductListRepository

class PopularItemsViewModel : BaseProductListViewModel() {
    private val productListRepository = ProductListRepository()

    override fun fetchData() {
        productListRepository.fetchMostPopularProductsFromDb(productListLiveData, 100)
    }

    override fun refreshData() {
        productListRepository.fetchMostPopularProductsFromDb(productListLiveData, 100)
    }

    /**
     * Tells the base class that sorting is the only option offered and that paging is not
     * available.
     */
    override fun onlySortOptionEnabled(): Boolean {
        return true
    }

    override fun paginationAvailable(): Boolean {
        return false
    }

    /**
     * Builds the view model with no arguments. The unchecked cast holds only when modelClass is
     * PopularItemsViewModel or one of its supertypes.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PopularItemsViewModel() as T
        }
    }
}
