/*
 * Describes a home-screen aisle carousel row: its aisle items, a mutable title, count and see-all
 * flags, and a color resource, shown with the aisle carousel layout by default.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R

data class HomeBrowseByAisleUiData(
    val aisleDataList: List<AisleUiData>,
    override var uiType: Int = R.layout.viewholder_aisle_carousel,
    var title: String? = null,
    var showCount: Boolean = false,
    var showSeeAll : Boolean = true,
    var color: Int  = com.dornerel.andztp.R.color.uma_primary_2
) : BaseUiModel
