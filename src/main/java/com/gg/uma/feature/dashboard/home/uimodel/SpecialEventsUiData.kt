/*
 * Holds the banner drawable for the special-event row, with a default image and layout.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SpecialEventsUiData(
    var img: Int = R.drawable.img_monopoly_banner,
    override var uiType: Int = R.layout.viewholder_special_event_banner
) : BaseUiModel
