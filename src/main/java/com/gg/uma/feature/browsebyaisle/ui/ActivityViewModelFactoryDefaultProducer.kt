package com.gg.uma.feature.browsebyaisle.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Retrieves the default ViewModelProvider.Factory of the activity which the fragment is
 * attached to.
 */
class ActivityViewModelFactoryDefaultProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, so the fragment must be attached to an activity then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
