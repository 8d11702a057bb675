package com.gg.uma.feature.fenrolor.uimodel

import androidx.annotation.LayoutRes
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.dornerel.mcommerce.android.R

/**
 * The weekly savings deals grid: one page of deals with the grid's title and subtitle, and the
 * token of the next page (null when there is none).
 */
data class DealWeeklySavingGridUIModel(
    var nextPageToken: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var dealsOfferList: List<DealWeeklySavingUiData> = emptyList(),
    @LayoutRes override var uiType: Int = R.layout.viewholder_aem_deal_grid_carousel
) : BaseUiModel
