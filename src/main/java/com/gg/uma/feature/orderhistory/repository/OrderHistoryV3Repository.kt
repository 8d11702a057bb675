package com.gg.uma.feature.orderhistory.repository

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Pages of the user's order history for the order history screen.
 */
interface OrderHistoryV3Repository {
    suspend fun getOrderHistory(
        pageNo: Int,
        includeMTOOrders: Boolean,
    ): DataWrapper<OrderHistoryObject>
}
