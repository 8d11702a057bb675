/*
 * Holds an optional subtitle string for a list row drawn with the subtitle view holder layout.
 */
package com.gg.uma.feature.dashboard.seeall.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SubTitleUIModel(
    override var uiType: Int = R.layout.viewholder_subtitle,
    var subTitle: String? = ""
) : BaseUiModel
