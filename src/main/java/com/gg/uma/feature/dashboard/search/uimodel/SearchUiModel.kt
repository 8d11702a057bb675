package com.gg.uma.feature.dashboard.search.uimodel

import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.dornerel.mcommerce.android.model.searchentities.Filter

/**
 * Search data carried by a product list row: for the result header the result count, the searched
 * text and the suggestion filter the search came from; for a dynamic filter chip the filter it
 * stands for and its zero-based position.
 */
data class SearchUiModel(
    val searchCount: Int = 0,
    val searchQuery: String? = null,
    val selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null,
    val filter: Filter? = null,
    val position: Int = -1
)
