/*
 * Yields the host activity's view-model store, so view models obtained through it are shared with
 * the activity.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
