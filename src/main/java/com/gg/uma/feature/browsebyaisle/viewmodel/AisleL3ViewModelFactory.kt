/*
 * Builds AisleL3ViewModel for ViewModelProvider, giving it new product list, aisle and Criteo ad
 * repositories plus a Criteo ad use case; a request for any other class ends in
 * IllegalArgumentException.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository

/**
 * This is used to create the AisleL3ViewModel
 */
class AisleL3ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype such as ViewModel, which the unchecked cast to
        // T still satisfies.
        if (modelClass.isAssignableFrom(AisleL3ViewModel::class.java)) {
            // Every create call makes new repositories, so view models from this factory share
            // none of them.
            val repository = ProductListRepository()
            val aisleRepository = AisleRepository()
            val criteoRepository = CriteoAdRepositoryImpl()
            return AisleL3ViewModel(repository, aisleRepository, CriteoAdRepositoryImpl(),
                CriteoAdUseCaseImpl(criteoRepository)) as T
        } else {
            throw IllegalArgumentException("Not found the view model")
        }
    }
}
