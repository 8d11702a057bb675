/*
 * Supplies the host activity's ViewModel store, so ViewModels kept there are scoped to the
 * activity and outlive this fragment.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragActivityViewModelStore(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
