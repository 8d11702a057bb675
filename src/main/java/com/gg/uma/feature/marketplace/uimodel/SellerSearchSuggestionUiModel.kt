package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the suggestion row layout, and isLastItem stays mutable after construction.
 */
data class SellerSearchSuggestionUiModel(
    val searchTermOriginal: String? = "",
    val searchTerm: CharSequence? = "",
    val sellerId: String? = "",
    val isRecent: Boolean = false,
    val autoSuggestion: Boolean = false,
    var isLastItem: Boolean = false,
    override var uiType: Int = R.layout.viewholder_seller_search_suggestion_item,
    /** The filter name of a filter suggestion row ("term in filter"); the search screen does not apply it yet. */
    val suggestionFacet: String? = null
) : BaseUiModel
