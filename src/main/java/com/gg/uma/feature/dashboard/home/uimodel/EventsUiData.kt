/*
 * List model with an optional title, drawn by default with the layout_events layout.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class EventsUiData(
    val title: String? = null,
    override var uiType: Int = R.layout.layout_events
) : BaseUiModel
