/*
 * Builds InStorePurchaseHistoryViewModel for a ViewModelProvider by creating a new
 * PurchaseHistoryTabsRepositoryImpl, wrapping it in a PurchaseHistoryTabsUseCaseImpl and passing
 * that use case to the view model. A request for any other class ends in IllegalArgumentException.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.orderhistory.repository.PurchaseHistoryTabsRepositoryImpl
import com.gg.uma.feature.orderhistory.usecase.PurchaseHistoryTabsUseCaseImpl

class InStorePurchaseHistoryViewModelFactory : ViewModelProvider.Factory {

    private fun creatInStorePurchaseHistoryViewModel(): InStorePurchaseHistoryViewModel {
        val purchaseHistoryRepository = PurchaseHistoryTabsRepositoryImpl()
        val purchaseHistoryUseCase = PurchaseHistoryTabsUseCaseImpl(purchaseHistoryRepository)
        return InStorePurchaseHistoryViewModel(purchaseHistoryUseCase)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of the view model, such as ViewModel itself,
        // so such requests get this view model too.
        if (modelClass.isAssignableFrom(InStorePurchaseHistoryViewModel::class.java)) {
            return creatInStorePurchaseHistoryViewModel() as T
        } else {
            throw IllegalArgumentException("Not found the view model")
        }
    }
}
