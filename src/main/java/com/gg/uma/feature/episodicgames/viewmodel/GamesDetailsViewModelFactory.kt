/*
 * Creates GamesDetailsViewModel with a new games repository and a new profile repository on each
 * create call, so no two view models from this factory share repository instances.
 */
package com.gg.uma.feature.episodicgames.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.gg.uma.feature.episodicgames.repository.GamesRepositoryImpl

/**
 * Any other view model class throws IllegalArgumentException.
 */
class GamesDetailsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel itself or any other supertype, and returns a
        // GamesDetailsViewModel for it.
        if (modelClass.isAssignableFrom(GamesDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GamesDetailsViewModel(GamesRepositoryImpl(), ProfileRepository()) as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
