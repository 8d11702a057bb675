package com.gg.uma.feature.browsebyaisle.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Retrieves the ViewModelStore of the activity which the fragment is attached to.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached, as requireActivity does.
        return fragment.requireActivity().viewModelStore
    }
}
