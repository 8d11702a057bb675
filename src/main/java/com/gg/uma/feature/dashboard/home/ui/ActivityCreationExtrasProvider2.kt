/*
 * Gives the same result as the lambda-typed extras provider, using the producer's extras when
 * non-null and otherwise the host activity's default creation extras.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        return if (extrasProducer != null) {
            // A null from the producer takes the same fallback path as an absent producer, so both
            // end at the activity defaults.
            extrasProducer.invoke()
                ?: run {
                    val requireActivity = fragment.requireActivity()
                    requireActivity.defaultViewModelCreationExtras
                }
        } else {
            val requireActivity = fragment.requireActivity()
            requireActivity.defaultViewModelCreationExtras
        }
    }
}
