/*
 * Bundles deals with a header, see-all flag and event count for one carousel row.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

/**
 * uiType overrides BaseUiModel as a var and defaults to the viewholder_events_deals_item layout
 * resource id.
 */
data class EventCarouselUiModel(
    val dataEvent: List<DealUiModel>,
    val dataHeader: String? = "",
    val isShowSeeAll: Boolean = false,
    val eventCount: Int? = 0,
    override var uiType: Int = R.layout.viewholder_events_deals_item
) : BaseUiModel
