/*
 * Fetches swap product suggestions and posts the loading, result and error states to the view
 * model. Every path that sets the loading flag to true later posts it false. A successful fetch
 * posts the product list and an empty selected item. A failure posts either null data or a generic
 * error key.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.model.ProductModel

class MyListFetchSwapProductTask(
    private val query: String?,
    private val viewModel: MyListViewModel
) {
    suspend fun fetchSwapProductData() {
        // When query is null, nothing is posted, not even the loading flag. The request itself
        // reads viewModel.swapQuery, and a null swapQuery falls through to the run block as a
        // generic error.
        query ?.let {
            // Set loading state
            viewModel._isApiLoading.postValue(true)

            // Make API call
            val resource = viewModel.swapQuery?.let { swapQuery ->
                viewModel.myListSwapProductUseCaseImpl.fetchMyListSwapProductData(
                    swapQuery
                )
            }

            // Handle response
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel._isApiLoading.postValue(false)
                        viewModel._swapProductDataList.postValue(it.data)
                        // Posting an empty ProductModel clears any earlier swap selection.
                        viewModel.selectedSwapItemLiveData.postValue(ProductModel())
                    }
                    else -> {
                        viewModel. _isApiLoading.postValue(false)
                        // The match is case-sensitive. "parsingError" posts null data instead of
                        // an error, while any other message, including null, posts the generic
                        // error key.
                        if (it.message.equals(
                                "parsingError",
                                ignoreCase = false
                            )
                        ) {
                            viewModel._swapProductDataList.postValue(null)
                        } else {
                            viewModel.errorMessageLiveData.postValue("swapProductApiError")
                        }
                    }
                }
            } ?: run {
                viewModel._isApiLoading.postValue(false)
                viewModel.errorMessageLiveData.postValue("swapProductApiError")
            }
        }
    }
}
