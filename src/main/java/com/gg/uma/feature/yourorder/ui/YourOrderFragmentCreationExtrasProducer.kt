/*
 * Supplies view model creation extras, using the given producer when present and otherwise the
 * hosting activity's default extras.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class YourOrderFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
