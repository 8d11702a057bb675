/*
 * Creates TwoWayChatViewModel for ViewModelProvider, wired to a ReviewSubstitutionUseCaseImpl over
 * a new ReviewSubstitutionRepositoryImpl.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCaseImpl

/**
 * Any other view model class throws IllegalArgumentException.
 */
class TwoWayChatViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is TwoWayChatViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(TwoWayChatViewModel::class.java)) {
            // The cast is unchecked at runtime because of erasure; the check above ties the
            // instance to modelClass.
            @Suppress("UNCHECKED_CAST")
            return TwoWayChatViewModel(ReviewSubstitutionUseCaseImpl(ReviewSubstitutionRepositoryImpl())) as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
