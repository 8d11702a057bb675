/*
 * Supplies creation extras for a fragment's view model, using the optional producer's result and
 * otherwise the host activity's defaults.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val invoke = extrasProducer?.invoke()
        // requireActivity throws if the fragment has no activity yet.
        return invoke ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
