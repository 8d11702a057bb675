/*
 * Shows the no-results component only when the view model flags no results and no tab toggle is
 * shown.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.search.SearchNoResultComponent

internal class SearchNoResultsContent(private val fragment: SearchResultsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null flag counts as false, so nothing renders until it is set true.
        if (fragment.searchResultsViewModel.visibleNoResults.value == true) {
            // hide the no results page if tab switch is true
            val isTabVisible = fragment.searchResultsViewModel.tabToggleToBeShown
            if (isTabVisible.not()) {
                val noResultsData: String? = fragment.searchResultsViewModel.noResultsData.value
                SearchNoResultComponent(noResultsData)
            }
        }
    }
}
