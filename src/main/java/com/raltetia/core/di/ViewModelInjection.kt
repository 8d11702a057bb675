package com.raltetia.core.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model factory of the component whose content is composed.
 */
val LocalViewModelFactory = staticCompositionLocalOf<ViewModelFactory> {
    error("No ViewModelFactory provided: compose the content inside Inject")
}

/**
 * Composes the content with the factory that daggerViewModel uses.
 */
@Composable
fun Inject(viewModelFactory: ViewModelFactory, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalViewModelFactory provides viewModelFactory, content = content)
}

/**
 * The view model of the current view model store owner under the key, made by the factory of
 * the enclosing Inject the first time.
 */
@Composable
inline fun <reified VM : ViewModel> daggerViewModel(key: String? = null): VM {
    val factory = LocalViewModelFactory.current
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner provided" }
    return viewModel(owner, key) { factory.create(VM::class.java, createSavedStateHandle()) }
}
