/*
 * Returns the hosting activity's view model store, scoping resolved view models to the activity
 * rather than the fragment.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class YourOrderFragmentViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
