/*
 * Weekly ad row whose only state is its layout type.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class WeeklyAdUiData(
    override var uiType: Int = R.layout.viewholder_weeklyad
) : BaseUiModel
