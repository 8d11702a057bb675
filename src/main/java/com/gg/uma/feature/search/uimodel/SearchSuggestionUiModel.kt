/*
 * Holds one row of the search suggestion list, with the raw and display term, aisle, recent and
 * auto-suggest flags, and optional deal or filter data.
 */
package com.gg.uma.feature.search.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/**
 * Both isLastItem and uiType are mutable, so a list can mark its final row or change the layout
 * after the row is built.
 */
data class SearchSuggestionUiModel(
    val searchTermOriginal: String? = "",
    val searchTerm: CharSequence? = "",
    val aisle: CharSequence? = "",
    val isRecent: Boolean = false,
    val autoSuggestion: Boolean = false,
    var isLastItem: Boolean = false,
    val dealUiModel: DealUiModel? = null,
    val searchFilterModel: AEMCTALinkModel? = null,
    val searchSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null,
    override var uiType: Int = R.layout.viewholder_search_suggestion_item
) : BaseUiModel
