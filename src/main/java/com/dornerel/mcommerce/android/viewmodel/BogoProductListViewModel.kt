/*
 * Loads the BOGO product list by aisle from the repository, page by page. The request uses the
 * current deals, sort and department settings. fetchData and refreshData run the same request, and
 * results reach observers through productListLiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.doInIo

/**
 * View model for the BOGO product list page.
 *
 */
class BogoProductListViewModel(private val productListRepository: ProductListRepository) : BaseCatalogProductListViewModel() {

    /**
     * Ignores modelClass and always builds a BogoProductListViewModel around the given repository.
     */
    class Factory(private val productListRepository: ProductListRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BogoProductListViewModel(productListRepository) as T
        }
    }

    var bogoDepartmentId = ""
    /**
     * Sent as the last argument of the aisle product request.
     */
    var deptName = ""

    override fun paginationAvailable() = true

    override fun setFilterType(): Int = 2

    override fun fetchData() {
        fetchProducts()
    }

    /**
     * Refresh repeats the request with the current startIndex, since nothing here resets paging.
     */
    override fun refreshData() {
        fetchProducts()
    }

    private fun fetchProducts() {
        doInIo {
            // LOADING is set before the request. Results arrive through productListLiveData, and
            // startIndex with the page size selects the page.
            similarProductItemListState = ProductListState.LOADING
            // The null and two empty-string arguments are fixed. dealsChecked and the mapped sort
            // option carry the current choices.
            productListRepository.getProductsByAisleByBloomReach(productListLiveData, null, "", "", startIndex, BaseProductListFragment.PRODUCT_COUNT_PER_PAGE,
                dealsChecked, getSortOption(selectedSortOption), true, false, false, deptName)
        }
    }
}
