package com.gg.uma.feature.search.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModelStore] producer that scopes ViewModel access to the owning [Activity].
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only while it is attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
