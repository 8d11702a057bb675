package com.raltetia.core.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes a view model with the assisted factory registered for its class (or, failing that, for a
 * subclass of it).
 */
class DaggerViewModelAssistedFactory @Inject constructor(
    private val assistedFactoryMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModelAssistedFactory<*>>>,
) : ViewModelFactory {

    override fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T {
        val provider = assistedFactoryMap[modelClass]
            ?: assistedFactoryMap.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model factory registered for $modelClass")
        @Suppress("UNCHECKED_CAST")
        return provider.get().create(handle) as T
    }
}
