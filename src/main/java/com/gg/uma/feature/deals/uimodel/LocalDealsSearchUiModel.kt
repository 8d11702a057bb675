/*
 * Holds one flag, off by default, for whether the local deals search layout enables searching.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class LocalDealsSearchUiModel(
    val enableSearch: Boolean = false,
    override var uiType: Int = R.layout.layout_local_deals_search
) : BaseUiModel
