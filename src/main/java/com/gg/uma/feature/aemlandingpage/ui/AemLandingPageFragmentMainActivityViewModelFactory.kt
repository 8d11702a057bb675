/*
 * Supplies the ViewModelProvider.Factory for MainActivityViewModel, returning a new
 * MainActivityViewModel.Factory on each call.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

internal object AemLandingPageFragmentMainActivityViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return MainActivityViewModel.Factory()
    }
}
