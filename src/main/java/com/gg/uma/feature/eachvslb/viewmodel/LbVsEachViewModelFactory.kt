/*
 * Creates LbVsEachViewModel with the repository given to the factory. A request for any other view
 * model class throws IllegalArgumentException.
 */
package com.gg.uma.feature.eachvslb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.eachvslb.repository.ProductIncrementListRepository

/**
 * This is used to create the LbVsEachViewModel with the given increment price repository.
 */
class LbVsEachViewModelFactory(
    private val productIncrementListRepository: ProductIncrementListRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LbVsEachViewModel::class.java)) {
            // The unchecked cast holds because isAssignableFrom has confirmed that T is
            // LbVsEachViewModel or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return LbVsEachViewModel(productIncrementListRepository) as T
        } else {
            throw IllegalArgumentException("Not found the view model")
        }
    }
}
