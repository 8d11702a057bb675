/*
 * A zero-argument function that returns the host activity's default ViewModel factory, so
 * ViewModels are built the way the activity builds its own.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ViewModelFactoryProducer6(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
