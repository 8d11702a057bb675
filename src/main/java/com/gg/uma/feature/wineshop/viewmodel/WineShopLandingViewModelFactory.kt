/*
 * Supplies WineShopLandingViewModel to ViewModelProvider. Each call to create builds it with a
 * WineShopLandingUseCaseImpl over a new WineShopLandingRepositoryImpl.
 */
package com.gg.uma.feature.wineshop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl

class WineShopLandingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches requests for a supertype of the view model, and any other
        // class is rejected with IllegalArgumentException.
        if (modelClass.isAssignableFrom(WineShopLandingViewModel::class.java)) {
            @Suppress( "UNCHECKED_CAST")
            return WineShopLandingViewModel(
                WineShopLandingUseCaseImpl(
                    WineShopLandingRepositoryImpl()
                )
            ) as T
        }

        throw IllegalArgumentException("Not found the view model")
    }
}
