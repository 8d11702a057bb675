package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * This model is for the Bonus path grid
 */
class BonusPathDealsUiModel (
    val data: List<DealUiModel>,
    val dealCount: String,
    override var uiType: Int = R.layout.viewholder_deal_gridview_item
): BaseUiModel
