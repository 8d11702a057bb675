package com.gg.uma.feature.search.ui

import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Lambda implementation invoked when the search [ProductModel] list changes.
 *
 * When new products are emitted:
 * 1. Clears the existing search product state list.
 * 2. If this is a product-list search and the list PC redesign flag is on, injects
 *    my-list sync data into each item.
 * 3. Adds the (potentially sync-data-processed) items to the state list.
 * 4. If the spotlight video banner is enabled, delegates to [SearchResultsViewModel.updateSpotlightVideoAd].
 */
class ObserveSearchProductItemsLambda(
    /** The [SearchResultsViewModel] to access product list state and ad methods. */
    private val searchResultsViewModel: SearchResultsViewModel,
    /** The owning [ProductsSearchResultFragment] for accessing [MainActivityViewModel]. */
    private val fragment: ProductsSearchResultFragment,
) : (List<ProductModel>) -> Unit {
    /**
     * Called when the search [ProductModel] list emits a new value.
     *
     * @param it The new list of [ProductModel] items to process.
     */
    override fun invoke(it: List<ProductModel>) {
        // The list is cleared before it is refilled, so the state list mirrors only the latest
        // emission, and an empty emission leaves it empty.
        searchResultsViewModel._searchProductStateList.clear()
        val processedList =
            if (searchResultsViewModel.isProductListSearch && ProductCardFeatureFlag.isListPCRedesign) {
                // Sync data is added only when both the product-list search check and the redesign
                // flag hold; map builds a new list and leaves the emitted list untouched.
                it.map { model ->
                    fragment.mainActivityViewModel.updateMyListSyncData(
                        model,
                        addToMyListEnabled = true,
                        isFromSearch = true,
                    )
                }
            } else {
                // Otherwise the emitted items are added as they are.
                it
            }
        searchResultsViewModel._searchProductStateList.addAll(processedList)
        // This runs only after the state list has been refilled with the new emission.
        if (searchResultsViewModel.isSearchSpotlightVideoBannerEnabled) {
            searchResultsViewModel.updateSpotlightVideoAd()
        }
    }
}
