/*
 * Weekly ad banner row that carries a home-screen flag and uses the banner layout.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class WeeklyAdUiBannerData(
    val isHomeScreen: Boolean = false,
    override var uiType: Int = R.layout.viewholder_weeklyad_banner
) : BaseUiModel
