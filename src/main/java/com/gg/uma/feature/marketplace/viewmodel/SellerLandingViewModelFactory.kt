/*
 * Builds SellerLandingViewModel instances for ViewModelProvider. Each create call makes a new
 * seller repository, wraps it in a seller use case and pairs that with a new product list
 * repository.
 */
package com.gg.uma.feature.marketplace.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.dornerel.mcommerce.android.repository.ProductListRepository

class SellerLandingViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SellerLandingViewModel::class.java)) {
            val repository = SellerRepositoryImpl()
            val useCase = SellerUseCaseImpl(repository)
            val productListRepository = ProductListRepository()
            @Suppress("UNCHECKED_CAST")
            return SellerLandingViewModel(useCase, productListRepository) as T
        }
        // Reached when modelClass is neither SellerLandingViewModel nor one of its supertypes, so
        // requests for other view models fail at creation.
        throw IllegalArgumentException("Not found the view model")
    }
}
