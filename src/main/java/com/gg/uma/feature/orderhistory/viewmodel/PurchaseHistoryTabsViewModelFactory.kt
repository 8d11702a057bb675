/*
 * Builds a new repository and use case on every create call and passes them into
 * PurchaseHistoryTabsViewModel. Any other requested class throws IllegalArgumentException, so this
 * factory serves only that one view model.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.orderhistory.repository.PurchaseHistoryTabsRepositoryImpl
import com.gg.uma.feature.orderhistory.usecase.PurchaseHistoryTabsUseCaseImpl

class PurchaseHistoryTabsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val channelRepository = PurchaseHistoryTabsRepositoryImpl()
        val channelUseCase = PurchaseHistoryTabsUseCaseImpl(channelRepository)
        if (modelClass.isAssignableFrom(PurchaseHistoryTabsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PurchaseHistoryTabsViewModel(channelUseCase) as T
        }
        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
