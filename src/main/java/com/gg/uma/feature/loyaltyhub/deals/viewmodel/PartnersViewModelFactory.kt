/*
 * Creates PartnersViewModel, which takes no arguments, for ViewModelProvider.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Any other view model class throws IllegalArgumentException.
 */
class PartnersViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is PartnersViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(PartnersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PartnersViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
