/*
 * Creates OrderHistoryV3ViewModel for a ViewModelProvider and builds its dependencies from the
 * application context held by Settings. UserPreferences and a new OrderRepository go into
 * OrderHistoryV3RepositoryImpl. That repository and an OrderHistoryV3DataMapper then form the
 * OrderHistoryV3UseCaseImpl that the view model receives. Each call builds a new chain, so no
 * dependency is shared between the view models it creates.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.orderhistory.datawrapper.OrderHistoryV3DataMapper
import com.gg.uma.feature.orderhistory.repository.OrderHistoryV3RepositoryImpl
import com.gg.uma.feature.orderhistory.usecase.OrderHistoryV3UseCase
import com.gg.uma.feature.orderhistory.usecase.OrderHistoryV3UseCaseImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings

/**
 * The purpose of this class is to create an instance of [OrderHistoryV3ViewModel].
 * */

class OrderHistoryV3ViewModelFactory : ViewModelProvider.Factory {

    private fun createOrdersViewModel(): OrderHistoryV3ViewModel {
        val context = Settings.GetSingltone().appContext
        val userPreferences = UserPreferences(context)
        val orderRepository = OrderRepository()
        val dataMapper = OrderHistoryV3DataMapper(context!!)

        val orderRepositoryImpl = OrderHistoryV3RepositoryImpl(orderRepository, userPreferences)
        val orderHistoryUseCase: OrderHistoryV3UseCase =
            OrderHistoryV3UseCaseImpl(dataMapper, orderRepositoryImpl)

        return OrderHistoryV3ViewModel(orderHistoryUseCase)
    } // end of createOrdersViewModel

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel; a request for any class
        // this view model cannot be assigned to ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(OrderHistoryV3ViewModel::class.java)) {
            return createOrdersViewModel() as T
        } else {
            throw IllegalArgumentException("Not found the view model")
        }
    } // end of create

} // end of class
