/*
 * Parcelable list of in-progress orders with visibility checks that choose between a classic
 * carousel and a flag-gated Compose UI.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryCarouselUiModel (
    val orders: List<OrderHistoryInProgressOrdersModel>?,
    override var uiType: Int = R.layout.viewholder_order_history_carousel,
) : OrderSummaryBaseUiModel(uiType), Parcelable {
    fun showCarousel() = !orders.isNullOrEmpty()
    /**
     * Needs two or more orders and the non-Compose view; the flag is read again on each call.
     */
    fun showIndicator() = !orders.isNullOrEmpty() && orders.size > 1 && !showComposeUI()
    fun showComposeUI() = UtilFeatureFlagRetriever.isWismoComposeUIEnabled()
    fun showCarouselUI() = showCarousel() && !showComposeUI()
}
