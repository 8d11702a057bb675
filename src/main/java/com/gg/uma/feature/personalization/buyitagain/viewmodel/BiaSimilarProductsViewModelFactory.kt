/*
 * Creates a BiaSimilarProductsViewModel with a new substitution-backed use case and a new
 * ProductListRepository on each request. Any other class throws IllegalArgumentException.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository

class BiaSimilarProductsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts this ViewModel class or its supertypes, and the unchecked cast
        // relies on that check.
        if (modelClass.isAssignableFrom(BiaSimilarProductsViewModel::class.java)) {
            val useCase = BIASimilarProductsUseCaseImpl(
                substitutionRepository = SubstitutionRepository()
            )
            return BiaSimilarProductsViewModel(useCase, ProductListRepository()) as T
        }
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
