/*
 * Supplies a ViewModel factory as a function; each call builds a new
 * MainActivityViewModel.Factory.
 */
package com.gg.uma.feature.scan

import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Provider for MainActivityViewModel.Factory.
 */
internal object MainActivityViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}
