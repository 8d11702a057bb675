/*
 * Builds the search results screen with product, deals and recipe tabs, deriving refine visibility
 * and the no-products state from the products count.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.search.SearchResultComponent
import kotlin.jvm.internal.Ref

internal class SearchResultContent(private val fragment: SearchResultsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shared with the tab selection handler, which overwrites it on each tab switch.
        val refineTextVisibilityRef = Ref.BooleanRef()

        // Refine text is visible unless the product count is known to be zero
        val productsCount = fragment.searchResultsViewModel.searchProductsCountLiveData.value
        // Example: count null or 5 gives true, count 0 gives false.
        refineTextVisibilityRef.element = productsCount == null || productsCount != 0

        val tabList = listOf(
            fragment.getProductsTabContent(),
            fragment.getDealsTabContent(),
            fragment.getRecipeTabContent()
        )

        // Calculate no products state for showing proper chips.
        val isNoProducts = fragment.searchResultsViewModel.searchProductsCountLiveData.value == 0

        // The visibility value is read once here, when the component is built.
        SearchResultComponent(
            RefineTabSelectionHandler(fragment, refineTextVisibilityRef),
            RefineClickHandler(fragment),
            isNoProducts,
            refineTextVisibilityRef.element,
            fragment.defaultSelectedTab,
            tabList,
            fragment.childFragmentManager
        )
    }
}
