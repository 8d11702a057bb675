/*
 * Callback that stores the received in-progress orders model on the view model, replacing any
 * earlier value, including with null.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel

internal class HomeViewModelFetchOrderHistoryDataLambda1(private val homeViewModel: HomeViewModel) : (OrderHistoryInProgressOrdersModel?) -> Unit {
    override fun invoke(ordersModel: OrderHistoryInProgressOrdersModel?) {
        homeViewModel.orderHistoryInProgressOrderModel = ordersModel
    }
}
