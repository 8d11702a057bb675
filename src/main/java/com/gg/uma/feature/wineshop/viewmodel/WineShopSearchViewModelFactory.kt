/*
 * Creates the wine shop search view model for the lifecycle framework, building its landing use
 * case over a new repository instance.
 */
package com.gg.uma.feature.wineshop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl

class WineShopSearchViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Rejects any class that cannot hold the search view model, so the unchecked cast below
        // holds.
        if (!modelClass.isAssignableFrom(WineShopSearchViewModel::class.java)) throw IllegalArgumentException(
            "Not found the view model"
        )
        @Suppress("UNCHECKED_CAST")
        return WineShopSearchViewModel(WineShopLandingUseCaseImpl(
            WineShopLandingRepositoryImpl())
        ) as T
    }
}
