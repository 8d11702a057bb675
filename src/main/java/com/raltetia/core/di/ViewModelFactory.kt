package com.raltetia.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Makes the view models of a component; each gets the saved state handle of its owner.
 */
interface ViewModelFactory {
    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T
}

/**
 * The assisted factory of one view model class (the saved state handle is the assisted
 * parameter).
 */
interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
