/*
 * Holds the help cards and a store flag. uiType defaults to the viewholder_help layout.
 */
package com.gg.uma.feature.dashboard.help.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class HelpUiModel(
    val helpServiceList: List<HelpService>,
    val isZTPStore: Boolean,
    override var uiType: Int = R.layout.viewholder_help
) : BaseUiModel
