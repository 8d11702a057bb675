/*
 * Holds the products for a quick-start row, plus its title, subtitle, button and offer texts and
 * two visibility flags; uiType defaults to the layout the row is drawn with.
 */
package com.gg.uma.feature.reusableui.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class QuickStartLastPurchaseUiModel(
    var list: List<ProductModel>,
    val showQuickStart: Boolean = false,
    val quickStartTitle: String = "",
    val quickStartSubTitle: String = "",
    val quickStartButtonText: String = "",
    val quickStartOfferText: String = "",
    val quickStartOfferVisibility: Boolean = false,
    override var uiType: Int = R.layout.viewholder_quick_start_last_purchase
) : BaseUiModel
