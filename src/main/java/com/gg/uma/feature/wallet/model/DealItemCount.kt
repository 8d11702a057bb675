/*
 * Wraps count text as a list item drawn by the item-count viewholder layout by default.
 */
package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DealItemCount(
    var count: String,
    override var uiType: Int = R.layout.viewholder_item_count
) : BaseUiModel
