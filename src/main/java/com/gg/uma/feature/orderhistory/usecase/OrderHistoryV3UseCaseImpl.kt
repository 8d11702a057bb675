/*
 * Implements the order history use case as a thin pass-through with no state of its own. Fetching
 * goes straight to the repository, while the UI list items and the error text come from the data
 * mapper, so results depend only on those two collaborators.
 */
package com.gg.uma.feature.orderhistory.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderhistory.datawrapper.OrderHistoryV3DataMapper
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.repository.OrderHistoryV3Repository
import com.dornerel.mcommerce.android.repository.DataWrapper

class OrderHistoryV3UseCaseImpl(
    private val orderHistoryDataMapper: OrderHistoryV3DataMapper,
    private val orderHistoryRepository: OrderHistoryV3Repository) : OrderHistoryV3UseCase {

    /**
     * An override cannot redeclare defaults, so calls that omit arguments use the interface's
     * pageNo 1 and includeMTOOrders true.
     */
    override suspend fun getOrderHistory(pageNo: Int, includeMTOOrders: Boolean): DataWrapper<OrderHistoryObject> =
        orderHistoryRepository.getOrderHistory(pageNo, includeMTOOrders)

    override fun getTechnicalDifficultiesErrorMessage(): String =
        orderHistoryDataMapper.getTechnicalDifficultiesErrorMessage()

    override fun getOrdersFromApiResponse(data: OrderHistoryObject?, ordersCount: Int): List<BaseUiModel> =
        orderHistoryDataMapper.getUiModelOrders(data, ordersCount)
}
