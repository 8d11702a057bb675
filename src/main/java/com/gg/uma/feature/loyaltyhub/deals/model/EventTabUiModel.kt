/*
 * Holds a list of event carousel deals as one list item, drawn by default with the deal card
 * layout.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class EventTabUiModel(
    val eventDeal: List<EventCarouselUiModel>,
    override var uiType: Int = R.layout.viewholder_deal_cardview_item_new
) : BaseUiModel
