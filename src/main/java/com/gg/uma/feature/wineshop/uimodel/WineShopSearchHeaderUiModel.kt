/*
 * Header row holding one title, shown through the search suggestion header layout.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class WineShopSearchHeaderUiModel(
    val title: String,
    override var uiType: Int = R.layout.viewholder_wine_search_suggestion_header,
) : BaseUiModel
