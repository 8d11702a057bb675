/*
 * Builds SeeAllAemViewModel for a ViewModelProvider. It wires a repository made from the given
 * context and the shared system preference instance into the personalization use case, and adds a
 * UserPreferences built from the same context.
 */
package com.gg.uma.feature.dashboard.aembottomsheet.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCaseImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

class SeeAllAemViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; the
        // cast holds because the created object is a SeeAllAemViewModel.
        if (modelClass.isAssignableFrom(SeeAllAemViewModel::class.java)) {
            return SeeAllAemViewModel(
                PersonalizationUseCaseImpl(
                    P13NProductsRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context)
                    )
                ),
                UserPreferences(context)
            ) as T
        }
        // Any other requested class ends here, so this factory serves only SeeAllAemViewModel.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
