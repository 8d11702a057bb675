/*
 * A ViewModelProvider factory that builds a new QuickBasketViewModel with no arguments when it is
 * asked for that class or any supertype of it.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel

/**
 * Any other view model class throws IllegalArgumentException.
 */
class QuickBasketViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuickBasketViewModel::class.java)) {
            // The cast holds because modelClass is QuickBasketViewModel or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return QuickBasketViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
