/*
 * Carries the header title for seller search suggestions, shown with the suggestion header layout
 * by default.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SellerSearchHeaderUiModel(
    val title: String,
    override var uiType: Int = R.layout.viewholder_seller_search_suggestion_header
) : BaseUiModel
