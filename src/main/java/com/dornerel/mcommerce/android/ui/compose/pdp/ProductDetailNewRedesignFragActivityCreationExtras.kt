/*
 * Supplies ViewModel creation extras, taking the given producer's result and falling back to the
 * host activity's defaults when the producer is absent or yields null.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
