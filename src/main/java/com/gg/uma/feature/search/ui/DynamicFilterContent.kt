/*
 * Renders the dynamic filter tiles from the given filters and view model state, sending clicks to
 * the fragment.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.ui.compose.search.DynamicFilterTile

internal class DynamicFilterContent(
    private val filters: List<FilterUiModel>,
    private val fragment: SearchResultsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Counter, tab state and total come from the fragment's view model.
        DynamicFilterTile(
            filters,
            fragment.searchResultsViewModel.filterCounter,
            fragment.searchResultsViewModel.dynamicFilterTileTabState,
            fragment.searchResultsViewModel.searchTotal,
            FilterTileClickHandler(fragment)
        )
    }
}
