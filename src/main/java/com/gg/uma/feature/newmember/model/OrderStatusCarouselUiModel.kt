/*
 * Wraps a nullable list of in-progress orders as an order summary item and passes uiType, which
 * defaults to the carousel view holder layout, on to the base class.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.R

data class OrderStatusCarouselUiModel(
    val orders: List<OrderHistoryInProgressOrdersModel>?,
    override var uiType: Int = R.layout.viewholder_order_status_carousel
) : OrderSummaryBaseUiModel(uiType) {

    // Indicator and carousel are never shown.
    fun showIndicator() = false
    fun showCarousel() = false
}
