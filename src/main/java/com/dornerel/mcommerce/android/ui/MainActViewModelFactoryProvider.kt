package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**Factory Provider for main activity view model*/
object MainActViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Returns a new factory on each call; nothing is cached.
     */
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}
