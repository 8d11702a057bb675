/*
 * Builds the review-substitutions view model for a ViewModelProvider, passing in the use case and
 * shared-preferences wrapper the factory holds. Any other requested class throws
 * IllegalArgumentException.
 */
package com.gg.uma.feature.reviewsubstitutions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper

class ReviewSubstitutionViewModelFactory(
    private val reviewSubstitutionUseCase: ReviewSubstitutionUseCase,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of isAssignableFrom, a request for a supertype of ReviewSubstitutionsViewModel
        // also gets this view model.
        return if (modelClass.isAssignableFrom(ReviewSubstitutionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST") return ReviewSubstitutionsViewModel(
                reviewSubstitutionUseCase, casSharedPrefWrapper
            ) as T
        } else {
            throw IllegalArgumentException("View model not found:$modelClass")
        }
    }
}
