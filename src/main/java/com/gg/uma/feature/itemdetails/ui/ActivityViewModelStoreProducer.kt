/*
 * Yields the host activity's view model store, so view models resolved with it live as long as the
 * activity.
 */
package com.gg.uma.feature.itemdetails.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
