/*
 * Resolves creation extras for a view model. The caller's producer wins when it exists and returns
 * non-null. Otherwise the hosting activity's default extras are used, and requireActivity throws
 * if the fragment is detached.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class BuyItAgainFragmentActivityViewModelsExtras11(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The local copy lets the nullable function property be smart-cast and called.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer() ?: run {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
