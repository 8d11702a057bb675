/*
 * Supplies creation extras for activity-scoped ViewModels, using the producer's extras when
 * available and otherwise the host activity's defaults.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A producer that returns null falls back just like a missing producer; requireActivity
        // throws if the fragment is detached.
        return if (extrasProducer != null) {
            extrasProducer.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
