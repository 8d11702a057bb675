/*
 * Carries an optional deals count, default -1, for the see-all-deals banner row layout.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SeeAllDealsBannerUiModel(
    var dealsCount: Int? = -1,
    override var uiType: Int = R.layout.viewholder_see_all_deals_banner
) : BaseUiModel
