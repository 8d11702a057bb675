/*
 * Supplies ViewModel creation extras, preferring a non-null result from the optional producer and
 * otherwise using the host activity's defaults.
 */
package com.gg.uma.feature.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for Fragment's activity viewModel creation extras as a function.
 */
internal class RequireActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
