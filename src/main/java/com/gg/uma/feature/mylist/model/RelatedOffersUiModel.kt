/*
 * Bundles a deal list with its count into one UI item, using the deal grid item layout by default.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.R

class RelatedOffersUiModel (
    val data: List<DealUiModel>,
    val dealCount: DealItemCount,
    override var uiType: Int = R.layout.viewholder_deal_gridview_item

) : BaseUiModel
