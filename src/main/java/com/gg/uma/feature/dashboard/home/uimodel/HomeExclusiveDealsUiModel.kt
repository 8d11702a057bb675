/*
 * Models a home exclusive-deals row holding its deal list, shown with the exclusive stores
 * carousel layout by default.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class HomeExclusiveDealsUiModel(
    val dealsList: List<DealUiModel>,
    override var uiType: Int = R.layout.viewholder_exclusive_stores_carousel
) : BaseUiModel
