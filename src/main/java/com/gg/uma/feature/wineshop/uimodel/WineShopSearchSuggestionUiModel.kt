/*
 * List item for one wine shop search suggestion, holding the plain term, a displayable form and
 * whether it is recent.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * isLastItem is mutable so it can be set after the list is built; uiType defaults to the
 * suggestion row layout.
 */
data class WineShopSearchSuggestionUiModel(
    val searchTermOriginal: String? = "",
    val searchTerm: CharSequence? = "",
    val isRecent: Boolean = false,
    var isLastItem: Boolean = false,
    override var uiType: Int = R.layout.viewholder_wine_search_suggestion_item
) : BaseUiModel
