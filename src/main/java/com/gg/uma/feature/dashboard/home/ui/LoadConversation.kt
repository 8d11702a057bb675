package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel

/**
 * Loads a Twilio conversation for an order.
 * @return the fetched conversation result, or null if the view model is not available.
 */
internal suspend fun loadConversation(fragment: HomeFragment, orderDetails: OrderHistoryInProgressOrdersModel): String? {
    // Without an item details view model no fetch is made and the caller gets null.
    val viewModel = fragment.itemDetailsViewModel ?: return null
    return viewModel.fetchTwilioConversation(orderDetails.orderNumber, orderDetails.storeNumber, false)
}
