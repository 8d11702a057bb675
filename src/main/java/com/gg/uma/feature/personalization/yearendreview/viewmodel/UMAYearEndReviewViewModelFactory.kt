/*
 * Builds UMAYearEndReviewViewModel for a ViewModelProvider by wiring year-end review preferences
 * into a repository, that repository into a use case, and the use case plus user and year-end
 * preferences into the view model.
 */
package com.gg.uma.feature.personalization.yearendreview.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.yearendreview.getContext
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences
import com.gg.uma.feature.personalization.yearendreview.repository.YearEndReviewRepositoryImpl
import com.gg.uma.feature.personalization.yearendreview.usecase.YearEndReviewUseCaseImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

class UMAYearEndReviewViewModelFactory(private val context: Context = getContext()) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when modelClass is UMAYearEndReviewViewModel itself or one of its
        // supertypes.
        if (modelClass.isAssignableFrom(UMAYearEndReviewViewModel::class.java)) {
            // One preferences object is given both to the repository and directly to the view
            // model.
            val yearEndReviewPreferences = YearEndReviewPreferences.getInstance(context)
            val repository = YearEndReviewRepositoryImpl(yearEndReviewPreferences)
            val useCase = YearEndReviewUseCaseImpl(repository)
            return UMAYearEndReviewViewModel(
                useCase,
                UserPreferences(context),
                yearEndReviewPreferences) as T
        }
        // Any class the check above rejects ends here with IllegalArgumentException.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
