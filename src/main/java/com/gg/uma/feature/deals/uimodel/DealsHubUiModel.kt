/*
 * Holds deals, an optional count and misc info for the deal grid layout.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DealsHubUiModel(
    val data: List<DealUiModel>,
    val dealCount: Int?,
    val miscInfo: MiscInfo?,
    override var uiType: Int = R.layout.viewholder_deal_gridview_item
) : BaseUiModel
