/*
 * Supplies a new MainActivityViewModel factory on each call, for code that takes a
 * factory-producing function.
 */
package com.gg.uma.feature.search.ui

import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

object MainActivityViewModelProvider: () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}
