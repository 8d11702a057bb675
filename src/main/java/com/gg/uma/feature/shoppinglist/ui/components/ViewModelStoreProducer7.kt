/*
 * A zero-argument function that returns the host activity's ViewModelStore, so ViewModels held
 * there are scoped to the activity, not the fragment.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProducer7(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
