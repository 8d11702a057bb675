/*
 * Creates SimilarProductsViewModel with a new BIA use case over a fresh SubstitutionRepository on
 * each call.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository

class SimilarProductsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of SimilarProductsViewModel; any other class
        // throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SimilarProductsViewModel::class.java))
            throw IllegalArgumentException("View model not found:$modelClass")

        val substitutionRepository = SubstitutionRepository()
        val biaSimilarProductsUseCaseImpl = BIASimilarProductsUseCaseImpl(substitutionRepository)
        return SimilarProductsViewModel(context, biaSimilarProductsUseCaseImpl) as T
    }
}
