/*
 * Declares the order history use case: loading one page of orders, turning a response into UI list
 * items, and supplying the technical-difficulties message.
 */
package com.gg.uma.feature.orderhistory.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.repository.DataWrapper

interface OrderHistoryV3UseCase {
    suspend fun getOrderHistory(pageNo: Int = 1, includeMTOOrders: Boolean = true): DataWrapper<OrderHistoryObject>
    fun getOrdersFromApiResponse(data: OrderHistoryObject?, ordersCount: Int): List<BaseUiModel>
    fun getTechnicalDifficultiesErrorMessage(): String
}
