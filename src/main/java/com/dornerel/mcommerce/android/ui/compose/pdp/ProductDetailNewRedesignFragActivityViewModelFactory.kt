/*
 * Supplies the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not attached at that moment.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragActivityViewModelFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
