/*
 * Builds a new MainActivityViewModel.Factory on every call, and the object itself holds no state.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import kotlin.jvm.functions.Function0

internal object ProductDetailNewRedesignFragMainActivityFactory :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}
