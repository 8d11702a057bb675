/*
 * Returns a new UMAYearEndReviewViewModelFactory on each call, so this object can be passed
 * wherever a function producing a factory is expected.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModelFactory

internal object YearEndReviewFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = UMAYearEndReviewViewModelFactory()
}
