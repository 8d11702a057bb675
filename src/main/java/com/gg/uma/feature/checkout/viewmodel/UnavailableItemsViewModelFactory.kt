/*
 * Builds UnavailableItemsViewModel with no constructor arguments for a ViewModelProvider; it is
 * the only class this factory creates.
 */
package com.gg.uma.feature.checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Any other view model class throws IllegalArgumentException.
 */
class UnavailableItemsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of UnavailableItemsViewModel.
        if (modelClass.isAssignableFrom(UnavailableItemsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UnavailableItemsViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
