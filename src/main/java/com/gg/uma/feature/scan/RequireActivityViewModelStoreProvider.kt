package com.gg.uma.feature.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provider for Fragment's activity ViewModelStore as a function.
 */
internal class RequireActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Uses the host activity's store, so the view model is shared across that activity's
     * fragments. Throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
