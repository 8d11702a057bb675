/*
 * Builds a SellersListViewModel for ViewModelProvider and wires a new SellerRepositoryImpl into a
 * new SellerUseCaseImpl on each call. Any other requested class throws IllegalArgumentException.
 */
package com.gg.uma.feature.marketplace.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl

class SellersListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SellersListViewModel::class.java)) {
            // Each created view model gets its own repository and use case objects.
            val repository = SellerRepositoryImpl()
            val useCase = SellerUseCaseImpl(repository)
            @Suppress("UNCHECKED_CAST")
            return SellersListViewModel(useCase) as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
