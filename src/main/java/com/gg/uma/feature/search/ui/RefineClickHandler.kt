package com.gg.uma.feature.search.ui

import com.gg.uma.feature.search.SearchResultsViewModel

/**
 * Triggers the refine navigation when Refine is clicked.
 */
internal class RefineClickHandler(private val fragment: SearchResultsFragment) : () -> Unit {
    /**
     * This only forwards the click; the view model does the navigation.
     */
    override fun invoke() {
        val viewModel: SearchResultsViewModel = fragment.searchResultsViewModel
        viewModel.refineClickNavigation()
    }
}
