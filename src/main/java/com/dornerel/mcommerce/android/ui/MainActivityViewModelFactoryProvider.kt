/*
 * Returns a newly built MainActivityViewModel.Factory on every invoke, wherever a
 * factory-supplying function is expected.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

internal object MainActivityViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}
