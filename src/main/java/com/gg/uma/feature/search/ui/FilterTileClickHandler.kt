/*
 * Forwards a dynamic filter tile click to the fragment.
 */
package com.gg.uma.feature.search.ui

import com.gg.uma.feature.search.uimodel.FilterUiModel

internal class FilterTileClickHandler(private val fragment: SearchResultsFragment) : (Int, FilterUiModel) -> Unit {
    override fun invoke(position: Int, filterUiModel: FilterUiModel) {
        // The position argument is unused here.
        fragment.onDynamicFilterTileClicked(filterUiModel)
    }
}
