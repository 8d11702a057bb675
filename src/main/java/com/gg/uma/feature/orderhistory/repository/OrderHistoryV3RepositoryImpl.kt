/*
 * Supplies paged order history by passing the page number and the MTO flag, together with the
 * current customer GUID from UserPreferences, to OrderRepository's suspending call.
 */
package com.gg.uma.feature.orderhistory.repository

import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository

/**
 * Holds no state of its own, so each call uses whatever GUID the injected preferences hold at that
 * moment.
 */
class OrderHistoryV3RepositoryImpl(
    private val orderRepository: OrderRepository,
    private val userPreferences: UserPreferences,
) : OrderHistoryV3Repository {
    /**
     * Reads the customer GUID from preferences on every call and returns the repository's result
     * unchanged.
     */
    override suspend fun getOrderHistory(
        pageNo: Int,
        includeMTOOrders: Boolean,
    ): DataWrapper<OrderHistoryObject> =
        orderRepository.getOrderHistorySuspend(
            userPreferences.safeCustGuID,
            pageNo,
            includeMTOOrders,
        )
}
