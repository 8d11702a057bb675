/*
 * Builds the wayfinder login view model from the given use case, initializing Di first if it has
 * not been set up yet. It returns a WayFinderLoginViewModelImpl cast to T for any requested class.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase
import com.dornerel.ui.map.abwayfinder.di.Di

class WayFinderLoginViewModelFactory(
    private val loginUseCase: WayFinderLoginUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Initialize Di if not initialized
        if (!Di.isInitialized()) {
            Di.initialize()
        }
        return WayFinderLoginViewModelImpl(loginUseCase) as T
    }

}
