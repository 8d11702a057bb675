/*
 * Supplies a new MainActivityViewModel.Factory each time it is called.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

internal val MainActivityViewModelFactory: () -> ViewModelProvider.Factory = {
    MainActivityViewModel.Factory()
}
